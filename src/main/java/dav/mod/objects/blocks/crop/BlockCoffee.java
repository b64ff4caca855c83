/*
 * Defines a coffee crop that mirrors the chili crop's age range, outlines and ground rule. It
 * keeps the base drop behaviour and returns coffee seeds from both the seed hook and the crop
 * hook.
 */
package dav.mod.objects.blocks.crop;

import dav.mod.init.ItemInit;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.state.IntegerProperty;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;

public class BlockCoffee extends BlockCustomCrop
{
    /**
     * Reuses the chili property object, so both crops share the same 0 to 4 age states.
     */
    public static final IntegerProperty AGE_0_4 = BlockChili.AGE_0_4;

    public static final int MAX_AGE = 4;

    /**
     * Indexed by age in func_196244_b, so it must hold one entry for each age value.
     */
    private static final VoxelShape[] CROPS_SHAPE = {
        func_208617_a(4, 0, 4, 12, 10, 12),
        func_208617_a(3.5, 0, 3.5, 12.5, 12, 12.5),
        func_208617_a(3, 0, 3, 13, 13.5, 13),
        func_208617_a(3, 0, 3, 13, 13.5, 13),
        func_208617_a(3, 0, 3, 13, 13.5, 13)
    };

    public BlockCoffee(Properties properties)
    {
        super(properties);
    }

    @Override
    public VoxelShape func_196244_b(IBlockState state, IBlockReader worldIn, BlockPos pos)
    {
        return CROPS_SHAPE[state.func_177229_b(this.getAgeProperty())];
    }

    @Override
    public IntegerProperty getAgeProperty()
    {
        return AGE_0_4;
    }

    @Override
    public int getMaxAge()
    {
        return MAX_AGE;
    }

    @Override
    protected boolean func_200014_a_(IBlockState state, IBlockReader world, BlockPos pos)
    {
        Block block = state.func_177230_c();
        // Accepts the same two ground blocks as chili and corn.
        return block == Blocks.field_196658_i || block == Blocks.field_150346_d;
    }

    @Override
    protected IItemProvider getSeedsItem()
    {
        return ItemInit.COFFEE_SEEDS;
    }

    @Override
    protected IItemProvider getCropsItem() {
        return ItemInit.COFFEE_SEEDS;
    }
}
