// Plain stand-in for the game's collision context (not the game's code).
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
	CollisionContext EMPTY = new CollisionContext() { };
}
