// Plain stand-in for the game's rotations (not the game's code).
package net.minecraft.world.level.block;

public enum Rotation {
	NONE
}
