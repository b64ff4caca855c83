/*
 * Serves as the base for the bush crops: subclasses supply the age property, maximum age, floor
 * rule and seed item, and this class turns them into a block that ages from 0 up to that maximum.
 * Random ticks roll against a chance computed from the soil and same-crop neighbours, and each
 * success advances the age by one step. Bonemeal goes through grow, which either jumps by a random
 * amount or goes straight to the maximum, clamped to getMaxAge. A mature crop can be right-click
 * harvested when the config allows, and a Ravager breaks it when mob griefing permits.
 */
package dav.mod.objects.block.crop;

import dav.mod.config.ConfigSpec;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.BushBlock;
import net.minecraft.block.FarmlandBlock;
import net.minecraft.block.IGrowable;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.RavagerEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.ForgeEventFactory;

public abstract class CropBushBlock extends BushBlock implements IGrowable
{

	/**
	 * Default constructor
	 * 
	 * @param Prop
	 *            the properties of the crop bush
	 */
	public CropBushBlock(Properties Prop) {
		super(Prop);
		// Age 0 becomes the default state. getAgeProperty is called here before any subclass
		// constructor body runs, so it must return a static field, as every shown subclass does.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(getAgeProperty(), 0));
	}

	@Override
	public boolean func_220051_a(BlockState State, World world, BlockPos Pos, PlayerEntity Player, Hand hand, BlockRayTraceResult Hit) {
		if(isMaxAge(State) && !world.field_72995_K && ConfigSpec.MISC.allowRightClickHarvest.get()) {
			world.func_175655_b(Pos, true);
			// Breaking with drops and then placing withAge(0) on the same spot replants the crop
			// in place.
			world.func_175656_a(Pos, withAge(0));
			return true;
		}else {
			return false;
		}
	}
	
	@Override
	public boolean canBeReplacedByLeaves(BlockState State, IWorldReader World, BlockPos Pos) {
		return false;
	}
	
	@Override
	public boolean canBeReplacedByLogs(BlockState State, IWorldReader World, BlockPos Pos) {
		return false;
	}


	
	@Override
	public boolean func_196253_a(BlockState State, BlockItemUseContext Context) {
		return false;
	}


	public abstract IntegerProperty getAgeProperty();

	public abstract int getMaxAge();

	protected int getAge(BlockState State) {
		return State.func_177229_b(this.getAgeProperty());
	}

	public BlockState withAge(int Age) {
		return this.func_176223_P().func_206870_a(this.getAgeProperty(), Age);
	}

	public boolean isMaxAge(BlockState State) {
		// Using >= rather than == means any age at or past getMaxAge counts as mature.
		return State.func_177229_b(this.getAgeProperty()) >= this.getMaxAge();
	}

	public void func_196267_b(BlockState State, World world, BlockPos Pos, Random Rand) {
		if(!world.isAreaLoaded(Pos, 1)) return;
		// Growth is tried only when the nearby area is loaded and world.func_201669_a(Pos, 0) is
		// at least 9. Fully grown crops skip the roll.
		if(world.func_201669_a(Pos, 0) >= 9) {
			int Age = this.getAge(State);
			if(Age < this.getMaxAge()) {
				float Chance = getGrowthChance(this, world, Pos);
				// A lower chance value makes growth rarer. With Chance = 10, (int)2.5 + 1 = 3, so
				// nextInt(3) == 0 succeeds one time in three; with Chance = 1 it succeeds one time in
				// 26. Forge event handlers may override this roll.
				if(ForgeHooks.onCropsGrowPre(world, Pos, State, Rand.nextInt((int) (25.0F / Chance) + 1) == 0)){
					world.func_180501_a(Pos, this.withAge(Age + 1), 2);
					ForgeHooks.onCropsGrowPost(world, Pos, State);
				}
			}
		}
	}

	public void grow(World WorldIn, BlockPos Pos, BlockState State) {
		int Age;
		// With growOneClick set, a single bonemeal makes the crop mature. Otherwise the age rises
		// by getBonemealAgeIncrease and is clamped: age 3 plus a rise of 4 gives 7, which becomes
		// 4.
		if ( ConfigSpec.MISC.growOneClick.get())
			Age = this.getMaxAge();
		else {
			Age = this.getAge(State) + this.getBonemealAgeIncrease(WorldIn);
			int MaxAge = this.getMaxAge();
			if (Age > MaxAge) {
				Age = MaxAge;
			}
		}
		WorldIn.func_180501_a(Pos, this.withAge(Age), 2);
	}

	protected int getBonemealAgeIncrease(World world) {
		return MathHelper.func_76136_a(world.field_73012_v, 2, 5);
	}

	/**
	 * The chance starts at 1 and adds points for each block in the 3x3 around and including the
	 * soil. Blocks.field_150458_ak scores 1, or 3 when its FarmlandBlock.field_176531_a value is
	 * above 0, and the eight outer blocks score a quarter of that. Nine such blocks with values
	 * above 0 give 1 + 3 + 8 × 0.75 = 10.
	 */
	protected static float getGrowthChance(Block BlockIn, IBlockReader World, BlockPos Pos) {
		float Chance = 1.0F;
		BlockPos Soil = Pos.func_177977_b();
		for (int i = -1; i <= 1; ++i) {
			for (int j = -1; j <= 1; ++j) {
				float Score = 0.0F;
				BlockState State = World.func_180495_p(Soil.func_177982_a(i, 0, j));

				if (State.func_177230_c() == Blocks.field_150458_ak) {
					Score = 1.0F;
					if (State.func_177229_b(FarmlandBlock.field_176531_a) > 0) {
						Score = 3.0F;
					}
				}
				if (i != 0 || j != 0) {
					Score /= 4.0F;
				}
				Chance += Score;
			}
		}
		BlockPos PosN = Pos.func_177978_c();
		BlockPos PosS = Pos.func_177968_d();
		BlockPos PosW = Pos.func_177976_e();
		BlockPos PosE = Pos.func_177974_f();
		boolean Row = BlockIn == World.func_180495_p(PosW).func_177230_c()
				|| BlockIn == World.func_180495_p(PosE).func_177230_c();
		boolean Column = BlockIn == World.func_180495_p(PosN).func_177230_c()
				|| BlockIn == World.func_180495_p(PosS).func_177230_c();
		// The chance is halved if the same crop lies both west or east and north or south. Failing
		// that, the same crop on any diagonal halves it instead. It is halved at most once, so 10
		// becomes 5.
		if (Row && Column) {
			Chance /= 2.0F;
		} else {
			boolean Diagonal = BlockIn == World.func_180495_p(PosW.func_177978_c()).func_177230_c()
					|| BlockIn == World.func_180495_p(PosE.func_177978_c()).func_177230_c()
					|| BlockIn == World.func_180495_p(PosE.func_177968_d()).func_177230_c()
					|| BlockIn == World.func_180495_p(PosW.func_177968_d()).func_177230_c();
			if (Diagonal) {
				Chance /= 2.0F;
			}
		}
		return Chance;
	}
	
	@Override
	public boolean func_196260_a(BlockState State, IWorldReader World, BlockPos pos) {
		// Placement and survival need world.func_201669_a(pos, 0) of at least 8 or func_217337_f
		// to be true. The block below must also pass the subclass's func_200014_a_.
		return ( World.func_201669_a(pos, 0) >= 8 || World.func_217337_f(pos))
				&& this.func_200014_a_(World.func_180495_p(pos.func_177977_b()), World, pos.func_177977_b());
	}

	@Override
	public void func_196262_a(BlockState State, World world, BlockPos Pos, Entity entity) {
		// Only a RavagerEntity breaks the crop on contact, and only if the Forge mob griefing
		// event allows it.
		if(entity instanceof RavagerEntity && ForgeEventFactory.getMobGriefingEvent(world, entity)) {
			world.func_175655_b(Pos, true);
		}
	}

	protected abstract IItemProvider getSeedsItem();

	public ItemStack func_185473_a(IBlockReader World, BlockPos Pos, BlockState State) {
		return new ItemStack(this.getSeedsItem());
	}

	public boolean func_176473_a(IBlockReader World, BlockPos Pos, BlockState State, boolean isClient) {
		return !this.isMaxAge(State);
	}

	public boolean func_180670_a(World World, Random Rand, BlockPos Pos, BlockState State) {
		return true;
	}

	public void func_176474_b(World World, Random Rand, BlockPos Pos, BlockState State) {
		this.grow(World, Pos, State);
	}

	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		// Registers whichever age property the subclass returns, so each crop's states carry that
		// crop's own age range.
		builder.func_206894_a(getAgeProperty());
	}
}
