/*
 * A horizontally facing container block whose state carries FACING and whose tile entity is a
 * TileEntityIceCreamMachine. Placement sets FACING from the use context, and rotation and
 * mirroring rewrite it; func_206840_a must register FACING for those state changes to be valid. A
 * right-click with field_72995_K false opens an IceCreamMachineContainer over the player's
 * inventory and the tile through NetworkHooks. A named item stack passes its name to the tile on
 * placement. When the block is replaced by a different block, slots 0 to 34 are spilled into the
 * world before the superclass runs.
 */
package dav.mod.objects.blocks;

import dav.mod.objects.blocks.tileentity.TileEntityIceCreamMachine;
import dav.mod.objects.blocks.tileentity.container.IceCreamMachineContainer;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class IceCreamMachine extends BlockContainer
{
	public static final DirectionProperty FACING = BlockHorizontal.field_185512_D;
	
	public IceCreamMachine(Block.Properties Prop) 
	{
		super(Prop);
		
		// NORTH is the default, so a valid FACING exists before placement picks a direction.
		func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, EnumFacing.NORTH));
	}

	@Override
	public boolean func_149686_d(IBlockState State)
	{
		return false;
	}
	
	@Override
	public boolean func_196250_a(IBlockState State, World WorldIn, BlockPos Pos, EntityPlayer Player, EnumHand Hand, EnumFacing Side, float HitX, float HitY, float HitZ) 
	{
		// When field_72995_K is true, the click is reported as handled without doing anything;
		// only the other branch opens the GUI.
		if(WorldIn.field_72995_K) { return true; }
		else
		{
			TileEntity Te = WorldIn.func_175625_s(Pos);
			if (Te instanceof TileEntityIceCreamMachine) 
			{
				// The cast requires the player in this branch to be an EntityPlayerMP.
				NetworkHooks.openGui((EntityPlayerMP)Player, new IceCreamMachineContainer(Player.field_71071_by, (TileEntityIceCreamMachine)Te), Pos);
			}
			
			// True is returned even when no matching tile entity was found.
			return true;
		}
	}

	@Override
	public TileEntity func_196283_a_(IBlockReader WorldIn)
	{
		return new TileEntityIceCreamMachine();
	}
	
	@Override
	public IBlockState func_196258_a(BlockItemUseContext Context)
	{
		return this.func_176223_P().func_206870_a(FACING, Context.func_195992_f());
	}
	
	@Override
	public void func_180633_a(World WorldIn, BlockPos Pos, IBlockState State, EntityLivingBase Placer, ItemStack Stack) 
	{
		if (Stack.func_82837_s()) 
		{
			TileEntity Te = WorldIn.func_175625_s(Pos);
			if (Te instanceof TileEntityIceCreamMachine) 
			{
				((TileEntityIceCreamMachine)Te).setCustomName(Stack.func_200301_q());
			}
		}
	}
	
	@Override
	public void func_196243_a(IBlockState State, World WorldIn, BlockPos Pos, IBlockState NewState, boolean isMoving) 
	{
		// Equal blocks mean only the state changed, such as a new FACING, so the contents stay and
		// the superclass is not called.
		if (State.func_177230_c() != NewState.func_177230_c()) 
		{
			TileEntity Te = WorldIn.func_175625_s(Pos);
			// The loop covers a fixed 35 slots, 0 to 34, whatever the tile holds, and empty slots
			// are passed along too.
			if (Te instanceof TileEntityIceCreamMachine) 
			{
				//If we found the TileEntity we are dropping all the contents even though there may not be items in every slot
				for (int slot = 0; slot < 35; ++slot) 
				{
					ItemStack StackIn = ((TileEntityIceCreamMachine)Te).func_70301_a(slot);
					InventoryHelper.func_180173_a(WorldIn, Pos.func_177958_n(), Pos.func_177956_o(), Pos.func_177952_p(), StackIn);
				}
				
				WorldIn.func_175666_e(Pos, this);
			}
			
			super.func_196243_a(State, WorldIn, Pos, NewState, isMoving);
		}
	}
	
	@Override
	public boolean func_149740_M(IBlockState State) { return true; }
	
	@Override
	public int func_180641_l(IBlockState State, World WorldIn, BlockPos Pos) 
	{
		 return Container.func_178144_a(WorldIn.func_175625_s(Pos));
	}
	
	@Override
	public EnumBlockRenderType func_149645_b(IBlockState State)
    {
		return EnumBlockRenderType.MODEL;
	}
	
	@Override
   public BlockRenderLayer func_180664_k() { return BlockRenderLayer.CUTOUT_MIPPED; }
	
	@Override 
	public IBlockState func_185499_a(IBlockState State, Rotation Rot) 
	{
	  // Only FACING is replaced; every other property of the state is kept.
	  return State.func_206870_a(FACING, Rot.func_185831_a(State.func_177229_b(FACING)));
	}
	
	@Override 
	public IBlockState func_185471_a(IBlockState State, Mirror MirrorIn) 
	{
	  return State.func_185907_a(MirrorIn.func_185800_a(State.func_177229_b(FACING)));
	}
	
	@Override
	protected void func_206840_a(StateContainer.Builder<Block, IBlockState> Builder) 
	{
		Builder.func_206894_a(FACING);
	}
}
