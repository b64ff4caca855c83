/*
 * Binds the dish tile entity class to its own special renderer on the client.
 */
package dav.mod.util;

import dav.mod.objects.blocks.tileentity.TileEntityDish;

import net.minecraftforge.fml.client.registry.ClientRegistry;

public class RenderHandler{
	public static void registerCustomRender() {
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityDish.class, new TileEntityDish.TileEntityDishRenderer());
	}
}
