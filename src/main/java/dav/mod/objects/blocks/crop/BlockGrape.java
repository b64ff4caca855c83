/*
 * Grape crop with five ages that shares BlockChili's age property and grows only on
 * Blocks.field_150458_ak. It returns ItemInit.GRAPES as both the seed and the crop item, so every
 * drop path yields grapes, including the extra rolls the base class makes at full age. At full age
 * each extra roll succeeds 5 times in 8.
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
 * Drops grapes, with extra grapes by chance at max age.
 * Right clicking will harvest the crop and replant at age 0.
 */
public class BlockGrape extends BlockCustomCrop {
	/**
	 * The same property object as BlockChili.AGE_0_4, so its range must cover ages 0 to MAX_AGE.
	 */
	public static final IntegerProperty AGE_0_4 = BlockChili.AGE_0_4;
    public static final int MAX_AGE = 4;
    
    /**
     * Indexed by age, so it needs one entry for each age 0 to 4. Ages 2 to 4 share one box.
     */
    private static final VoxelShape[] CROPS_SHAPE = new VoxelShape[]{
		Block.func_208617_a(4.0D, 0.0D, 4.0D, 12.0D, 10.0D, 12.0D), 
        Block.func_208617_a(3.5D, 0.0D, 3.5D, 12.5D, 12.0D, 12.5D), 
        Block.func_208617_a(3.0D, 0.0D, 3.0D, 13.0D, 13.5D, 13.0D), 
        Block.func_208617_a(3.0D, 0.0D, 3.0D, 13.0D, 13.5D, 13.0D), 
        Block.func_208617_a(3.0D, 0.0D, 3.0D, 13.0D, 13.5D, 13.0D)
    };

    public BlockGrape(Block.Properties Prop) {
        super(Prop);
    }

    /* * * * * * * * * * * * *\
     * Canonically Overridden *
    \* * * * * * * * * * * * */

    @Override
    public VoxelShape func_196244_b(IBlockState State, IBlockReader WorldIn, BlockPos Pos) {
        // Reads the age straight into the array index, so an age beyond the array length would
        // throw.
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
		// Replaces the inherited soil check, so the crop can stay only above
		// Blocks.field_150458_ak.
		return State.func_177230_c() == Blocks.field_150458_ak;
	}

    /* * * * * * * * * * * * * * * * * * * * * * *\
     * Item and Drops Overrides and Related Code *
    \* * * * * * * * * * * * * * * * * * * * * * */
    
    @Override
	protected IItemProvider getSeedsItem() {
		// Seed and crop are the same item, so a young crop and a mature one both drop grapes.
		return ItemInit.GRAPES;
    }
    
    @Override
	protected IItemProvider getCropsItem() {
		return ItemInit.GRAPES;
    }
}
