/*
 * Implements the lower half of a two-block corn plant whose age, from 0 to 4, drives a separate
 * top block above it. Random ticks and func_176474_b raise the bottom's age and then call
 * updateTop, which writes the top block with an age one lower. Placement and growth both require
 * the space above to be air or that top block. When the bottom goes away, func_176206_d breaks a
 * top above it. Full age yields several corn, and any earlier age yields a single corn.
 */
package dav.mod.objects.blocks.crop;

import dav.mod.init.BlockInit;
import dav.mod.init.ItemInit;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.state.IntegerProperty;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReaderBase;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

public class BlockCorn extends BlockCustomCrop
{
    public static final IntegerProperty AGE_0_4 = BlockChili.AGE_0_4;

    public static final int MAX_AGE = 4;

    /**
     * Holds five entries, one for each age value of AGE_0_4.
     */
    private static final VoxelShape[] CROPS_SHAPE = {
            func_208617_a(4, 0, 4, 12, 12, 12),
            func_208617_a(3, 0, 3, 13, 16, 13),
            func_208617_a(3, 0, 3, 13, 16.5, 13),
            func_208617_a(3, 0, 3, 13, 16.5, 13),
            func_208617_a(3, 0, 3, 13, 16.5, 13)
    };

    public BlockCorn(Properties properties)
    {
        super(properties);
    }

    /**
     * Removes the top corn when the bottom is destroyed
     */
    @Override
    public void func_176206_d(IWorld world, BlockPos pos, IBlockState state)
    {
        // Compares the block above by identity, so only a top corn is broken and any other block
        // there is left alone.
        if(world.func_180495_p(pos.func_177984_a()).func_177230_c() == BlockInit.CORN_BUSH_TOP)
            world.func_175655_b(pos.func_177984_a(), true);
    }

    @Override
    public VoxelShape func_196244_b(IBlockState state, IBlockReader worldIn, BlockPos pos)
    {
        return CROPS_SHAPE[state.func_177229_b(getAgeProperty())];
    }


    @Override
    public IntegerProperty getAgeProperty() { return AGE_0_4; }

    @Override
    public int getMaxAge()
    {
        return MAX_AGE;
    }

    /**
     * Also requires the block above to be the top corn or air
     */
    @Override
    public boolean func_196260_a(IBlockState state, IWorldReaderBase worldIn, BlockPos pos)
    {
        // Both conditions must hold: the base placement rule, and air or the top corn in the space
        // above.
        return super.func_196260_a(state, worldIn, pos) && isCornOrCanGrow(worldIn, pos.func_177984_a());
    }

    /**
     * Grow the bottom corn and update the top's age
     */
    @Override
    public void func_196267_b(IBlockState state, World worldIn, BlockPos pos, Random rand)
    {
        if (!worldIn.func_205050_e(pos, 1))
            return;
        if (worldIn.func_201669_a(pos.func_177984_a(), 0) >= 9)
        {
            IBlockState groundState = worldIn.func_180495_p(pos.func_177977_b());
            // The ground below must still pass func_200014_a_. Otherwise the tick does nothing.
            if (func_200014_a_(groundState, worldIn, pos.func_177977_b()))
            {
                int age = getAge(state);
                if (age < getMaxAge())
                {
                    float chance = getGrowthChance(this, worldIn, pos);

                    // Growth stops while anything other than air or the top corn sits above, so
                    // updateTop cannot overwrite another block.
                    if (isCornOrCanGrow(worldIn, pos.func_177984_a()))
                    {
                        // With a chance of 4, (int)(20 / 4) + 1 = 6, so a random
                        // tick grows the plant one time in six.
                        if (ForgeHooks.onCropsGrowPre(worldIn, pos, state, rand.nextInt((int) (20.0F / chance) + 1) == 0))
                        {
                            // The bottom's new age is written first because updateTop reads the
                            // age back from the world.
                            worldIn.func_180501_a(pos, withAge(age + 1), 2);
                            updateTop(worldIn, pos, rand);
                            ForgeHooks.onCropsGrowPost(worldIn, pos, state);
                        }
                    }
                }
            }
        }
    }

    /**
     * Set the top corn age based on the bottom's age
     */
    private void updateTop(IWorld worldIn, BlockPos pos, Random rand)
    {
        // Reads the age from the world rather than from a passed state, so it must run after the
        // bottom is set. For example, a bottom at age 1 places a top at age 0, and a bottom at age
        // 4 gives a top at age 3. At age 0 nothing is placed above.
        int age = getAge(worldIn.func_180495_p(pos));
        if (age >= 1) {
            worldIn.func_180501_a(pos.func_177984_a(), BlockInit.CORN_BUSH_TOP.func_176223_P().func_206870_a(BlockCornTop.AGE_0_3, age - 1), 2);
        }
    }

    /**
     * Checks if the block above is also corn or if it can grow
     */
    private boolean isCornOrCanGrow(IBlockReader world, BlockPos pos)
    {
        return world.func_180495_p(pos).func_177230_c() == BlockInit.CORN_BUSH_TOP || world.func_180495_p(pos).isAir(world, pos);
    }

    /**
     * Custom {@code dropBlockAsItemWithChance}: corn when fully grown, otherwise one seed item
     */
    @Override
    public void getDrops(IBlockState state, NonNullList<ItemStack> drops, World world, BlockPos pos, int fortune)
    {
        final Random rand = world.field_73012_v;
        // At full age, each of the 4 + fortune rolls checks whether nextInt(8) <= MAX_AGE. That is
        // true for 0 through 4, so each roll yields corn with a chance of 5 in 8, about 2.5 corn
        // with no fortune.
        if (isMaxAge(state))
        {
            Item item = getCropsItem().func_199767_j();
            if(item != Items.field_190931_a)
            {
                for (int i = 0; i < 4 + fortune; i++)
                {
                    if (rand.nextInt(2 * getMaxAge()) <= MAX_AGE)
                        drops.add(new ItemStack(item, 1));
                }
            }
        }
        else
        {
            // Before full age, a single seed item drops, and corn serves as both seed and crop
            // here.
            Item item = getSeedsItem().func_199767_j();
            if(item != Items.field_190931_a)
            {
                drops.add(new ItemStack(item, 1));
            }
        }
    }

    @Override
    protected boolean func_200014_a_(IBlockState state, IBlockReader world, BlockPos pos)
    {
        Block block = state.func_177230_c();
        return block == Blocks.field_196658_i || block == Blocks.field_150346_d;
    }

    @Override
    protected IItemProvider getSeedsItem()
    {
        return ItemInit.CORN;
    }

    @Override
    protected IItemProvider getCropsItem()
    {
        return ItemInit.CORN;
    }

    @Override
    public boolean func_176473_a(IBlockReader world, BlockPos pos, IBlockState state, boolean isClient)
    {
        // Refuses once fully grown or while the space above is blocked, matching the random tick
        // rule.
        return !isMaxAge(state) && isCornOrCanGrow(world, pos.func_177984_a());
    }
    @Override
    public void func_176474_b(World world, Random rand, BlockPos pos, IBlockState state)
    {
        // updateTop must follow grow so that the top reflects the new bottom age.
        grow(world, pos, state);
        updateTop(world, pos, rand);
    }
}
