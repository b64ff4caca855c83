// Plain stand-in for the game's spawn reasons (not the game's code).
package net.minecraft.world.entity;

public enum EntitySpawnReason {
	NATURAL, STRUCTURE, SPAWN_ITEM_USE, DISPENSER, COMMAND
}
