/*
 * A water plant that grows through four ages while it sits in water on one of four allowed ground
 * blocks. It extends BlockLiquid but carries its own AGE property, always sets field_176367_b to
 * 15, and stores only the age in metadata. Each random tick runs the inherited logic first,
 * removes the plant if the ground or the water above is gone, and otherwise rolls for growth with
 * odds from getGrowthChance. Only a fully grown plant adds ALGUE stacks beyond the inherited
 * drops.
 */
package dav.mod.objects.blocks.crop;

import dav.mod.LotsOfFoodRev;
import dav.mod.init.BlockInit;
import dav.mod.init.ItemInit;
import dav.mod.util.interfaces.IHasModel;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;

public class BlockAlgue extends BlockLiquid implements IPlantable, IHasModel
{
	/**
	 * AGE and MAX_AGE must agree, because CROPS_AABB and getDrops both rely on 3 being the top
	 * age.
	 */
	public static final PropertyInteger AGE = PropertyInteger.func_177719_a("age", 0, 3);
	public static final int MAX_AGE = 3;

	/**
	 * One box per age, indexed by the age value, rising from 0.2 to 0.5 of a block in height.
	 */
	private static final AxisAlignedBB[] CROPS_AABB = new AxisAlignedBB[]
	{
			new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.2D, 1.0D),
			new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.3D, 1.0D),
			new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.4D, 1.0D),
			new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.5D, 1.0D)
	};

	public BlockAlgue(String Name)
	{
		super(Material.field_151586_h);
		// The default state is age 0 with field_176367_b at 15, the same value withAge and
		// func_176203_a always set.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(AGE, 0).func_177226_a(field_176367_b, 15));
		this.func_149675_a(true);
		this.func_149647_a(LotsOfFoodRev.Tabs.DEBUG);
		this.func_149663_c(Name);
		this.setRegistryName(Name);
		this.func_149672_a(SoundType.field_185850_c);
		this.func_149711_c(0.0F);
		this.func_149649_H();
		BlockInit.BLOCKS.add(this);
		ItemInit.ITEMS.add(new ItemBlock(this).setRegistryName(this.getRegistryName()));
	}

	@Override
	public EnumBlockRenderType func_149645_b(IBlockState State)
	{
		return EnumBlockRenderType.MODEL;
	}

	@SuppressWarnings("deprecation")
	private boolean hasWaterOnTop(World WorldIn, BlockPos Pos)
	{
		// Compares the material of the block directly above with the material the constructor
		// passes to super.
		return WorldIn.func_180495_p(Pos.func_177984_a()).func_185904_a() == Material.field_151586_h;
	}

	@SuppressWarnings("deprecation")
	public AxisAlignedBB func_185496_a(IBlockState State, IBlockAccess Source, BlockPos Pos)
	{
		return CROPS_AABB[State.func_177229_b(this.AGE)];
	}

	public IBlockState withAge(int Age)
	{
		return this.func_176223_P().func_177226_a(this.AGE, Age).func_177226_a(field_176367_b, 15);
	}

	public boolean func_176209_a(IBlockState State, boolean HitIfLiquid)
	{
		return true;
	}

	protected PropertyInteger getAgeProperty() {
		return this.AGE;
	}

	public int getMaxAge() {
		return MAX_AGE;
	}

	protected int getAge(IBlockState State) {
		return State.func_177229_b(this.getAgeProperty());
	}

	/**
	 * Metadata holds only the age, 0 to 3. field_176367_b is not stored and comes back as 15.
	 */
	public IBlockState func_176203_a(int Meta)
	{
		return this.func_176223_P().func_177226_a(this.AGE, Meta).func_177226_a(field_176367_b, 15);
	}

	public int func_176201_c(IBlockState State) {
		return State.func_177229_b(this.AGE);
	}

	protected BlockStateContainer func_180661_e()
	{
		// field_176367_b is listed beside AGE because every state this class builds sets it.
		return new BlockStateContainer(this, this.AGE, field_176367_b);
	}

	public void func_180645_a(World WorldIn, BlockPos Pos, IBlockState State, Random Rand)
	{
		super.func_180645_a(WorldIn, Pos, State, Rand);

		// Ground and water are checked again on every tick. If either is gone, the plant goes
		// through func_175655_b with true, its space becomes the default state of
		// Blocks.field_150358_i, and the tick ends before any growth.
		if (!this.canSustainBush(WorldIn.func_180495_p(Pos.func_177977_b())) || !this.hasWaterOnTop(WorldIn, Pos))
		{
			WorldIn.func_175655_b(Pos, true);
			WorldIn.func_175656_a(Pos, Blocks.field_150358_i.func_176223_P());
			return;
		}

		int CurrentAge = this.getAge(State);

		if (CurrentAge < getMaxAge())
		{
			float Chance = getGrowthChance(this, WorldIn, Pos);

			// The odds are 1 in (int)(25 / Chance) + 1. With Chance = 1 that is 1 in 26; with the
			// top Chance of 7 it is (int)3.57 + 1 = 4, so 1 in 4. The roll is passed to
			// ForgeHooks.onCropsGrowPre, whose result decides.
			if (net.minecraftforge.common.ForgeHooks.onCropsGrowPre(WorldIn, Pos, State, Rand.nextInt((int)(25.0F / Chance) + 1) == 0))
			{
				WorldIn.func_180501_a(Pos, this.withAge(CurrentAge + 1), 2);
				// The hook receives the state from before the change and the state read back after
				// the new age is set.
				net.minecraftforge.common.ForgeHooks.onCropsGrowPost(WorldIn, Pos, State, WorldIn.func_180495_p(Pos));
			}
		}
	}

	private float getGrowthChance(Block BlockIn, World WorldIn, BlockPos Pos)
	{
		float Chance = 1.0F;
		BlockPos SoilPos = Pos.func_177977_b();

		// Scans the 3 by 3 layer one block below. Each Blocks.field_150355_j adds 2 directly
		// beneath and 0.5 elsewhere, so the total runs from 1 to 1 + 2 + 8 × 0.5 = 7.
		for (int dx = -1; dx <= 1; ++dx)
		{
			for (int dz = -1; dz <= 1; ++dz)
			{
				float Score = 0.0F;
				IBlockState Neighbor = WorldIn.func_180495_p(SoilPos.func_177982_a(dx, 0, dz));

				if (Neighbor.func_177230_c() == Blocks.field_150355_j)
				{
					Score = 2.0F;
				}

				if (dx != 0 || dz != 0)
				{
					Score /= 4.0F;
				}

				Chance += Score;
			}
		}

		BlockPos PosN = Pos.func_177978_c();
		BlockPos PosS = Pos.func_177968_d();
		BlockPos PosW = Pos.func_177976_e();
		BlockPos PosE = Pos.func_177974_f();
		boolean Row = BlockIn == WorldIn.func_180495_p(PosW).func_177230_c() || BlockIn == WorldIn.func_180495_p(PosE).func_177230_c();
		boolean Column = BlockIn == WorldIn.func_180495_p(PosN).func_177230_c() || BlockIn == WorldIn.func_180495_p(PosS).func_177230_c();

		// Halves the chance once when this block stands both east or west and north or south, or
		// else when any diagonal neighbour is this block. A match on one axis alone leaves the
		// chance unchanged.
		if (Row && Column)
		{
			Chance /= 2.0F;
		}
		else
		{
			boolean Diagonal = BlockIn == WorldIn.func_180495_p(PosW.func_177978_c()).func_177230_c()
					|| BlockIn == WorldIn.func_180495_p(PosE.func_177978_c()).func_177230_c()
					|| BlockIn == WorldIn.func_180495_p(PosE.func_177968_d()).func_177230_c()
					|| BlockIn == WorldIn.func_180495_p(PosW.func_177968_d()).func_177230_c();

            if (Diagonal)
            {
                Chance /= 2.0F;
            }
		}

		return Chance;
	}

	public boolean func_149730_j(IBlockState State)
	{
		return false;
	}

	public boolean func_149662_c(IBlockState State)
	{
		return false;
	}

	protected boolean canSustainBush(IBlockState State)
	{
		Block BlockIn = State.func_177230_c();
		// Only these four blocks can hold the plant. func_176196_c, the random tick and
		// func_189540_a all use this list.
		return BlockIn == Blocks.field_150354_m || BlockIn == Blocks.field_150346_d || BlockIn == Blocks.field_150351_n || BlockIn == Blocks.field_150435_aG;
    }

	public boolean func_176196_c(World WorldIn, BlockPos Pos)
	{
		IBlockState State = WorldIn.func_180495_p(Pos.func_177977_b());
		return this.canSustainBush(State) && this.hasWaterOnTop(WorldIn, Pos);
	}

	public void func_189540_a(IBlockState State, World WorldIn, BlockPos Pos, Block BlockIn, BlockPos FromPos)
	{
		IBlockState Ground = WorldIn.func_180495_p(Pos.func_177977_b());

		// Same removal as in the random tick, but it runs whenever func_189540_a is called instead
		// of waiting for a tick.
		if (!this.canSustainBush(Ground) || !this.hasWaterOnTop(WorldIn, Pos))
		{
			WorldIn.func_175655_b(Pos, true);
			WorldIn.func_175656_a(Pos, Blocks.field_150358_i.func_176223_P());
		}
    }

	public int func_149745_a(Random Rand)
	{
		return 1;
	}

	public Item func_180660_a(IBlockState State, Random Rand, int Fortune)
	{
		return ItemInit.ALGUE;
	}

	public void getDrops(NonNullList<ItemStack> Drops, IBlockAccess WorldIn, BlockPos Pos, IBlockState State, int Fortune)
	{
		super.getDrops(Drops, WorldIn, Pos, State, Fortune);
		int Age = this.getAge(State);
		// Uses the world's own random when a World is given, otherwise a new Random.
		Random Rand = WorldIn instanceof World ? ((World)WorldIn).field_73012_v : new Random();

		if (Age >= getMaxAge())
		{
			// Only at age 3. There are 3 + Fortune rolls, and each adds one ALGUE when nextInt(6)
			// <= 3, a 4 in 6 chance, so Fortune 0 adds 2 stacks on average.
			for (int i = 0; i < 3 + Fortune; ++i)
			{
				if (Rand.nextInt(2 * getMaxAge()) <= Age)
				{
					Drops.add(new ItemStack(this.func_180660_a(State, Rand, Fortune), 1, 0));
				}
			}
		}
	}

	public ItemStack getPickBlock(IBlockState State, RayTraceResult Target, World World, BlockPos Pos, EntityPlayer Player)
	{
		return new ItemStack(ItemInit.ALGUE);
    }

	public net.minecraftforge.common.EnumPlantType getPlantType(IBlockAccess World, BlockPos Pos) { return net.minecraftforge.common.EnumPlantType.Water; }
	public IBlockState getPlant(IBlockAccess World, BlockPos Pos)
	{
        IBlockState state = World.func_180495_p(Pos);
        // Falls back to the default state, age 0, when another block occupies Pos.
        if (state.func_177230_c() != this) return this.func_176223_P();
        return state;
    }

	@Override
	public void registerModels()
	{
		LotsOfFoodRev.proxy.registerModel(Item.func_150898_a(this), 0);
	}

}
