// Plain stand-in for the game's block shape (not the game's code): one box in sixteenths.
package net.minecraft.world.phys.shapes;

public record VoxelShape(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
	public static final VoxelShape BLOCK = new VoxelShape(0, 0, 0, 16, 16, 16);
	public static final VoxelShape EMPTY = new VoxelShape(0, 0, 0, 0, 0, 0);
}
