// Plain stand-in for the game's block shape (not the game's code): one box in sixteenths.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public record VoxelShape(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
	public static final VoxelShape BLOCK = new VoxelShape(0, 0, 0, 16, 16, 16);
	public static final VoxelShape EMPTY = new VoxelShape(0, 0, 0, 0, 0, 0);

	public boolean isEmpty() {
		return minX >= maxX || minY >= maxY || minZ >= maxZ;
	}

	/** The box in block units. */
	public AABB bounds() {
		return new AABB(minX / 16, minY / 16, minZ / 16, maxX / 16, maxY / 16, maxZ / 16);
	}
}
