// Plain stand-in for the game's math helpers (not the game's code).
package net.minecraft.util;

public final class Mth {
	private Mth() {
	}

	public static int floor(float value) {
		return (int)Math.floor(value);
	}
}
