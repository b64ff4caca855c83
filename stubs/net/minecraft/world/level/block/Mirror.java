// Plain stand-in for the game's mirror modes (not the game's code): left-right swaps north and south,
// front-back swaps east and west.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
	NONE, LEFT_RIGHT, FRONT_BACK;

	public Direction mirror(Direction direction) {
		return this == LEFT_RIGHT && direction.getStepZ() != 0 || this == FRONT_BACK && direction.getStepX() != 0
				? direction.getOpposite() : direction;
	}
}
