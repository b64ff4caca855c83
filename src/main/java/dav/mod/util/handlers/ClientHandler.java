/*
 * Binds the client-only renderers: a special renderer for the dish tile entity and a render
 * factory for the thrown coconut entity.
 */
package dav.mod.util.handlers;

import dav.mod.client.TileEntityDishRenderer;
import dav.mod.entity.EntityCoconut;
import dav.mod.objects.blocks.tileentity.TileEntityDish;

import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

public class ClientHandler
{
	/**
	 * Called from InitRegistries only when the event side is CLIENT.
	 */
	public static void registerClient(FMLInitializationEvent Event)
	{
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityDish.class, new TileEntityDishRenderer());
		RenderingRegistry.registerEntityRenderingHandler(EntityCoconut.class, new EntityCoconut.EntityCoconutFactory());
	}
}
