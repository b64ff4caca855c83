/*
 * A low plate block backed by a TileEntityDish that holds a single food stack. Right-clicking an
 * empty dish with an EAT-action item moves one of that item onto it. Once the dish holds food,
 * right-clicks instead cycle its orientation through 0 to 3. func_196270_a pops the food back out
 * as an item, and func_196243_a drops any food before the superclass runs. The block calls
 * func_175655_b on itself when the block below fails isTopSolid, and pick-block returns the food
 * when present, otherwise the dish.
 */
package dav.mod.objects.blocks;

import dav.mod.init.BlockInit;
import dav.mod.objects.blocks.tileentity.TileEntityDish;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReaderBase;
import net.minecraft.world.World;

public class BlockDish extends BlockContainer
{
	/**
	 * Built once and shared by every state: it leaves a one-unit margin on two axes and is 1.125
	 * units tall.
	 */
	private static final VoxelShape DISH_SHAPE = Block.func_208617_a(1.0D, 0.0D, 1.0D, 15.0D, 1.125D, 15.0D);
	
	public BlockDish(Block.Properties Prop)
	{
		super(Prop);
	}
	
	@Override
   public boolean func_149686_d(IBlockState State)
   {
	   return false;
   }
	
	@Override
   public BlockFaceShape func_193383_a(IBlockReader WorldIn, IBlockState State, BlockPos Pos, EnumFacing Face)
   {
		return BlockFaceShape.UNDEFINED;
	}
	
	@Override
   public BlockRenderLayer func_180664_k()
   {
      return BlockRenderLayer.CUTOUT_MIPPED;
   }
	
	@Override
	public EnumBlockRenderType func_149645_b(IBlockState State)
    {
		return EnumBlockRenderType.MODEL;
	}
	
	@Override
	public VoxelShape func_196244_b(IBlockState State, IBlockReader WorldIn, BlockPos Pos)
	{
		return DISH_SHAPE;
	}
	
	@Override
	public void func_189540_a(IBlockState State, World WorldIn, BlockPos Pos, Block BlockIn, BlockPos FromPos)
	{
		// Any neighbor update re-checks only the block directly below, not the neighbor that
		// changed.
		if (!WorldIn.func_180495_p(Pos.func_177977_b()).isTopSolid(WorldIn, Pos.func_177977_b()))
		{
			WorldIn.func_175655_b(Pos, true);
		}
	}
	
	@Override
	public void func_196243_a(IBlockState State, World WorldIn, BlockPos Pos, IBlockState NewState, boolean isMoving)
    {
        if(WorldIn.func_175625_s(Pos) instanceof TileEntityDish)
        {
	        TileEntityDish Dish = (TileEntityDish) WorldIn.func_175625_s(Pos);
	        // The food is spawned before super.func_196243_a, so the tile entity is still read
	        // first. Unlike IceCreamMachine, this runs even when the new state is the same block.
	        if(!Dish.getFood().func_190926_b()) this.func_180635_a(WorldIn, Pos, Dish.getFood());
        }
    	super.func_196243_a(State, WorldIn, Pos, NewState, isMoving);
	}
	
	@Override
	public boolean func_196260_a(IBlockState State, IWorldReaderBase WorldIn, BlockPos Pos)
	{
		return WorldIn.func_180495_p(Pos.func_177977_b()).func_185896_q();
	}
	
	@Override
	public TileEntity func_196283_a_(IBlockReader WorldIn)
	{
		return new TileEntityDish();
	}
	
	@Override
	public boolean func_196250_a(IBlockState State, World WorldIn, BlockPos Pos, EntityPlayer Player, EnumHand Hand, EnumFacing Side, float HitX, float HitY, float HitZ)
   {
		if(Player == null) return false;
		
		ItemStack HeldItem = Player.func_184586_b(Hand);
		TileEntity Tile = WorldIn.func_175625_s(Pos);
		
		if(Tile != null && Tile instanceof TileEntityDish) 
		{
			// Once food is present, every click rotates the dish and returns true, so the food
			// cannot be swapped by clicking. Example: orientation 3 plus 1 is 4, and % 4 wraps it
			// to 0.
			if (!((TileEntityDish)Tile).getFood().func_190926_b())
	      {
				((TileEntityDish)Tile).setOrientation((byte) ((((TileEntityDish)Tile).getOrientation() + 1) % 4));
				return true;
	      }
			else if(HeldItem != null && HeldItem.func_77975_n() == EnumAction.EAT)
			{
				// A one-item copy is what goes on the dish. The held stack is cleared or shrunk
				// only when field_72995_K is false, while setFood runs either way.
				ItemStack Food = HeldItem.func_77946_l(); Food.func_190920_e(1);
				// A held count of 1 leaves 0, so the hand slot is set to the empty stack rather
				// than shrunk.
				if(!Player.field_70170_p.field_72995_K && HeldItem.func_190916_E() - 1 <= 0) Player.func_184611_a(Hand, ItemStack.field_190927_a);
				else if(!Player.field_70170_p.field_72995_K) HeldItem.func_190918_g(1);

		      ((TileEntityDish)Tile).setFood(Food);
		      return true;
			}
		}
		return false;
   }
	
	public void func_196270_a(IBlockState State, World WorldIn, BlockPos Pos, EntityPlayer Player)
	{
		TileEntity Tile = WorldIn.func_175625_s(Pos);
		
		if(Tile != null && Tile instanceof TileEntityDish) 
		{
			ItemStack Stack = ((TileEntityDish)Tile).getFood();
	        
	        if (!Stack.func_190926_b())
	        {
	            // The tile's food is cleared even when field_72995_K is true, where no item is
	            // spawned.
	            if (!WorldIn.field_72995_K) this.func_180635_a(WorldIn, Pos, Stack);
	            ((TileEntityDish)Tile).setFood(ItemStack.field_190927_a);
	        }
		}
	}
	
	@Override
   public ItemStack getPickBlock(IBlockState State, RayTraceResult Target, IBlockReader World, BlockPos Pos, EntityPlayer Player)
   {
		TileEntity Tile = World.func_175625_s(Pos);
		
		if(Tile != null && Tile instanceof TileEntityDish) 
		{
			ItemStack Stack = ((TileEntityDish)Tile).getFood();
			if (!Stack.func_190926_b()) return Stack;
		}
		
		// An empty dish, or a missing or different tile entity, falls back to a new DISH stack.
		return new ItemStack(BlockInit.DISH);
   }

}
