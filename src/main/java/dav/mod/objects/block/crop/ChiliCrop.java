/*
 * Defines a five-stage bush crop whose age runs from 0 to 4. CropBushBlock supplies the growth,
 * bonemeal and harvest logic and calls back into getAgeProperty, getMaxAge and getSeedsItem here.
 * This class picks the outline by age and limits the floor to two blocks.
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

public class ChiliCrop extends CropBushBlock {

	public static final IntegerProperty AGE_4 = IntegerProperty.func_177719_a("age", 0, 4);
	public static final int MAX_AGE = 4;
	
	/**
	 * There is one outline per age value from 0 to 4, so the array length must match the range of
	 * AGE_4. Ages 2 through 4 share the same box.
	 */
	private static final VoxelShape[] CROPS_SHAPE = new VoxelShape[] {
			Block.func_208617_a(4D, 0D, 4D, 12D, 10D, 12D), 
			Block.func_208617_a(3.5D, 0D, 3.5D, 12.5D, 12D, 12.5D), 
			Block.func_208617_a(3D, 0D, 3D, 13D, 13.5D, 13D),
			Block.func_208617_a(3D, 0D, 3D, 13D, 13.5D, 13D),
			Block.func_208617_a(3D, 0D, 3D, 13D, 13.5D, 13D)};
	

	public ChiliCrop(Properties Prop) {
		super(Prop);
	}
	
	@Override
	public VoxelShape func_220053_a(BlockState State, IBlockReader World, BlockPos Pos, ISelectionContext Context) {
		return CROPS_SHAPE[State.func_177229_b(this.getAgeProperty())];
	}
	
	protected boolean func_200014_a_(BlockState State, IBlockReader World, BlockPos Pos) {
		// Only Blocks.field_196658_i or Blocks.field_150346_d is accepted underneath.
		// CropBushBlock.func_196260_a runs this test on the block below the crop.
		return State.func_177230_c() == Blocks.field_196658_i || State.func_177230_c() == Blocks.field_150346_d;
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
		return ItemInit.CHILI_SEEDS;
	}
}
