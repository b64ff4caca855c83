/*
 * Defines a five-stage bush crop that, unlike the other bushes, may only stand on
 * Blocks.field_150458_ak. Age 0 to 4 picks the outline, and CropBushBlock handles ticking,
 * bonemeal and harvest, with ItemInit.GRAPES as the seed item.
 */
package dav.mod.objects.block.crop;

import dav.mod.init.ItemInit;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.state.IntegerProperty;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;

public class GrapeCrop extends CropBushBlock {
	
	public static final IntegerProperty AGE_4 = IntegerProperty.func_177719_a("age", 0, 4);
	public static final int MAX_AGE = 4;

	/**
	 * The array is indexed by age 0 to 4, and the last three stages share one box.
	 */
	private static final VoxelShape[] CROPS_SHAPE = new VoxelShape[] {
			Block.func_208617_a(4D, 0D, 4D, 12D, 10D, 12D), 
			Block.func_208617_a(3.5D, 0D, 3.5D, 12.5D, 12D, 12.5D), 
			Block.func_208617_a(3D, 0D, 3D, 13D, 13.5D, 13D),
			Block.func_208617_a(3D, 0D, 3D, 13D, 13.5D, 13D),
			Block.func_208617_a(3D, 0D, 3D, 13D, 13.5D, 13D)};
	
	/**
	 * Default constructor

	 * @param Prop
	 *            the properties of the fruit bush
	 */
	public GrapeCrop(Properties Prop) {
		super(Prop);
	}

	@Override
	public VoxelShape func_220053_a(BlockState State, IBlockReader World, BlockPos Pos, ISelectionContext Context) {
		return CROPS_SHAPE[State.func_177229_b(getAgeProperty())];
	}

	@Override
	protected boolean func_200014_a_(BlockState Floor, IBlockReader World, BlockPos Pos) {
		// While the crop stands on its valid floor, the centre of the 3x3 that getGrowthChance
		// checks always scores at least 1. That gives a chance of at least 2 before any halving.
		return Floor.func_177230_c() == Blocks.field_150458_ak;
	}

	@Override
	public IntegerProperty getAgeProperty() {
		return AGE_4;
	}

	@Override
	public int getMaxAge() {
		return MAX_AGE;
	}

	@Override
	protected IItemProvider getSeedsItem() {
		return ItemInit.GRAPES;
	}

}
