// Plain stand-in for the game's hit result (not the game's code): where something was hit.
package net.minecraft.world.phys;

public interface HitResult {
	Vec3 getLocation();
}
