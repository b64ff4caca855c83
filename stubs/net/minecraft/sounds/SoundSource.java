// Plain stand-in for the game's sound categories (not the game's code).
package net.minecraft.sounds;

public enum SoundSource {
	BLOCKS, PLAYERS, NEUTRAL
}
