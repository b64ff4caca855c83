// Plain stand-in for the game's mob categories (not the game's code).
package net.minecraft.world.entity;

public enum MobCategory {
	MONSTER, CREATURE, MISC
}
