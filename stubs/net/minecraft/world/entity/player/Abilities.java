// Plain stand-in for the game's player abilities (not the game's code).
package net.minecraft.world.entity.player;

public final class Abilities {
	public boolean instabuild;
}
