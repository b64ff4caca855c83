// Plain stand-in for the game's tooltip flag (not the game's code).
package net.minecraft.world.item;

public enum TooltipFlag {
	NORMAL, ADVANCED
}
