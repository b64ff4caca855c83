// Plain stand-in for the game's game modes (not the game's code).
package net.minecraft.world.level;

public enum GameType {
	SURVIVAL, CREATIVE
}
