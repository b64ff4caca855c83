// Plain stand-in for the game's use animations (not the game's code).
package net.minecraft.world.item;

public enum ItemUseAnimation {
	NONE, EAT, DRINK
}
