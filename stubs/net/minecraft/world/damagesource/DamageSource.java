// Plain stand-in for the game's damage source (not the game's code): what dealt the damage and
// whom it is credited to.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(Entity getDirectEntity, Entity getEntity) {
}
