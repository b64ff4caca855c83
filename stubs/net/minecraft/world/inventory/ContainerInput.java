// Plain stand-in for the game's menu click kinds (not the game's code).
package net.minecraft.world.inventory;

public enum ContainerInput {
	PICKUP, QUICK_MOVE, SWAP, QUICK_CRAFT
}
