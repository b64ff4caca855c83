/*
 * A narrow coconut block that yields the COCONUT item through func_199769_a and, when a player
 * breaks it, may also drop a palm tree sapling. The sapling needs field_72995_K false, a player
 * whose field_75098_d is false, and a held item with level 0 of Enchantments.field_185306_r. It
 * then drops with a two-in-three chance. canSilkHarvest returns true for every state and player.
 */
package dav.mod.objects.blocks;

import dav.mod.init.BlockInit;
import dav.mod.init.ItemInit;

import net.minecraft.block.Block;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;

public class CoconutBlock extends Block
{
	/**
	 * Spans 1 to 15 on two axes and the full 0 to 16 on the third, leaving a one-unit gap on four
	 * sides.
	 */
	private static final VoxelShape COCO_SHAPE = Block.func_208617_a(1.0D, 0.0D, 1.0D, 15.0D, 16.0D, 15.0D);
	
	public CoconutBlock(Block.Properties Prop) 
	{
		super(Prop);
	}
	
	@Override
   public BlockRenderLayer func_180664_k()
   {
      return BlockRenderLayer.CUTOUT_MIPPED;
   }
	
	@Override
   public BlockFaceShape func_193383_a(IBlockReader WorldIn, IBlockState State, BlockPos Pos, EnumFacing Face)
   {
	   return BlockFaceShape.MIDDLE_POLE;
	}
	
	@Override
	public VoxelShape func_196244_b(IBlockState State, IBlockReader WorldIn, BlockPos Pos)
    {
		return COCO_SHAPE;
	}
	
	@Override
	public IItemProvider func_199769_a(IBlockState State, World WorldIn, BlockPos Pos, int Fortune)
	{
		return ItemInit.COCONUT;
	}
	
	@Override
	public void func_176208_a(World WorldIn, BlockPos Pos, IBlockState State, EntityPlayer Player)
	{
		// The superclass handling runs first, before the sapling roll.
		super.func_176208_a(WorldIn, Pos, State, Player);
		
		if (!WorldIn.field_72995_K && !Player.field_71075_bZ.field_75098_d && EnchantmentHelper.func_77506_a(Enchantments.field_185306_r, Player.func_184614_ca()) == 0)
      {
			// nextInt(3) yields 0, 1 or 2, so the sapling spawns on 1 or 2, two times in three.
			if(WorldIn.field_73012_v.nextInt(3) != 0)
			{
				// Each offset lies in 0.25 to 0.75, which keeps the sapling within the middle half
				// of the block on every axis; a nextFloat of 0.5 gives 0.5, the center.
				double offsetX = WorldIn.field_73012_v.nextFloat() * 0.5F + 0.25D;
				double offsetY = WorldIn.field_73012_v.nextFloat() * 0.5F + 0.25D;
				double offsetZ = WorldIn.field_73012_v.nextFloat() * 0.5F + 0.25D;
				
				EntityItem ItemIn = new EntityItem(WorldIn, Pos.func_177958_n() + offsetX, Pos.func_177956_o() + offsetY, Pos.func_177952_p() + offsetZ, new ItemStack(BlockInit.PALM_TREE_SAPLING));
				ItemIn.func_174869_p();
				
				WorldIn.func_72838_d(ItemIn);
      	}
		}
	}
	
	@Override
   public boolean func_149686_d(IBlockState State)
   {
	   return false;
   }

	@Override
	public boolean canSilkHarvest(IBlockState State, IWorldReader World, BlockPos Pos, EntityPlayer Player)
	{
		return true;
	}
}
