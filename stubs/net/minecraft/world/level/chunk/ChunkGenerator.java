// Plain stand-in for the game's chunk generator (not the game's code): answers height and column
// questions from the blocks already stored in its level.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public final class ChunkGenerator {
	private final ServerLevel level;

	public ChunkGenerator(ServerLevel level) {
		this.level = level;
	}

	public int getBaseHeight(int x, int z, Heightmap.Types type, Object heightAccessor, Object randomState) {
		return level.getHeightmapPos(type, new BlockPos(x, 0, z)).getY();
	}

	public NoiseColumn getBaseColumn(int x, int z, Object heightAccessor, Object randomState) {
		return y -> level.getBlockState(new BlockPos(x, y, z));
	}

	@FunctionalInterface
	public interface NoiseColumn {
		BlockState getBlock(int y);
	}
}
