// Plain stand-in for the game's entity hit (not the game's code).
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public record EntityHitResult(Entity getEntity, Vec3 getLocation) implements HitResult {
}
