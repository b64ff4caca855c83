// Plain stand-in for the game's item display contexts (not the game's code).
package net.minecraft.world.item;

public enum ItemDisplayContext {
	NONE, FIXED, GUI
}
