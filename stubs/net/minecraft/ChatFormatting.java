// Plain stand-in for the game's text colours (not the game's code).
package net.minecraft;

public enum ChatFormatting {
	GREEN, RED, YELLOW, GRAY
}
