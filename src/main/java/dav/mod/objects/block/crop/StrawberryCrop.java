/*
 * Defines a crop block whose age runs from 0 to 4 and whose outline grows with that age, with
 * ItemInit.STRAWBERRY as its seed item. The age property, the maximum age and the seed item reach
 * the parent CropBushBlock through the overridden getters, so those three must stay consistent
 * with each other.
 */
package dav.mod.objects.block.crop;

import dav.mod.init.ItemInit;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.state.IntegerProperty;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;

public class StrawberryCrop extends CropBushBlock {

    public static final IntegerProperty AGE_4 = IntegerProperty.func_177719_a("age", 0, 4);
    public static final int MAX_AGE = 4;
    /**
     * There is one box per age value, and ages 2 to 4 share the same box. The array length must
     * stay MAX_AGE + 1, or the age lookup below indexes past its end.
     */
    private static final VoxelShape[] CROPS_SHAPE = new VoxelShape[] {
            Block.func_208617_a(4.0, 0.0, 4.0, 12.0, 10.0, 12.0),
            Block.func_208617_a(3.5, 0.0, 3.5, 12.5, 12.0, 12.5),
            Block.func_208617_a(3.0, 0.0, 3.0, 13.0, 13.5, 13.0),
            Block.func_208617_a(3.0, 0.0, 3.0, 13.0, 13.5, 13.0),
            Block.func_208617_a(3.0, 0.0, 3.0, 13.0, 13.5, 13.0)};

    public StrawberryCrop(Properties Prop) {
        super(Prop);
    }

    public VoxelShape func_220053_a(final BlockState State, final IBlockReader World, final BlockPos Pos, final ISelectionContext Context) {
        // Picks the box by the age read from the state; for example, age 1 gives the 3.5 to 12.5
        // box, 12 high.
        return CROPS_SHAPE[State.func_177229_b(getAgeProperty())];
    }

    public IntegerProperty getAgeProperty() {
        return AGE_4;
    }

    public int getMaxAge() {
        return MAX_AGE;
    }

    protected IItemProvider getSeedsItem() {
        return ItemInit.STRAWBERRY;
    }
}
