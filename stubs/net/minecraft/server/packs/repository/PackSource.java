// Plain stand-in for the game's pack sources (not the game's code).
package net.minecraft.server.packs.repository;

public enum PackSource {
	DEFAULT, BUILT_IN
}
