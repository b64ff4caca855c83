// Plain stand-in for the game's rotations (not the game's code): quarter turns seen from above.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation {
	NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

	/** The horizontal direction turned by this rotation; up and down stay. */
	public Direction rotate(Direction direction) {
		if (direction.getStepY() != 0) return direction;
		for (int turn = 0; turn < ordinal(); turn++) direction = direction.getClockWise();
		return direction;
	}
}
