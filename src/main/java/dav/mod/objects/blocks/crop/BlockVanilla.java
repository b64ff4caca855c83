/*
 * Vanilla crop with five ages that shares BlockChili's age property and grows only on
 * Blocks.field_150458_ak. ItemInit.VANILLA serves as both seed and crop, so every drop yields
 * vanilla. That includes the pick-block stack and the extra full-age rolls, where each of the 3 +
 * Fortune tries succeeds 5 times in 8.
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

/**
 * Crops will grow on farmland by randomtick or bonemeal.
 * Age property is defined in {@link BlockChili} as AGE_0_4.
 * Drops vanilla, with extra vanilla by chance at max age.
 * Right clicking will harvest the crop and replant at age 0.
 */
public class BlockVanilla extends BlockCustomCrop {
	/**
	 * Shared with BlockChili, so MAX_AGE 4 must stay within that property's range.
	 */
	public static final IntegerProperty AGE_0_4 = BlockChili.AGE_0_4;
    public static final int MAX_AGE = 4;
    
    /**
     * The age indexes this array, so it keeps five entries. Ages 2 to 4 use the same box.
     */
    private static final VoxelShape[] CROPS_SHAPE = new VoxelShape[]{
		Block.func_208617_a(4.0D, 0.0D, 4.0D, 12.0D, 10.0D, 12.0D), 
        Block.func_208617_a(3.5D, 0.0D, 3.5D, 12.5D, 12.0D, 12.5D), 
        Block.func_208617_a(3.0D, 0.0D, 3.0D, 13.0D, 13.5D, 13.0D), 
        Block.func_208617_a(3.0D, 0.0D, 3.0D, 13.0D, 13.5D, 13.0D), 
        Block.func_208617_a(3.0D, 0.0D, 3.0D, 13.0D, 13.5D, 13.0D)
    };

    public BlockVanilla(Block.Properties Prop) {
        super(Prop);
    }

    /* * * * * * * * * * * * *\
     * Canonically Overridden *
    \* * * * * * * * * * * * */

    @Override
    public VoxelShape func_196244_b(IBlockState State, IBlockReader WorldIn, BlockPos Pos) {
        // Throws if the age ever exceeds the array length, so the shapes must grow with MAX_AGE.
        return CROPS_SHAPE[State.func_177229_b(getAgeProperty())];
    }
    
    @Override
	public IntegerProperty getAgeProperty() {
		return AGE_0_4;
	}
	
	@Override
	public int getMaxAge() {
		return MAX_AGE;
	}
	
	@Override
	protected boolean func_200014_a_(IBlockState State, IBlockReader WorldIn, BlockPos Pos) {
		// Overrides the inherited soil rule, which limits both placement and survival.
		return State.func_177230_c() == Blocks.field_150458_ak;
	}

    /* * * * * * * * * * * * * * * * * * * * * * *\
     * Item and Drops Overrides and Related Code *
    \* * * * * * * * * * * * * * * * * * * * * * */
    
    @Override
	protected IItemProvider getSeedsItem() {
		// The same item as getCropsItem, so young and mature crops drop alike.
		return ItemInit.VANILLA;
    }
    
    @Override
	protected IItemProvider getCropsItem() {
		return ItemInit.VANILLA;
    }
}
