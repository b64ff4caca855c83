// Plain stand-in for the game's block position (not the game's code).
package net.minecraft.core;

/**
 * A record with a few offsets only, unlike the game's BlockPos, a Vec3i subclass with a mutable
 * form and distance and packing methods.
 */
public record BlockPos(int x, int y, int z) {
	public static final BlockPos ZERO = new BlockPos(0, 0, 0);

	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }

	public BlockPos offset(int dx, int dy, int dz) {
		return new BlockPos(x + dx, y + dy, z + dz);
	}

	public BlockPos offset(BlockPos other) {
		return offset(other.x, other.y, other.z);
	}

	public BlockPos relative(Direction direction) {
		return offset(direction.getStepX(), direction.getStepY(), direction.getStepZ());
	}

	public BlockPos above() { return offset(0, 1, 0); }
	public BlockPos below() { return offset(0, -1, 0); }
	public BlockPos north() { return offset(0, 0, -1); }
	public BlockPos south() { return offset(0, 0, 1); }
	public BlockPos east() { return offset(1, 0, 0); }
	public BlockPos west() { return offset(-1, 0, 0); }

	public BlockPos atY(int newY) {
		return new BlockPos(x, newY, z);
	}
}
