/*
 * Defines a five-stage crop with ages 0 to 4 that uses ItemInit.VANILLA as its seed item and
 * accepts only one block type as ground. Its shape array, age property and MAX_AGE are sized
 * together and fed to CropBushBlock through the getters.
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

public class VanillaCrop extends CropBushBlock {

    public static final IntegerProperty AGE_4 = IntegerProperty.func_177719_a("age", 0, 4);
    public static final int MAX_AGE = 4;
    /**
     * Holds five boxes, one per age 0 to 4; adding an age means adding a box here too.
     */
    private static final VoxelShape[] CROPS_SHAPE = new VoxelShape[] {
            Block.func_208617_a(4.0, 0.0, 4.0, 12.0, 10.0, 12.0),
            Block.func_208617_a(3.5, 0.0, 3.5, 12.5, 12.0, 12.5),
            Block.func_208617_a(3.0, 0.0, 3.0, 13.0, 13.5, 13.0),
            Block.func_208617_a(3.0, 0.0, 3.0, 13.0, 13.5, 13.0),
            Block.func_208617_a(3.0, 0.0, 3.0, 13.0, 13.5, 13.0)};

    public VanillaCrop(Block.Properties Prop) {
        super(Prop);
    }

    public VoxelShape func_220053_a(final BlockState State, final IBlockReader View, final BlockPos Pos, final ISelectionContext Context) {
        // Indexes the shapes by the state's age, so age 3 returns the 3.0 to 13.0 box that is 13.5
        // high.
        return CROPS_SHAPE[State.func_177229_b(getAgeProperty())];
    }

    protected boolean func_200014_a_(final BlockState State, final IBlockReader View, final BlockPos Pos) {
        // Only the exact block Blocks.field_150458_ak counts as ground; any other block fails this
        // identity check.
        return State.func_177230_c() == Blocks.field_150458_ak;
    }

    public IntegerProperty getAgeProperty() {
        return AGE_4;
    }

    public int getMaxAge() {
        return MAX_AGE;
    }

    protected IItemProvider getSeedsItem() {
        return ItemInit.VANILLA;
    }
}
