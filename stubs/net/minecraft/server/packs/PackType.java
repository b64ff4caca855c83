// Plain stand-in for the game's pack kinds (not the game's code).
package net.minecraft.server.packs;

public enum PackType {
	CLIENT_RESOURCES, SERVER_DATA
}
