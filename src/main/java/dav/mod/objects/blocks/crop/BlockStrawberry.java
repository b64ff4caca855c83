/*
 * Strawberry crop with five ages that shares BlockChili's age property. It keeps the inherited
 * soil rule because it does not override func_200014_a_. The same item, ItemInit.STRAWBERRY,
 * serves as seed and crop, so breaking at any age gives strawberries. At full age the base class
 * adds up to 3 + Fortune more, each with a 5 in 8 chance.
 */
package dav.mod.objects.blocks.crop;

import dav.mod.init.ItemInit;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.state.IntegerProperty;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;

/**
 * Crops will grow on the default bush soils by randomtick or bonemeal.
 * Age property is defined in {@link BlockChili} as AGE_0_4.
 * Drops strawberries, with extra strawberries by chance at max age.
 * Right clicking will harvest the crop and replant at age 0.
 */
public class BlockStrawberry extends BlockCustomCrop {
	/**
	 * Shared with BlockChili, so both crops read and write the same property.
	 */
	public static final IntegerProperty AGE_0_4 = BlockChili.AGE_0_4;
    public static final int MAX_AGE = 4;
    
    /**
     * One shape per age, 0 to 4. The box widens and rises over the first three ages, then stays
     * the same.
     */
    private static final VoxelShape[] CROPS_SHAPE = new VoxelShape[]{
		Block.func_208617_a(4.0D, 0.0D, 4.0D, 12.0D, 10.0D, 12.0D), 
        Block.func_208617_a(3.5D, 0.0D, 3.5D, 12.5D, 12.0D, 12.5D), 
        Block.func_208617_a(3.0D, 0.0D, 3.0D, 13.0D, 13.5D, 13.0D), 
        Block.func_208617_a(3.0D, 0.0D, 3.0D, 13.0D, 13.5D, 13.0D), 
        Block.func_208617_a(3.0D, 0.0D, 3.0D, 13.0D, 13.5D, 13.0D)
    };

    public BlockStrawberry(Block.Properties Prop) {
        super(Prop);
    }

    /* * * * * * * * * * * * *\
     * Canonically Overridden *
    \* * * * * * * * * * * * */

    @Override
    public VoxelShape func_196244_b(IBlockState State, IBlockReader WorldIn, BlockPos Pos) {
        // The array length must stay above MAX_AGE, because the age is used as the index directly.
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

    /* * * * * * * * * * * * * * * * * * * * * * *\
     * Item and Drops Overrides and Related Code *
    \* * * * * * * * * * * * * * * * * * * * * * */
    
    @Override
	protected IItemProvider getSeedsItem() {
		// Also used for the pick-block stack, so that gives a strawberry too.
		return ItemInit.STRAWBERRY;
    }
    
    @Override
	protected IItemProvider getCropsItem() {
		return ItemInit.STRAWBERRY;
    }
}
