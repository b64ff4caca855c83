/*
 * Runs the lower half of a two-block corn plant: the bottom ages from 0 to 4 and keeps a
 * BlockInit.CORN_BUSH_TOP block above it in step. Each growth step, whether from the random tick
 * or from bonemeal, first writes the bottom's new age and then calls updateTop, which places a top
 * one age lower. Both growth and placement need the space above to be air or already the top
 * block. Breaking the bottom through func_176206_d also breaks the top.
 */
package dav.mod.objects.block.crop;

import dav.mod.init.BlockInit;
import dav.mod.init.ItemInit;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.state.IntegerProperty;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

public class CornCrop extends CropBushBlock {

	public static final IntegerProperty AGE_4 = IntegerProperty.func_177719_a("age", 0, 4);
	public static final int MAX_AGE = 4;

	/**
	 * These are the outlines for ages 0 to 4. From age 1 on, the box reaches the full block height
	 * or slightly beyond it.
	 */
	private static final VoxelShape[] CROPS_SHAPE = new VoxelShape[] {
			Block.func_208617_a(4D, 0D, 4D, 12D, 12D, 12D), 
			Block.func_208617_a(3D, 0D, 3D, 13D, 16D, 13D), 
			Block.func_208617_a(3D, 0D, 3D, 13D, 16.5D, 13D),
			Block.func_208617_a(3D, 0D, 3D, 13D, 16.5D, 13D),
			Block.func_208617_a(3D, 0D, 3D, 13D, 16.5D, 13D)};

	public CornCrop(Properties Prop) {
		super(Prop);
	}

	@Override
	public VoxelShape func_220053_a(BlockState State, IBlockReader World, BlockPos Pos, ISelectionContext Context) {
		return CROPS_SHAPE[State.func_177229_b(getAgeProperty())];
	}

	@Override
	protected boolean func_200014_a_(BlockState State, IBlockReader View, BlockPos Pos) {
		return State.func_177230_c() == Blocks.field_196658_i || State.func_177230_c() == Blocks.field_150346_d;
	}

	@Override
	public void func_176206_d(IWorld World, BlockPos Pos, BlockState State) {
		// Only a CORN_BUSH_TOP directly above is removed, with drops; any other block above is
		// left alone.
		if (World.func_180495_p(Pos.func_177984_a()).func_177230_c() == BlockInit.CORN_BUSH_TOP) {
			World.func_175655_b(Pos.func_177984_a(), true);
		}
	}

	@Override
	public boolean func_196260_a(BlockState State, IWorldReader World, BlockPos Pos) {
		// On top of the inherited light and floor test, the space above must be free or hold the
		// top half. A solid block above therefore blocks both placing and keeping the bottom.
		return super.func_196260_a(State, World, Pos) && isCornOrCanGrow(World, Pos.func_177984_a());
	}

	@Override
	public void func_196267_b(BlockState State, World world, BlockPos Pos, Random Rand) {
		if (!world.isAreaLoaded(Pos, 1))
			return;
		if (world.func_201669_a(Pos, 0) >= 9) {
			int Age = this.getAge(State);
			if (Age < this.getMaxAge()) {
				float Chance = getGrowthChance(this, world, Pos);
				// The space check runs first, so a blocked top stops growth before the Forge
				// pre-growth event fires. With a chance of 1.0, the roll is nextInt(26) == 0,
				// which is about 1 in 26.
				if (this.isCornOrCanGrow(world, Pos.func_177984_a())
						&& ForgeHooks.onCropsGrowPre(world, Pos, State, Rand.nextInt((int) (25.0F / Chance) + 1) == 0)) {
					world.func_180501_a(Pos, this.withAge(Age + 1), 2);
					// This call must follow the bottom's update, because updateTop rereads the
					// bottom's age from the world.
					this.updateTop(world, Pos, Rand);
					ForgeHooks.onCropsGrowPost(world, Pos, State);
				}
			}
		}
	}

	private void updateTop(World WorldIn, BlockPos Pos, Random Rand) {
		int Age = getAge(WorldIn.func_180495_p(Pos));
		// The top's age is the bottom's age minus one. A bottom at 1 gives a top at 0, and a
		// bottom at 4 gives a top at 3. At bottom age 0, nothing is placed above.
		if (Age >= 1) {
			WorldIn.func_180501_a(Pos.func_177984_a(), BlockInit.CORN_BUSH_TOP.func_176223_P()
					.func_206870_a(CornTopCrop.AGE_3, Age - 1), 2);
		}
	}

	private boolean isCornOrCanGrow(IBlockReader WorldIn, BlockPos Pos) {
		return (WorldIn.func_180495_p(Pos).func_177230_c() == BlockInit.CORN_BUSH_TOP)
				|| (WorldIn.func_180495_p(Pos)).isAir(WorldIn, Pos);
	}

	@Override
	public IntegerProperty getAgeProperty() {
		return AGE_4;
	}

	@Override
	public int getMaxAge() {
		return MAX_AGE;
	}

	@Override
	protected IItemProvider getSeedsItem() {
		return ItemInit.CORN;
	}

	@Override
	public boolean func_176473_a(IBlockReader World, BlockPos Pos, BlockState State, boolean isClient) {
		// Bonemeal is refused when the crop is mature, or when something other than the top half
		// occupies the space above.
		return !this.isMaxAge(State) && isCornOrCanGrow(World, Pos.func_177984_a());
	}

	@Override
	public void func_176474_b(World World, Random Rand, BlockPos Pos, BlockState State) {
		// grow may raise the age by several steps at once; updateTop then sets the top to match
		// the final age.
		this.grow(World, Pos, State);
		this.updateTop(World, Pos, Rand);
	}
	
	
}
