/*
 * Plate block that holds one food item in a DishTileEntity and must rest on a block that passes
 * func_200132_m. Using an empty dish moves a single edible item from the hand into the tile
 * entity, and using a filled one cycles its orientation. The func_196270_a hook drops the food and
 * empties the dish, the food also drops when the block is replaced, and picking the block yields
 * the food if there is any, otherwise the dish item.
 */
package dav.mod.objects.block;

import dav.mod.init.BlockInit;
import dav.mod.init.TileEntityInit;
import dav.mod.objects.block.tileentity.DishTileEntity;

import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.ContainerBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;

public class DishBlock extends ContainerBlock
{
	/**
	 * Shape in sixteenths: inset one pixel on each side and 1.125 high, a thin plate.
	 */
	private static final VoxelShape DISH_SHAPE = func_208617_a(1.0D, 0.0D, 1.0D, 15.0D, 1.125D, 15.0D);
	
	public DishBlock(Properties Prop) {
		super(Prop);
	}
	
	@Override
	@SuppressWarnings("deprecation")
	public VoxelShape func_220053_a(BlockState State, IBlockReader WorldIn, BlockPos Pos, ISelectionContext Context) {
		return DISH_SHAPE;
	}
	
	@Override
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT_MIPPED;
	}   
	
	@Override
    public BlockRenderType func_149645_b(BlockState State) {
        return BlockRenderType.MODEL;
     }  
	
	@Override
	@SuppressWarnings("deprecation")
	public void func_220069_a(BlockState State, World WorldIn, BlockPos Pos, Block BlockIn, BlockPos FromPos, boolean isMoving) {
   	 	// The dish breaks with drops as soon as the block below stops passing func_200132_m, the
   	 	// same check func_196260_a uses for placement.
   	 	if (!WorldIn.func_180495_p(Pos.func_177977_b()).func_200132_m()) {
   	 		WorldIn.func_175655_b(Pos, true);
        }
     }
	
	@Override
	public void func_196243_a(BlockState State, World WorldIn, BlockPos Pos, BlockState NewState, boolean isMoving) {
		// Stored food is spawned before super runs, while the tile entity at Pos can still be
		// read.
		if(WorldIn.func_175625_s(Pos) instanceof DishTileEntity) {
			DishTileEntity Dish = (DishTileEntity) WorldIn.func_175625_s(Pos);
		
			if(!Dish.getFood().func_190926_b()) {
				func_180635_a(WorldIn, Pos, Dish.getFood());
			}
		}
		
		super.func_196243_a(State, WorldIn, Pos, NewState, isMoving);
	}
	
	@Override
	public boolean func_196260_a(BlockState State, IWorldReader WorldIn, BlockPos Pos) {
		return WorldIn.func_180495_p(Pos.func_177977_b()).func_200132_m();
	}
	
	@Override
	public TileEntity func_196283_a_(final IBlockReader WorldIn) {
		// Each call builds a new tile entity from the TileEntityInit.DISH type.
		return TileEntityInit.DISH.func_200968_a();
	}
	
	@Override
	public boolean func_220051_a(BlockState State, World WorldIn, BlockPos Pos, PlayerEntity Player, Hand HandIn, BlockRayTraceResult Hit) {
		if(Player != null) {
			ItemStack HeldItem = Player.func_184586_b(HandIn);
			TileEntity Tile = WorldIn.func_175625_s(Pos);
			
			// With no DishTileEntity at Pos, the use is left unhandled.
			if(Tile == null || !(Tile instanceof DishTileEntity)) {
				return false;
			}
			
			// A filled dish is rotated; an empty one takes a single food item from the hand
			if (!((DishTileEntity) Tile).getFood().func_190926_b()) {
				((DishTileEntity) Tile).setOrientation((byte) ((((DishTileEntity) Tile).getOrientation() + 1) % 4));
				return true;
			} else if (HeldItem != null && HeldItem.func_77975_n() == UseAction.EAT) {
				// A copy trimmed to a count of one is what gets stored, so the held stack object
				// never enters the dish.
				ItemStack Food = HeldItem.func_77946_l();
				Food.func_190920_e(1);
				
				// The hand is changed only when field_72995_K is false, while setFood below runs
				// on both sides; a held count of 1 is swapped for the empty stack instead of
				// shrinking to 0.
				if (!Player.field_70170_p.field_72995_K && HeldItem.func_190916_E() - 1 <= 0) {
					Player.func_184611_a(HandIn, ItemStack.field_190927_a);
				} else if (!Player.field_70170_p.field_72995_K) {
					HeldItem.func_190918_g(1);
				}
				
				((DishTileEntity) Tile).setFood(Food);
				return true;
			}
		}
		
		return false;		
	}
	
	@Override
	public void func_196270_a(BlockState State, World WorldIn, BlockPos Pos, PlayerEntity Player) {
		 TileEntity Tile = WorldIn.func_175625_s(Pos);
		 if(Tile != null && Tile instanceof DishTileEntity) {
			 ItemStack Stack = ((DishTileEntity) Tile).getFood();
			 
			 if (!Stack.func_190926_b()) {
				 // Food is spawned only when field_72995_K is false, but the dish is cleared on
				 // both sides so each side's tile entity ends up empty.
				 if (!WorldIn.field_72995_K) {
					 func_180635_a(WorldIn, Pos, Stack);
				 }
				 
				 ((DishTileEntity) Tile).setFood(ItemStack.field_190927_a);
			 }
		 }		 
	}
    
	@Override
	public ItemStack getPickBlock(BlockState State, RayTraceResult Target, IBlockReader World, BlockPos Pos, PlayerEntity Player) {
		TileEntity Tile = World.func_175625_s(Pos);
		 // A filled dish yields its food stack; an empty dish or a missing tile entity falls back
		 // to the BlockInit.DISH item.
		 if(Tile != null && Tile instanceof DishTileEntity) {			 
			 ItemStack Stack = ((DishTileEntity) Tile).getFood();
			 if (!Stack.func_190926_b()) {
				 return Stack;
			 }
		 }
		return new ItemStack(BlockInit.DISH);
	}
}
