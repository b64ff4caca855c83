// Plain stand-in for the game's bone meal sources (not the game's code).
package net.minecraft.world.level.block;

public enum BonemealSource {
	ITEM, DISPENSER
}
