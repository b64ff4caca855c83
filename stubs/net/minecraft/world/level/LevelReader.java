// Plain stand-in for the game's level reader (not the game's code).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockGetter {
	Holder<Biome> getBiome(BlockPos pos);

	int getMinY();

	int getMaxY();

	BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos);
}
