/*
 * Defines a six-stage crop with ages 0 to 5 that uses ItemInit.TOMATE_SEEDS as its seed item. Its
 * outline grows with age, and it narrows the ground it may stand on to a single block type.
 * CropBushBlock reads the age property, the maximum age and the seed item through the getters
 * overridden here.
 */
package dav.mod.objects.block.crop;

import dav.mod.init.ItemInit;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;

public class TomateCrop extends CropBushBlock {

    /**
     * This reuses a property from BlockStateProperties rather than creating one; MAX_AGE and the
     * six-entry shape array expect it to span 0 to 5.
     */
    public static final IntegerProperty AGE_5 = BlockStateProperties.field_208169_V;
    public static final int MAX_AGE = 5;
    private static final VoxelShape[] CROPS_SHAPE = new VoxelShape[] {
            Block.func_208617_a(4.0, 0.0, 4.0, 12.0, 10.0, 12.0),
            Block.func_208617_a(3.5, 0.0, 3.5, 12.5, 12.0, 12.5),
            Block.func_208617_a(3.0, 0.0, 3.0, 13.0, 13.5, 13.0),
            Block.func_208617_a(3.0, 0.0, 3.0, 13.0, 13.5, 13.0),
            Block.func_208617_a(3.0, 0.0, 3.0, 13.0, 13.5, 13.0),
            Block.func_208617_a(3.0, 0.0, 3.0, 13.0, 13.5, 13.0)};

    public TomateCrop(Block.Properties Prop) {
        super(Prop);
    }

    public VoxelShape func_220053_a(final BlockState State, final IBlockReader World, final BlockPos Pos, final ISelectionContext Context) {
        // The age read from the state is used directly as the array index, so age 0 gives the
        // smallest box and ages 2 to 5 all give the widest one.
        return CROPS_SHAPE[State.func_177229_b(getAgeProperty())];
    }

    protected boolean func_200014_a_(final BlockState State, final IBlockReader View, final BlockPos Pos) {
        // Ground is valid only when its block is Blocks.field_150458_ak, compared by identity, so
        // subclasses or other blocks are rejected.
        return State.func_177230_c() == Blocks.field_150458_ak;
    }

    public IntegerProperty getAgeProperty() {
        return AGE_5;
    }

    public int getMaxAge() {
        return MAX_AGE;
    }

    protected IItemProvider getSeedsItem() {
        return ItemInit.TOMATE_SEEDS;
    }
}
