// Plain stand-in for the game's axis-aligned box (not the game's code): moving it and clipping a
// line against it.
package net.minecraft.world.phys;

import java.util.Optional;

import net.minecraft.core.BlockPos;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
	public AABB move(BlockPos pos) {
		return new AABB(minX + pos.getX(), minY + pos.getY(), minZ + pos.getZ(), maxX + pos.getX(), maxY + pos.getY(), maxZ + pos.getZ());
	}

	/** Where the line from one point to the other enters the box, if it does; a line that starts inside never enters. */
	public Optional<Vec3> clip(Vec3 from, Vec3 to) {
		double[] start = {from.x(), from.y(), from.z()};
		double[] step = {to.x() - from.x(), to.y() - from.y(), to.z() - from.z()};
		double[] min = {minX, minY, minZ};
		double[] max = {maxX, maxY, maxZ};
		double enter = Double.NEGATIVE_INFINITY;
		double exit = Double.POSITIVE_INFINITY;
		for (int axis = 0; axis < 3; axis++) {
			if (step[axis] == 0) {
				if (start[axis] < min[axis] || start[axis] > max[axis]) return Optional.empty();
				continue;
			}
			double first = (min[axis] - start[axis]) / step[axis];
			double second = (max[axis] - start[axis]) / step[axis];
			enter = Math.max(enter, Math.min(first, second));
			exit = Math.min(exit, Math.max(first, second));
		}
		if (enter < 0 || enter > 1 || enter > exit) return Optional.empty();
		return Optional.of(from.add(step[0] * enter, step[1] * enter, step[2] * enter));
	}
}
