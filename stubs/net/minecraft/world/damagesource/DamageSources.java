// Plain stand-in for the game's damage sources (not the game's code).
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public final class DamageSources {
	/** A thrown projectile's damage, credited to its thrower where it has one. */
	public DamageSource thrown(Entity projectile, Entity thrower) {
		return new DamageSource(projectile, thrower == null ? projectile : thrower);
	}
}
