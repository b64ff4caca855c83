/*
 * Defines a chili crop with ages 0 to 4 that grows only on two specific ground blocks and picks
 * its outline by age. The base crop class calls the overridden age, seed and crop hooks. getDrops
 * adds one item from func_199769_a, plus extra chili when the crop is fully grown.
 */
package dav.mod.objects.blocks.crop;

import dav.mod.init.ItemInit;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.state.IntegerProperty;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class BlockChili extends BlockCustomCrop
{
    /**
     * The coffee and corn bottoms reuse this property object, so changing its range changes all
     * three crops.
     */
    public static final IntegerProperty AGE_0_4 = IntegerProperty.func_177719_a("age", 0, 4);

    public static final int MAX_AGE = 4;

    /**
     * Holds one shape per age value. The five entries cover ages 0 to 4, so a wider age range
     * needs more entries or the lookup in func_196244_b goes out of bounds.
     */
    private static final VoxelShape[] CROPS_SHAPE = {
        func_208617_a(4, 0, 4, 12, 10, 12),
        func_208617_a(3.5, 0, 3.5, 12.5, 12, 12.5),
        func_208617_a(3, 0, 3, 13, 13.5, 13),
        func_208617_a(3, 0, 3, 13, 13.5, 13),
        func_208617_a(3, 0, 3, 13, 13.5, 13)
    };

    public BlockChili(Properties properties)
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
        // Only these two blocks count as valid ground. Any other block below fails this check.
        return block == Blocks.field_196658_i || block == Blocks.field_150346_d;
    }

    @Override
    protected IItemProvider getSeedsItem()
    {
        return ItemInit.CHILI_SEEDS;
    }

    @Override
    protected IItemProvider getCropsItem()
    {
        return ItemInit.CHILI;
    }

    /**
     * Custom {@code dropBlockAsItemWithChance} for dropping two items
     */
    @Override
    public void getDrops(IBlockState state, NonNullList<ItemStack> drops, World world, BlockPos pos, int fortune)
    {
        final Random rand = world.field_73012_v;

        // Runs once, adding the item chosen by func_199769_a unless it is the empty item.
        for(int i = 0; i < 1; i++)
        {
            IItemProvider item = this.func_199769_a(state, world, pos, fortune);
            if(item.func_199767_j() != Items.field_190931_a)
            {
                drops.add(new ItemStack(item.func_199767_j(), 1));
            }
        }
        int age = getAge(state);
        // Extra chili drops only at full age. At age 4, nextInt(8) is at most 4 in 5 of 8 cases,
        // so each of the 3 + fortune rolls adds one chili with that chance.
        if (age >= this.getMaxAge())
            for(int k = 0; k < 3 + fortune; ++k)
            {
                if (rand.nextInt(2 * this.getMaxAge()) <= age)
                    drops.add(new ItemStack(this.getCropsItem(), 1));
            }
    }
}
