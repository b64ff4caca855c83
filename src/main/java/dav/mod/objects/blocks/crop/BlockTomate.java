/*
 * Tomato crop with six ages that grows only on Blocks.field_150458_ak. Unlike the other crops it
 * replaces the base drop logic entirely. It drops one main item chosen by age, seeds below full
 * age and a tomato at full age. At full age it then rolls for extra tomatoes instead of extra
 * seeds.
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
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

/*
    Drops tomate seeds before max age; at max age drops one tomato plus up to 3(+Fortune) more by chance.
 */
public class BlockTomate extends BlockCustomCrop {
	public static final IntegerProperty AGE_0_5 = BlockStateProperties.field_208169_V;
    public static final int MAX_AGE = 5;

    /**
     * Six entries, one for each age 0 to 5. The trailing comma is legal in a Java array
     * initializer and adds no element.
     */
    private static final VoxelShape[] CROPS_SHAPE = new VoxelShape[]{
		Block.func_208617_a(4.0D, 0.0D, 4.0D, 12.0D, 10.0D, 12.0D), 
        Block.func_208617_a(3.5D, 0.0D, 3.5D, 12.5D, 12.0D, 12.5D), 
        Block.func_208617_a(3.0D, 0.0D, 3.0D, 13.0D, 13.5D, 13.0D), 
        Block.func_208617_a(3.0D, 0.0D, 3.0D, 13.0D, 13.5D, 13.0D), 
        Block.func_208617_a(3.0D, 0.0D, 3.0D, 13.0D, 13.5D, 13.0D),
        Block.func_208617_a(3.0D, 0.0D, 3.0D, 13.0D, 13.5D, 13.0D),
    };

    public BlockTomate(Block.Properties Prop) {
        super(Prop);
    }

    /* * * * * * * * * * * * *\
     * Canonically Overridden *
    \* * * * * * * * * * * * */

    @Override
    public VoxelShape func_196244_b(IBlockState State, IBlockReader WorldIn, BlockPos Pos) {
        // The age is used directly as the index, so the six entries must match MAX_AGE 5.
        return CROPS_SHAPE[State.func_177229_b(getAgeProperty())];
    }

    @Override
    public IntegerProperty getAgeProperty() {
        return AGE_0_5;
    }	
    
    @Override
	public int getMaxAge() {
		return MAX_AGE;
	}
	
	@Override
	protected boolean func_200014_a_(IBlockState State, IBlockReader WorldIn, BlockPos Pos) {
		// The same soil restriction as grapes and vanilla.
		return State.func_177230_c() == Blocks.field_150458_ak;
	}


    /* * * * * * * * * * * * * * * * * * * * * * *\
     * Item and Drops Overrides and Related Code *
    \* * * * * * * * * * * * * * * * * * * * * * */

	@Override
	protected IItemProvider getSeedsItem() {
        return ItemInit.TOMATE_SEEDS;
	}
    
    @Override
    protected IItemProvider getCropsItem() {
        // Differs from the seed item, so the item dropped depends on the age.
        return ItemInit.TOMATOE;
    }

    @Override
    public void getDrops(IBlockState State, NonNullList<ItemStack> Drops, World world, BlockPos Pos, int Fortune) {
        // Reads world.field_73012_v with no null check, so this override needs a non-null world.
        Random Rand = world.field_73012_v;
        // The loop runs exactly once. super.getDrops is never called, so these are the only drops.
        for(int i = 0; i < 1; ++i) {
            IItemProvider Item = this.func_199769_a(State, world, Pos, Fortune);
            // Skips the main drop when the chosen item equals Items.field_190931_a.
            if(Item.func_199767_j() != Items.field_190931_a) {
                Drops.add(new ItemStack(Item.func_199767_j(), 1));
            }
        }

        int Age = getAge(State);
        if(Age >= getMaxAge()) {
            for(int i = 0; i < 3 + Fortune; ++i) {
                // With MAX_AGE 5 this is nextInt(10) <= 5, so 6 in 10 per try. With Fortune 0 at
                // full age: 1 tomato plus 3 tries, about 2.8 items on average.
                if(Rand.nextInt(2 * getMaxAge()) <= Age) {
                    Drops.add(new ItemStack(getCropsItem().func_199767_j(), 1));
                }
            }
        }
    }

}
