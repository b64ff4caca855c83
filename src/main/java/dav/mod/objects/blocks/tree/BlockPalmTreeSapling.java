/*
 * Defines a palm sapling that grows only on sand, in two steps: a growth attempt first moves stage
 * 0 to stage 1, and the next one tries to place a palm tree. Random ticks and bone meal both go
 * through func_176474_b. generateTree clears the sapling before running WorldGenPalm and restores
 * it if generation fails. STAGE is saved in bit 3 of the block metadata.
 */
package dav.mod.objects.blocks.tree;

import dav.mod.LotsOfFoodRev;
import dav.mod.init.BlockInit;
import dav.mod.init.ItemInit;
import dav.mod.util.interfaces.IHasModel;
import dav.mod.world.gen.tree.WorldGenPalm;

import java.util.Random;

import net.minecraft.block.BlockBush;
import net.minecraft.block.IGrowable;
import net.minecraft.block.SoundType;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;
import net.minecraftforge.event.terraingen.TerrainGen;

public class BlockPalmTreeSapling extends BlockBush implements IHasModel, IGrowable {
	/**
	 * Two stages: 0 is a fresh sapling, and 1 is ready to become a tree on the next growth
	 * attempt.
	 */
	public static final PropertyInteger STAGE = PropertyInteger.func_177719_a("stage", 0, 1);
	protected static final AxisAlignedBB SAPLING_AABB = new AxisAlignedBB(0.1F, 0.0F, 0.1F, 0.9F, 0.8F, 0.9F);

	public BlockPalmTreeSapling(String name) {
		this.func_149663_c(name);
		this.setRegistryName(name);
		this.func_149647_a(LotsOfFoodRev.Tabs.BLOCKS_TAB);
		this.func_149672_a(SoundType.field_185850_c);
		// Turns on random ticks, which drive natural growth in func_180650_b.
		this.func_149675_a(true);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(STAGE, 0));

		BlockInit.BLOCKS.add(this);
		ItemInit.ITEMS.add(new ItemBlock(this).setRegistryName(this.getRegistryName()));
	}

	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
		return SAPLING_AABB;
	}

	public AxisAlignedBB func_180646_a(IBlockState blockstate, IBlockAccess WorldIn, BlockPos pos) {
		// Returns the shared null box, so the sapling has no collision while its selection box
		// stays SAPLING_AABB.
		return field_185506_k;
	}

	@Override
	protected boolean func_185514_i(IBlockState state) {
		return state.func_177230_c() == Blocks.field_150354_m;
	}

	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos) {
		// Placement checks only that the block below is sand; light and water are not considered.
		return worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() == Blocks.field_150354_m;
	}

	/**
	 * Convert the given metadata into a IBlockState for this Block
	 */
	public IBlockState func_176203_a(int meta) {
		// Reads STAGE from bit 3. Example: meta 8 gives (8 & 8) >> 3 = 1, and meta 0 gives stage
		// 0.
		return this.func_176223_P().func_177226_a(STAGE, (meta & 8) >> 3);
	}

	/**
	 * Convert the BlockState into the correct metadata value
	 */
	public int func_176201_c(IBlockState state) {
		int meta = 0;
		// Inverse of func_176203_a: stage 1 becomes 1 << 3 = 8, stage 0 becomes 0.
		meta = meta | state.func_177229_b(STAGE) << 3;
		return meta;
	}

	@Override
	public void func_180650_b(World World, BlockPos Pos, IBlockState state,Random Rand)
    {
        if (!World.field_72995_K)
        {
            super.func_180650_b(World, Pos, state, Rand);
            // Returns early if the surrounding blocks within a radius of 1 are not loaded.
            if (!World.func_175697_a(Pos, 1)) { return; }
            // Growth needs light level 9 or more at the sapling, and then has a 1 in 7 chance on
            // each random tick.
            if (World.func_175671_l(Pos) >= 9 && Rand.nextInt(7) == 0)
            {
                func_176474_b(World, Rand, Pos, state);
            }
        }
    }

	public void generateTree(World World, BlockPos Pos, IBlockState state, Random Rand)
	{
	        // Terrain-generation event listeners can cancel growth; the sapling is then left
	        // unchanged.
	        if (!TerrainGen.saplingGrowTree(World, Rand, Pos)) { return; }
	       
	        WorldGenerator WorldGen = new WorldGenPalm();
            IBlockState air = Blocks.field_150350_a.func_176223_P();
            // The sapling is replaced with air first so the generator can use its position.
            World.func_180501_a(Pos, air, 4);
            // Put the sapling back if the tree could not be generated
            if (!WorldGen.func_180709_b(World, Rand, Pos))
            {
            	World.func_180501_a(Pos, state, 4);
            }
       
    }
	

	@Override
	public void registerModels() {
		LotsOfFoodRev.proxy.registerModel(Item.func_150898_a(this), 0);

	}

	@Override
	public boolean func_176473_a(World WorldIn, BlockPos Pos, IBlockState State, boolean isClient) {
		// Always true, so bone meal can be applied at either stage.
		return true;
	}

	@Override
	public boolean func_180670_a(World WorldIn, Random Rand, BlockPos Pos, IBlockState State) {
		// Uses the world's random rather than Rand, so each bone meal use has a 45% chance of
		// advancing growth.
		return WorldIn.field_73012_v.nextFloat() < 0.45D;
	}

	@Override
	public void func_176474_b(World WorldIn, Random Rand, BlockPos Pos, IBlockState State) {
		if (State.func_177229_b(STAGE) == 0) {
			// Cycling STAGE from 0 gives 1, so the first successful attempt only advances the
			// stage.
			WorldIn.func_180501_a(Pos, State.func_177231_a(STAGE), 4);
		} else {
			this.generateTree(WorldIn, Pos, State, Rand);
		}

	}
	
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, STAGE);
	}
}
