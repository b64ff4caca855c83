// Plain stand-in for the game's halves of a two-block-high block (not the game's code).
package net.minecraft.world.level.block.state.properties;

public enum DoubleBlockHalf {
	UPPER, LOWER
}
