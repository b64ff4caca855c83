/*
 * Shared base for crop blocks whose subclasses supply only the age property, the maximum age, the
 * seed and crop items, and optionally a shape and a soil rule. Random ticks move the crop up one
 * age step at a time, with a chance worked out from the soil around it and from copies of the same
 * block next to it. Bonemeal instead jumps the age through grow. At full age a right click, when
 * the config allows it, breaks the crop for its drops and puts an age-0 state back in the same
 * spot. Drops pick the crop or seed item by age and add extra seeds at full age.
 */
package dav.mod.objects.blocks.crop;

import dav.mod.config.ConfigSpec;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.IGrowable;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReaderBase;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.IPlantable;

/**
 * A template class for implementing crops with custom ages, drops, etc.
 */
public abstract class BlockCustomCrop extends BlockBush implements IGrowable {
    public BlockCustomCrop(Block.Properties Prop) {
        super(Prop);
    }

    
    // Constant Data
    public abstract IntegerProperty getAgeProperty();       
    /**
     * Must match the largest value getAgeProperty allows, because growth stops and drops switch at
     * this age, and withAge(getMaxAge()) must be a valid state.
     */
    public abstract int getMaxAge();                        

    
    // Canonically Implemented
    public boolean func_196253_a(IBlockState State, BlockItemUseContext Context) {
        // Always false, whatever State and Context hold.
        return false;
    }
    public boolean canBeReplacedByLeaves(IBlockState State, IWorldReaderBase World, BlockPos Pos) {
        // Always false for every state and position.
        return false;
    }

    /* * * * * * * * * * * * *\
     * General Functionality *
    \* * * * * * * * * * * * */

    /**
     * Retrieves the current crop age as an int.
     * @param State - The state to determine the age of
     * @return - The age of this crop
     */
    protected int getAge(IBlockState State) {
        return State.func_177229_b(getAgeProperty());
    }

    /**
     * Converts an age int into its respective blockstate.
     * This does not directly set the blockstate.
     * @param Age - The age to get a blockstate for
     * @return The blockstate
     */
    public IBlockState withAge(int Age) {
        // Built from this.func_176223_P(), so the age is the only value taken from the argument.
        // An Age outside the property's range is not clamped here.
        return this.func_176223_P().func_206870_a(getAgeProperty(), Age);
    }

    /**
     * 
     * @param State - The state to read the age of the block from
     * @return Whether this block is at max age
     */
    public boolean isMaxAge(IBlockState State) {
        // Uses >= rather than ==, so any age at or past getMaxAge counts as mature.
        return State.func_177229_b(getAgeProperty()) >= getMaxAge();
    }


    /* * * * * * * * * * * * *\
     * Interaction Overrides *
    \* * * * * * * * * * * * */
    
    /**
     * Right clicking handling.
     * If enabled in the config, harvests and replants crops that are at max age when right clicked.
     * @param State - The blockstate that was right-clicked
     * @param Side - The face of the block that was right-clicked
     * @return True if the crop was harvested, otherwise false
     */
    public boolean func_196250_a(IBlockState State, World WorldIn, BlockPos Pos, EntityPlayer Player, EnumHand Hand, EnumFacing Side, float HitX, float HitY, float HitZ) {
        // Harvest happens only when all three hold: the crop is mature, WorldIn.field_72995_K is
        // false, and allowRightClickHarvest is on. A younger crop returns false here.
        if(isMaxAge(State) && !WorldIn.field_72995_K &&
            (Boolean) ConfigSpec.MISC.allowRightClickHarvest.get()
        ) {
            // Breaking comes first, so the drops are worked out from the mature state before the
            // age-0 state replaces it at the same Pos.
            WorldIn.func_175655_b(Pos, true);
            WorldIn.func_175656_a(Pos, withAge(0));
            return true;
		}
        return false;
    }

    /* * * * * * * * * * *\
     * Growth Controlling
    \* * * * * * * * * * */

    public void func_196267_b(IBlockState State, World WorldIn, BlockPos Pos, Random Rand) {
        // Returns before any growth roll when this check on Pos fails.
        if(!WorldIn.func_205050_e(Pos, 1)) return;

        // The value read at the position above must be at least 9, or the tick does nothing.
        if(WorldIn.func_201669_a(Pos.func_177984_a(), 0) >= 9) {
            int Age = getAge(State);

            // A mature crop is never rolled again, so the age cannot go past getMaxAge.
            if(Age < getMaxAge()) {
                float Chance = getGrowthChance(this, WorldIn, Pos);
                // The roll is nextInt((int)(20 / Chance) + 1) == 0. With Chance 10 that is
                // nextInt(3), a 1 in 3 chance. With Chance 1 it is nextInt(21), a 1 in 21 chance.
                // The roll result goes to ForgeHooks.onCropsGrowPre, whose answer decides whether
                // the crop grows.
                if(net.minecraftforge.common.ForgeHooks.onCropsGrowPre(WorldIn, Pos, State, Rand.nextInt((int)(20.0F / Chance) + 1) == 0)) {
                    // Moves up exactly one age. onCropsGrowPost is called only after the new state
                    // has been set.
                    WorldIn.func_180501_a(Pos, withAge(Age + 1), 2);
                    net.minecraftforge.common.ForgeHooks.onCropsGrowPost(WorldIn, Pos, State);
                }
            }
        }
    }

    /**
     * Bonemeal usage.
     * If enabled in the config, usage of bonemeal will fully grow this crop.
     * Otherwise bonemeal will grow the crop by 1-3 ages, capped at the max age.
     */
    public void grow(World WorldIn, BlockPos Pos, IBlockState State) {
        int Age;
        // With growOneClick on, one use always sets the crop to full age, whatever its current
        // age.
        if((Boolean) ConfigSpec.MISC.growOneClick.get()) {
            Age = getMaxAge();
        }
        else {
            Age = getAge(State) + getBonemealAgeIncrease(WorldIn);
            int MaxAge = getMaxAge();
            // Caps the overshoot, so age 3 plus 3 gives 4 when getMaxAge is 4.
            if(Age > MaxAge) Age = MaxAge;
        }
        WorldIn.func_180501_a(Pos, withAge(Age), 2);
    }

	/**
	 * Overridable step size for bonemeal. None of the subclasses here override it, so each use
	 * adds 1 to 3 ages.
	 */
	protected int getBonemealAgeIncrease(World WorldIn) {
		return MathHelper.func_76136_a(WorldIn.field_73012_v, 1, 3);
    }

    /**
     * Chance starts at 1.0 and adds a value for each of the 9 positions in the 3x3 square around
     * the soil below Pos. A position scores 0 if it cannot sustain BlockIn, 1 if it can, and 3 if
     * it is also fertile. The 8 outer positions count a quarter of that. With all nine fertile: 1
     * + 3 + 8 × 0.75 = 10.
     */
    protected static float getGrowthChance(Block BlockIn, IBlockReader WorldIn, BlockPos Pos) {
        float Chance = 1.0F;
        BlockPos SoilPos = Pos.func_177977_b();
        for(int i = -1; i <= 1; ++i) {
            for(int j = -1; j <= 1; ++j) {
                float Score = 0.0F;
                IBlockState Neighbor = WorldIn.func_180495_p(SoilPos.func_177982_a(i, 0, j));

                // Casts BlockIn to IPlantable, so a caller must pass a block that implements it.
                if(Neighbor.func_177230_c().canSustainPlant(Neighbor, WorldIn, SoilPos.func_177982_a(i, 0, j), net.minecraft.util.EnumFacing.UP, (IPlantable)BlockIn)) {
                    Score = 1.0F;
                    if(Neighbor.isFertile(WorldIn, SoilPos.func_177982_a(i, 0, j))) {
                        Score = 3.0F;
                    }
                }

                // Only the centre position, straight below the crop, keeps its full value.
                if(i != 0 || j != 0) {
                    Score /= 4.0F;
                }

                Chance += Score;
            }
        }

        BlockPos PosN = Pos.func_177978_c(), PosS = Pos.func_177968_d(), PosW = Pos.func_177976_e(), PosE = Pos.func_177974_f();
        boolean Row = BlockIn == WorldIn.func_180495_p(PosW).func_177230_c() || BlockIn == WorldIn.func_180495_p(PosE).func_177230_c();
        boolean Column = BlockIn == WorldIn.func_180495_p(PosN).func_177230_c() || BlockIn == WorldIn.func_180495_p(PosS).func_177230_c();

        // Row is set by the same block at PosW or PosE, and Column by the same block at PosN or
        // PosS. When both are set, the chance is halved, so 10 becomes 5.
        if(Row && Column) {
            Chance /= 2.0F;
        }
        else {
            // The diagonal corners are checked only when Row and Column are not both set, so Chance
            // is halved at most once.
            boolean Diagonal = BlockIn == WorldIn.func_180495_p(PosW.func_177978_c()).func_177230_c() || 
                BlockIn == WorldIn.func_180495_p(PosE.func_177978_c()).func_177230_c() || 
                BlockIn == WorldIn.func_180495_p(PosE.func_177968_d()).func_177230_c() || 
                BlockIn == WorldIn.func_180495_p(PosW.func_177968_d()).func_177230_c();

            if(Diagonal) {
                Chance /= 2.0F;
            }
        }

        return Chance;
    }

    /**
     * Checks for enough light and a valid soil below the crop.
     */
    public boolean func_196260_a(IBlockState State, IWorldReaderBase WorldIn, BlockPos Pos) {
        IBlockState Soil = WorldIn.func_180495_p(Pos.func_177977_b());
        // Needs a level of at least 8 at Pos, or WorldIn.func_175678_i(Pos) true, and also the
        // block below passing func_200014_a_. Subclasses that override func_200014_a_ change only
        // the soil part of this check.
        return (WorldIn.func_201696_r(Pos) >= 8 || WorldIn.func_175678_i(Pos)) && func_200014_a_(Soil, WorldIn, Pos.func_177977_b());
    }

    /* * * * * * * * * * * * * * * * * * * * * * *\
     * Item and Drops Overrides and Related Code *
    \* * * * * * * * * * * * * * * * * * * * * * */

    /**
     * @return - The ItemProvider to use for seed items
     */
    protected abstract IItemProvider getSeedsItem();

    /**
     * @return - The ItemProvider to use for crop items
     */
    protected abstract IItemProvider getCropsItem();

    /**
     * Provides the drops for this crop.
     * Adds the default drops, then, if the crop is at max age, up to 3 (+Fortune) extra seeds based on current age and RNG.
     */
    @Override
    public void getDrops(IBlockState State, NonNullList<ItemStack> Drops, World world, BlockPos Pos, int Fortune) {
        // Adds the default drops first and then appends to the same list, so the result is the
        // base drops plus the extra seeds.
        super.getDrops(State, Drops, world, Pos, Fortune);
        
        int Age = getAge(State);
        // Falls back to a new Random when world is not a World, for example when it is null.
        Random Rand = (world instanceof World ? ((World)world).field_73012_v : new Random());

        if (Age >= getMaxAge()) {
            for (int i = 0; i < 3 + Fortune; ++i) {
                // Each try succeeds when nextInt(2 × max) <= Age. With max 4 and Age 4 that is 5
                // values out of 0 to 7, so 5 in 8. With Fortune 0 there are 3 tries.
                if (Rand.nextInt(2 * getMaxAge()) <= Age) {
                    Drops.add(new ItemStack(getSeedsItem(), 1));
                }
            }
        }
    }

    @Override
    public IItemProvider func_199769_a(IBlockState State, World WorldIn, BlockPos Pos, int Fortune) {
        // Mature crops give the crop item, and every younger age gives the seed item.
        return isMaxAge(State) ? getCropsItem() : getSeedsItem();
    }

    @Override
    public ItemStack func_185473_a(IBlockReader WorldIn, BlockPos Pos, IBlockState State) {
        // Always the seed item, whatever the age.
        return new ItemStack(getSeedsItem());
    }

    /* * * * * * * * * * * * * * *\
     * Bonemeal Interaction Related
    \* * * * * * * * * * * * * * */

    /**
     * Determines if this block is bonemealable. As long as the block is not at max age, it accepts bonemeal.
     * @return True if not at max age.
     */
    @Override
    public boolean func_176473_a(IBlockReader WorldIn, BlockPos Pos, IBlockState State, boolean isClient) {
        // Once the crop is mature it refuses bonemeal, so grow is never reached at full age
        // through this path.
        return !isMaxAge(State);
    }

    /**
     * @return true - Always bonemealable
     */
    @Override
    public boolean func_180670_a(World WorldIn, Random Rand, BlockPos Pos, IBlockState State) {
        // Always true, so every accepted bonemeal use leads to grow.
        return true;
    }

    /**
     * Grow handling for bonemeal.
     */
    @Override
    public void func_176474_b(World WorldIn, Random Rand, BlockPos Pos, IBlockState State) {
        grow(WorldIn, Pos, State);
    }
    
    /**
     * Applies the AgeProperty to this object
     */
    @Override
    protected void func_206840_a(StateContainer.Builder<Block, IBlockState> Builder) {
        // Only the age property is registered, so every state of these blocks differs by age
        // alone.
        Builder.func_206894_a(getAgeProperty());
    }
}
