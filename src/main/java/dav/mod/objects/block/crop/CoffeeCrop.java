/*
 * Builds the same five-stage bush as the chili crop, but with ItemInit.COFFEE_SEEDS as its seed
 * item. Age 0 to 4 from AGE_4 selects an outline, and only two floor blocks are allowed. All
 * ticking, bonemeal and right-click harvest come from CropBushBlock.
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

public class CoffeeCrop extends CropBushBlock {

public static final IntegerProperty AGE_4 = IntegerProperty.func_177719_a("age", 0, 4);
	
	public static final int MAX_AGE = 4;

	private static final VoxelShape[] CROPS_SHAPE = new VoxelShape[] {
			Block.func_208617_a(4D, 0D, 4D, 12D, 10D, 12D), 
			Block.func_208617_a(3.5D, 0D, 3.5D, 12.5D, 12D, 12.5D), 
			Block.func_208617_a(3D, 0D, 3D, 13D, 13.5D, 13D),
			Block.func_208617_a(3D, 0D, 3D, 13D, 13.5D, 13D),
			Block.func_208617_a(3D, 0D, 3D, 13D, 13.5D, 13D)};

	public CoffeeCrop(Properties Prop) {
		super(Prop);
	}

	@Override
	protected boolean func_200014_a_(BlockState State, IBlockReader World, BlockPos Pos) {
		// The block under the crop must be Blocks.field_196658_i or Blocks.field_150346_d.
		// Otherwise the placement and survival checks in CropBushBlock fail.
		return State.func_177230_c() == Blocks.field_196658_i || State.func_177230_c() == Blocks.field_150346_d;
	}

	@Override
	public VoxelShape func_220053_a(BlockState State, IBlockReader World, BlockPos Pos, ISelectionContext Context) {
		// The unboxed age is used directly as the array index. AGE_4 only allows 0 to 4, which
		// keeps the index within the five shapes.
		return CROPS_SHAPE[State.func_177229_b(getAgeProperty())];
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
		return ItemInit.COFFEE_SEEDS;
	}


}
