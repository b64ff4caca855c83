/*
 * Scatters the mod's plants, algae and a rare structure over newly generated chunks in dimension
 * 0. The forge entry point calls three helpers, each of which draws random positions in or near
 * the chunk and rolls a float against a per-feature chance before running the feature's generator.
 * Surface plants are limited to a given biome set and height band; algae use a fixed band with a
 * boosted chance in one biome. The structure instead scans a column downward for ground, using
 * calculateGenerationHeight and isGround.
 */
package dav.mod.world.gen;

import com.google.common.collect.Sets;

import dav.mod.world.gen.feature.WorldGenAlgue;
import dav.mod.world.gen.feature.WorldGenCoffee;
import dav.mod.world.gen.feature.WorldGenCorn;
import dav.mod.world.gen.feature.WorldGenStrawberry;
import dav.mod.world.gen.structure.WorldGenSweetHouse;
import dav.mod.world.gen.tree.WorldGenPalm;

import java.util.Random;
import java.util.Set;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Biomes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraft.world.gen.feature.WorldGenerator;
import net.minecraftforge.fml.common.IWorldGenerator;

public class BushWorldGen implements IWorldGenerator {
	private final WorldGenerator Palm = new WorldGenPalm();
	private final WorldGenerator Strawberry = new WorldGenStrawberry();
	private final WorldGenerator Corn = new WorldGenCorn();
	private final WorldGenerator Coffee = new WorldGenCoffee();
	
	private final WorldGenerator Algue = new WorldGenAlgue();
	private final WorldGenerator SweetHouse = new WorldGenSweetHouse();

	@Override
	public void generate(Random Rand, int ChunkX, int ChunkZ, World WorldIn, IChunkGenerator ChunkGen, IChunkProvider ChunkProvider) {
		if (WorldIn.field_73011_w.getDimension() == 0) {
			// Argument order is height band, per-attempt chance, then the allowed biomes; for
			// example the palm gets 16 tries at y 65 to 90, each placing with chance 0.95.
			generate(Palm, WorldIn, Rand, ChunkX, ChunkZ, 65, 90, 0.95F, Biomes.field_76787_r);
			generate(Strawberry, WorldIn, Rand, ChunkX, ChunkZ, 50, 120, 0.045F, Biomes.field_76767_f, Biomes.field_76785_t, Biomes.field_150585_R, Biomes.field_185444_T, Biomes.field_185430_ab);
			generate(Corn, WorldIn, Rand, ChunkX, ChunkZ, 40, 100, 0.15F, Biomes.field_76782_w, Biomes.field_150574_L, Biomes.field_76792_x, Biomes.field_185446_X, Biomes.field_185447_Y);
			generate(Coffee, WorldIn, Rand, ChunkX, ChunkZ, 55, 150, 0.07F, Biomes.field_150588_X, Biomes.field_150587_Y, Biomes.field_185435_ag);
			
			generateUnderwater(Algue, WorldIn, Rand, ChunkX, ChunkZ, 0.4F);
			generateStructure(SweetHouse, WorldIn, Rand, ChunkX, ChunkZ, 0.00045F);
		}
	}
	
	/**
	 * Biomes is a varargs set of allowed biomes; a position outside it is skipped without using
	 * the chance roll.
	 */
	private static void generate(WorldGenerator Gen, World WorldIn, Random Rand, int ChunkX, int ChunkZ, int minHeight, int maxHeight, float Chance, Biome... Biomes) {
		if (WorldIn.func_72912_H().func_76089_r()) {
			Set<Biome> SpawnValid = Sets.newHashSet(Biomes);
			
			for (int i = 0; i < 16; i++) {
				int heightDiff = maxHeight - minHeight + 1;
				// The X and Z offsets run 10 to 24, so for ChunkX = 2 X falls in 42 to 56, partly
				// in the next chunk; Y spans minHeight to maxHeight inclusive.
				BlockPos Pos = new BlockPos(ChunkX * 16 + 10 + Rand.nextInt(15), minHeight + Rand.nextInt(heightDiff), ChunkZ * 16 + 10 + Rand.nextInt(15));
				if (minHeight < 0) Pos = WorldIn.func_175645_m(Pos);

				Biome BiomeIn = WorldIn.field_73011_w.getBiomeForCoords(Pos);

				if (SpawnValid.contains(BiomeIn)) {
					if (Rand.nextFloat() < Chance) Gen.func_180709_b(WorldIn, Rand, Pos);	
				} 
			}
		}
	}
	
	private static void generateUnderwater(WorldGenerator Gen, World WorldIn, Random Rand, int ChunkX, int ChunkZ, float Chance) {
		if (WorldIn.func_72912_H().func_76089_r()) {
			for (int i = 0; i < 16; i++) {
				// X and Z offsets run 8 to 22 and Y runs 30 to 74.
				BlockPos Pos = new BlockPos(ChunkX * 16 + 8 + Rand.nextInt(15), 30 + Rand.nextInt(45), ChunkZ * 16 + 8 + Rand.nextInt(15));
				Biome BiomeIn = WorldIn.func_180494_b(Pos);
				
				// Chance is overwritten rather than used per attempt, so after the first hit in
				// that biome the 0.65 holds for every later attempt in this chunk.
				if (BiomeIn == Biomes.field_76781_i) Chance = 0.65F;
				if (Rand.nextFloat() < Chance) Gen.func_180709_b(WorldIn, Rand, Pos);	
			}
		}
	}
	
	private static void generateStructure(WorldGenerator Gen, World WorldIn, Random Rand, int ChunkX, int ChunkZ, float Chance) {
		if (WorldIn.func_72912_H().func_76089_r()) {
			// Only one column per chunk is tried, anywhere in its 16 by 16 area.
			int PosX = ChunkX * 16 + Rand.nextInt(16);
			int PosZ = ChunkZ * 16 + Rand.nextInt(16);
			int PosY = calculateGenerationHeight(WorldIn, PosX, PosZ);
			
			// Columns whose ground lies below the level returned by func_181545_F are skipped.
			if (PosY < WorldIn.func_181545_F()) return;
			
			BlockPos Pos = new BlockPos(PosX, PosY, PosZ);
			if (Rand.nextFloat() < Chance) Gen.func_180709_b(WorldIn, Rand, Pos);
		}
	}
	
	private static int calculateGenerationHeight(World WorldIn, int PosX, int PosZ) {
		// The scan starts one block below this height because the post-decrement runs before the
		// first check; when no ground is found the loop exits with PosY at -2.
		int PosY = WorldIn.func_72800_K();
		boolean Flag = false;
		
		while (!Flag && PosY-- >= 0) Flag = isGround(WorldIn.func_180495_p(new BlockPos(PosX, PosY, PosZ)));
		return PosY;
	}
	
	private static boolean isGround(IBlockState State) {
		// Ground is material field_151578_c or any material passing func_76220_a, but never
		// field_151575_d.
		return (State.func_185904_a() == Material.field_151578_c || State.func_185904_a().func_76220_a()) && State.func_185904_a() != Material.field_151575_d;
	}
}
