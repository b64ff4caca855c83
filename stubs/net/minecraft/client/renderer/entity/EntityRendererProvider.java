// Plain stand-in for the game's entity renderer factory (not the game's code).
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
	Object create(Context context);

	record Context() {
	}
}
