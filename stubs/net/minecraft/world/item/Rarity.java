// Plain stand-in for the game's item rarities (not the game's code).
package net.minecraft.world.item;

public enum Rarity {
	COMMON, UNCOMMON, RARE
}
