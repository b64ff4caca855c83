// Plain stand-in for the game's thrown item renderer (not the game's code): no drawing, its scale kept.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ItemSupplier;

public class ThrownItemRenderer<T extends Entity & ItemSupplier> {
	private final float scale;

	public ThrownItemRenderer(EntityRendererProvider.Context context, float scale, boolean fullBright) {
		this.scale = scale;
	}

	public float scale() {
		return scale;
	}
}
