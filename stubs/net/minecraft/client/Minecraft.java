// Plain stand-in for the game's client (not the game's code): only its baked model layers.
package net.minecraft.client;

import net.minecraft.client.model.geom.EntityModelSet;

public final class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	private final EntityModelSet entityModels = new EntityModelSet();

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public EntityModelSet getEntityModels() {
		return entityModels;
	}
}
