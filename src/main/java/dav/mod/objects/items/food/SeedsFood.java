/*
 * A food item that can also be planted, registered with Forge as a crop-type plantable. The
 * constructors all chain into the five-argument one, which fills saturation with 0.6 and wolf food
 * with false when they are not given. The overridden placement method succeeds only when the
 * clicked face is UP, the clicked block is exactly Soil, and the player and world checks pass. It
 * then puts the state of the crop chosen by getCrop at the neighbouring position, fires the
 * advancement trigger for server players, and takes one from the held stack.
 */
package dav.mod.objects.items.food;

import dav.mod.init.BlockInit;
import dav.mod.init.ItemInit;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;

public class SeedsFood extends CustomFood implements IPlantable
{
	/**
	 * The one block this item may be planted on; compared by identity, so variants of other blocks
	 * never match.
	 */
	private final Block Soil;

	public SeedsFood(String Name, int Heal, Block Soil)
	{
		this(Name, Heal, 0.6f, false, Soil);
	}

	public SeedsFood(String Name, int Heal, boolean isWolfFood, Block Soil)
	{
		this(Name, Heal, 0.6f, isWolfFood, Soil);
	}

	public SeedsFood(String Name, int Heal, float Saturation, Block Soil)
	{
		this(Name, Heal, Saturation, false, Soil);
	}

	public SeedsFood(String Name, int Heal, float Saturation, boolean isWolfFood, Block Soil)
	{
		super(Name, Heal, Saturation, isWolfFood);
		this.Soil = Soil;
	}

	@Override
	public EnumActionResult func_180614_a(EntityPlayer Player, World WorldIn, BlockPos Pos, EnumHand Hand,
			EnumFacing Facing, float hitX, float hitY, float hitZ)
	{
		ItemStack Stack = Player.func_184586_b(Hand);
		Block Crop = getCrop();
		IBlockState State = WorldIn.func_180495_p(Pos);

	    // All four conditions must hold, and they are tested left to right, so the world lookups
	    // run only once the face is UP. Any failure returns FAIL and leaves the stack untouched.
	    if (Facing == EnumFacing.UP && Player.func_175151_a(Pos.func_177972_a(Facing), Facing, Stack) && State.func_177230_c() == Soil && WorldIn.func_175623_d(Pos.func_177984_a()))
	    {
	        Player.func_184185_a(SoundEvents.field_187577_bU, 0.8f, 0.8f);
	        WorldIn.func_175656_a(Pos.func_177984_a(), Crop.func_176223_P());
	 
	        if (Player instanceof EntityPlayerMP)
	        {
	            // Only EntityPlayerMP instances reach the trigger, because its call takes that
	            // type.
	            CriteriaTriggers.field_193137_x.func_193173_a((EntityPlayerMP)Player, Pos.func_177984_a(), Stack);
	        }
	 
	        Stack.func_190918_g(1);
	        return EnumActionResult.SUCCESS;
	    }
	    else
	    {
	        return EnumActionResult.FAIL;
	    }
	}
	
	/**
	 * Picks the bush by comparing this exact instance with the ItemInit constants. For example,
	 * ItemInit.GRAPES gives GRAPE_BUSH. Any other SeedsFood falls through to STRAWBERRY_BUSH, so a
	 * new seed item needs its own branch here.
	 */
	private Block getCrop()
	{
		if(this == ItemInit.STRAWBERRY) return BlockInit.STRAWBERRY_BUSH;
		else if(this == ItemInit.GRAPES) return BlockInit.GRAPE_BUSH;
		else if(this == ItemInit.CORN) return BlockInit.CORN_BUSH;
		return BlockInit.STRAWBERRY_BUSH;
	}

	@Override
	public EnumPlantType getPlantType(IBlockAccess World, BlockPos Pos)
	{
		return EnumPlantType.Crop;
	}

	@Override
	public IBlockState getPlant(IBlockAccess World, BlockPos Pos)
	{
		return getCrop().func_176223_P();
	}
}
