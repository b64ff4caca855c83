// Plain stand-in for the game's test assertion failure (not the game's code).
package net.minecraft.gametest.framework;

public class GameTestAssertException extends RuntimeException {
	public GameTestAssertException(String message) {
		super(message);
	}
}
