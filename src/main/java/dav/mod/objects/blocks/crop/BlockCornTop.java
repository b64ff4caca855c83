/*
 * Implements the upper half of the corn plant: a block that may only sit on the bottom corn and
 * mirrors its age. Growth applied to the top calls updateBot, which sets the bottom to one more
 * than the top's age, the reverse of the bottom's updateTop. Breaking either half breaks the
 * other. At full age, a right-click allowed by config replaces the plant with a fresh bottom at
 * age 0. The top drops nothing itself, so all yield comes from the bottom.
 */
package dav.mod.objects.blocks.crop;

import dav.mod.config.ConfigSpec;
import dav.mod.init.BlockInit;
import dav.mod.init.ItemInit;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReaderBase;
import net.minecraft.world.World;

public class BlockCornTop extends BlockCorn
{
    public static final IntegerProperty AGE_0_3 = BlockStateProperties.field_208168_U;

    public static final int MAX_AGE = 3;

    /**
     * Holds four entries, so the top's age property must stay within 0 to 3 for the lookup in
     * func_196244_b.
     */
    private static final VoxelShape[] CROPS_SHAPE = {
            func_208617_a(3, 0, 3, 12.5, 4.5, 13),
            func_208617_a(3, 0, 3, 12.5, 7.5, 13),
            func_208617_a(3, 0, 3, 12.5, 8.5, 13),
            func_208617_a(3, 0, 3, 12.5, 8.5, 13)
    };

    public BlockCornTop(Properties properties)
    {
        super(properties);
    }

    /**
     * Removes the bottom corn if the top side is removed
     */
    @Override
    public void func_176206_d(IWorld world, BlockPos pos, IBlockState state)
    {
        // Mirrors the bottom's func_176206_d: only a bottom corn directly below is broken.
        if(world.func_180495_p(pos.func_177977_b()).func_177230_c() == BlockInit.CORN_BUSH)
            world.func_175655_b(pos.func_177977_b(), true);
    }

    /**
     * Harvest the corn when right-clicking
     */
    @Override
    public boolean func_196250_a(IBlockState state, World worldIn, BlockPos pos, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        // Acts only at full top age, when field_72995_K is false and the config flag allows
        // right-click harvest. Otherwise false is returned.
        if(isMaxAge(state) && !worldIn.field_72995_K && ConfigSpec.MISC.allowRightClickHarvest.get())
        {
            // Breaking the top yields nothing from it because its getDrops is empty. The corn
            // comes from breaking the bottom next.
            worldIn.func_175655_b(pos, true);
            if(worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() == BlockInit.CORN_BUSH)
                worldIn.func_175655_b(pos.func_177977_b(), true);
            // Replants a bottom at age 0 in the same spot with no top, so the plant starts over.
            worldIn.func_175656_a(pos.func_177977_b(), BlockInit.CORN_BUSH.func_176223_P().func_206870_a(BlockCorn.AGE_0_4, 0));
            return true;
        }
        return false;
    }

    @Override
    public VoxelShape func_196244_b(IBlockState state, IBlockReader worldIn, BlockPos pos)
    {
        return CROPS_SHAPE[state.func_177229_b(getAgeProperty())];
    }


    @Override
    public IntegerProperty getAgeProperty()
    {
        return AGE_0_3;
    }

    @Override
    public int getMaxAge()
    {
        return MAX_AGE;
    }

    /**
     * Check if a bottom corn is present
     */
    @Override
    public boolean func_196260_a(IBlockState state, IWorldReaderBase worldIn, BlockPos pos)
    {
        // Placement depends only on the block below, unlike the bottom, which also checks the
        // space above.
        return func_200014_a_(worldIn.func_180495_p(pos.func_177977_b()), worldIn, pos.func_177977_b());
    }

    /**
     * Only the bottom corn can hold the top
     */
    @Override
    protected boolean func_200014_a_(IBlockState state, IBlockReader world, BlockPos pos)
    {
        // Replaces the ground rule inherited from BlockCorn, so the top is valid only on a bottom
        // corn.
        return state.func_177230_c() == BlockInit.CORN_BUSH;
    }


    /**
     * Break if it cannot be placed
     */
    @Override
    public void func_196267_b(IBlockState state, World worldIn, BlockPos pos, Random rand)
    {
        if (!worldIn.func_205050_e(pos, 1))
            return;
        // A random tick only removes the top when the bottom below is gone. The top does not age
        // on its own tick.
        if(!func_200014_a_(worldIn.func_180495_p(pos.func_177977_b()), worldIn, pos.func_177977_b()))
            worldIn.func_175655_b(pos, true);
    }

    @Override
    protected IItemProvider getSeedsItem()
    {
        return ItemInit.CORN;
    }

    @Override
    protected IItemProvider getCropsItem() {
        // Returns the empty item, so the top contributes no crop.
        return Items.field_190931_a;
    }

    @Override
    public boolean func_176473_a(IBlockReader world, BlockPos pos, IBlockState state, boolean isClient)
    {
        return !isMaxAge(state) && func_200014_a_(world.func_180495_p(pos.func_177977_b()), world, pos.func_177977_b());
    }

    @Override
    public void func_176474_b(World worldIn, Random rand, BlockPos pos, IBlockState state)
    {
        grow(worldIn, pos, state);
        updateBot(worldIn, pos, rand);
    }

    /**
     * Set the bottom corn's age based on the top's age
     */
    private void updateBot(World worldIn, BlockPos pos, Random rand)
    {
        int age = getAge(worldIn.func_180495_p(pos));
        // Does the inverse of updateTop: a top at age 2 sets the bottom to age 3, and a top at age
        // 3 sets it to age 4, keeping the two halves one age apart.
        worldIn.func_180501_a(pos.func_177977_b(), BlockInit.CORN_BUSH.func_176223_P().func_206870_a(BlockCorn.AGE_0_4, age + 1), 2);
    }

    /**
     * Don't let this drop
     */
    @Override
    public void getDrops(IBlockState state, NonNullList<ItemStack> drops, World world, BlockPos pos, int fortune)
    {
    }
}
