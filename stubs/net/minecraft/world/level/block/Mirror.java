// Plain stand-in for the game's mirror modes (not the game's code).
package net.minecraft.world.level.block;

public enum Mirror {
	NONE
}
