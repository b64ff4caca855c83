/*
 * Horizontally facing machine block backed by an IceCreamTileEnity. On the server side, using it
 * opens the tile entity's screen through NetworkHooks. Placing it takes FACING from the placement
 * context and copies a custom item name into the tile entity. When it is replaced by a different
 * block it spills its inventory and updates comparator output; comparator level is read from the
 * tile entity, and rotation and mirroring remap FACING.
 */
package dav.mod.objects.block;

import dav.mod.init.TileEntityInit;
import dav.mod.objects.block.tileentity.IceCreamTileEnity;

import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.ContainerBlock;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class IceCreamMachine extends ContainerBlock
{
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
	
	public IceCreamMachine(Properties Prop) {
		super(Prop);
		// The default state is set to face NORTH, which relies on func_206840_a having registered
		// FACING.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));	
	}
	
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT_MIPPED;
	}  
	
	public boolean func_220060_c(BlockState State, IBlockReader WorldIn, BlockPos Pos) {
	      return false;
     }
	
	@Override
	public boolean func_220051_a(BlockState State, World WorldIn, BlockPos Pos, PlayerEntity Player, Hand HandIn, BlockRayTraceResult Hit) {
		// When field_72995_K is false this is the server side, which is why Player is cast to
		// ServerPlayerEntity; the screen opens with Pos sent along.
		if(!WorldIn.field_72995_K) {
			TileEntity Te = WorldIn.func_175625_s(Pos);
			
			if(Te instanceof IceCreamTileEnity) {
				NetworkHooks.openGui((ServerPlayerEntity)Player, (IceCreamTileEnity)Te, Pos);
			}
		}
		// Returns true on both sides, even when no IceCreamTileEnity is found, so every use counts
		// as handled.
		return true;
	}
	
	@Override
	public TileEntity func_196283_a_(final IBlockReader WorldIn) {
		return TileEntityInit.ICE_CREAM_MACHINE.func_200968_a();
	}
	
	@Override
	public BlockState func_196258_a(BlockItemUseContext Context) {
		return this.func_176223_P().func_206870_a(FACING, Context.func_195992_f());
	}
	
	@Override
	public void func_180633_a(World WorldIn, BlockPos Pos, BlockState State, LivingEntity Placer, ItemStack Stack) {
      // Only when Stack.func_82837_s() holds is the stack's func_200301_q name copied into the
      // tile entity.
      if (Stack.func_82837_s()) {
         TileEntity Te = WorldIn.func_175625_s(Pos);
         if (Te instanceof IceCreamTileEnity) {
            ((IceCreamTileEnity)Te).setName(Stack.func_200301_q());
         }
      }
	}
	
   	@Override
    @SuppressWarnings("deprecation")
   	public void func_196243_a(BlockState State, World WorldIn, BlockPos Pos, BlockState NewState, boolean isMoving) {
   	      TileEntity Te;
   	      // Comparing blocks rather than states skips both the spill and super when only FACING
   	      // changes, for example during rotation.
   	      if (State.func_177230_c() != NewState.func_177230_c()) {
   	         Te = WorldIn.func_175625_s(Pos);
   	         if (Te instanceof IceCreamTileEnity) {
   	            // Indices 0 through 34, 35 slots in all, are dropped at the block's integer
   	            // coordinates.
   	            for(int i=0; i < 35; i++) {
   	            	ItemStack StackIn = ((IceCreamTileEnity) Te).getStackInSlot(i);
   	            	InventoryHelper.func_180173_a(WorldIn, Pos.func_177958_n(), Pos.func_177956_o(), Pos.func_177952_p(), StackIn);
   	            }
   	            // Called after the spill so comparator neighbours see the emptied inventory.
   	            WorldIn.func_175666_e(Pos, this);
   	         }

   	         super.func_196243_a(State, WorldIn, Pos, NewState, isMoving);
   	      }
   	   }
   	  
	   public boolean func_149740_M(BlockState State) {
	         return true;
	    }
	   
	   public int func_180641_l(BlockState State, World WorldIn, BlockPos Pos) {
	         // Comparator strength is computed by Container from whatever tile entity is at Pos.
	         return Container.func_178144_a(WorldIn.func_175625_s(Pos));
	    }
	   
	   public BlockRenderType func_149645_b(BlockState State) {
		      return BlockRenderType.MODEL;
	   }
	   
	   public BlockState rotate(BlockState State, IWorld World, BlockPos Pos, Rotation Dir) {
		      // The stored facing is rotated; for example, a clockwise quarter turn maps NORTH to
		      // EAST.
		      return State.func_206870_a(FACING, Dir.func_185831_a(State.func_177229_b(FACING)));
	   }
	   
	   @SuppressWarnings("deprecation")
	   public BlockState func_185471_a(BlockState State, Mirror MirrorIn) {
		      // Mirroring is applied as the rotation the mirror produces for the current facing.
		      return State.func_185907_a(MirrorIn.func_185800_a(State.func_177229_b(FACING)));
	   }
	   
	   protected void func_206840_a(StateContainer.Builder<Block, BlockState> Builder) {
		      // Registering FACING here is what lets the constructor, placement and rotation code
		      // set it on states.
		      Builder.func_206894_a(FACING);
	   }
}
