/*
 * Adds a food item that can also plant a block. Used on the top face of a block, it places the
 * supplied plant state in the air space above, provided that state can survive there. It then
 * plays a sound and uses up one seed unless the player is in creative mode. For Forge it reports
 * the Plains plant type and the same supplied state.
 */
package dav.mod.objects.item;

import dav.mod.objects.item.food.TextFood;

import java.util.function.Supplier;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.PlantType;

public class SeedItem extends TextFood implements IPlantable
{
	/**
	 * The supplier is read each time it is needed, never during construction, so the block state
	 * only has to exist by the time the seed is used or queried.
	 */
	private final Supplier<BlockState> Plant;
	
	public SeedItem(Item.Properties Prop, Supplier<BlockState> Bush) 
	{
		super(Prop);
		Plant = Bush;
	}
	
	@Override
	public ActionResultType func_195939_a(ItemUseContext Context)
	{
		IWorld World = Context.func_195991_k();
		// The target position is the block above the one that was clicked.
		BlockPos Pos = Context.func_195995_a().func_177984_a();
		// The item fails without consuming anything unless the top face was clicked, the space
		// above is air and the plant can stay at that position.
		if(Context.func_196000_l() == Direction.UP && World.func_175623_d(Pos) && this.Plant.get().func_196955_c(World, Pos))
		{
			World.func_184133_a(null, Pos, SoundEvents.field_187577_bU, SoundCategory.BLOCKS, 0.8F, 0.8F);
			World.func_180501_a(Pos, this.Plant.get(), 11);
			ItemStack Stack = Context.func_195996_i();
			PlayerEntity Player = Context.func_195999_j();
			if(!Player.field_71075_bZ.field_75098_d)
			{
				Stack.func_190918_g(1);
			}
			
			return ActionResultType.SUCCESS;
		} else 
		{
			return ActionResultType.FAIL;
		}
	}

	@Override
	public PlantType getPlantType(IBlockReader World, BlockPos Pos)
	{
		return PlantType.Plains;
	}

	@Override
	public BlockState getPlant(IBlockReader World, BlockPos Pos)
	{
		// This returns the same state that the use method places.
		return this.Plant.get();
	}

	
}
