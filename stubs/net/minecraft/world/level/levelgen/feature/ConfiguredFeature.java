// Plain stand-in for the game's configured feature (not the game's code): a feature read from a
// worldgen/configured_feature file, which carries its own configuration.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;

public record ConfiguredFeature<C, F extends Feature<C>>(F feature) {
	public boolean place(WorldGenLevel level, ChunkGenerator chunkGenerator, RandomSource random, BlockPos origin) {
		return feature.place(level, chunkGenerator, random, origin);
	}
}
