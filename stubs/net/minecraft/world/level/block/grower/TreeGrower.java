// Plain stand-in for the game's tree grower (not the game's code): swaps the sapling for a tree
// feature from the level's configured features and puts it back when the feature fails.
package net.minecraft.world.level.block.grower;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public final class TreeGrower {
	private final String name;
	private final WeightedList<ResourceKey<ConfiguredFeature<?, ?>>> trees;

	public TreeGrower(String name, WeightedList<ResourceKey<ConfiguredFeature<?, ?>>> megaTrees, WeightedList<ResourceKey<ConfiguredFeature<?, ?>>> trees,
			WeightedList<ResourceKey<ConfiguredFeature<?, ?>>> flowers, ResourceKey<ConfiguredFeature<?, ?>> secondary) {
		this.name = name;
		this.trees = megaTrees;
	}

	/**
	 * Draws one key from a single weighted list and tries it at pos alone; the game's grower also
	 * checks 2x2 sapling squares for mega trees and nearby flowers.
	 */
	public boolean growTree(ServerLevel level, ChunkGenerator generator, BlockPos pos, BlockState state, RandomSource random) {
		Optional<ResourceKey<ConfiguredFeature<?, ?>>> key = trees.getRandom(random);
		if (key.isEmpty()) return false;
		ConfiguredFeature<?, ?> feature = level.registryAccess().lookupOrThrow(Registries.CONFIGURED_FEATURE).getValue(key.get());
		if (feature == null) return false;
		level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
		if (feature.place(level, generator, random, pos)) return true;
		level.setBlock(pos, state, Block.UPDATE_CLIENTS);
		return false;
	}

	@Override
	public String toString() {
		return name;
	}
}
