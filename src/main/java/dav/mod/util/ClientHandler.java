/*
 * Client-side registration helpers. Each static method binds one group of mod types to its client
 * classes: the coconut entity renderer factory, the dish tile entity renderer, and the screens for
 * two container types.
 */
package dav.mod.util;

import dav.mod.client.DishRenderer;
import dav.mod.client.IceCreamScreen;
import dav.mod.client.PicnicBasketScreen;
import dav.mod.entity.CoconutEntity;
import dav.mod.init.ContainerInit;
import dav.mod.objects.block.tileentity.DishTileEntity;

import net.minecraft.client.gui.ScreenManager;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

public class ClientHandler
{
    public static void renderEntities()
    {
        RenderingRegistry.registerEntityRenderingHandler(CoconutEntity.class, new CoconutEntity.EntityCoconutFactory());
    }

    public static void renderTileEnities()
    {
        ClientRegistry.bindTileEntitySpecialRenderer(DishTileEntity.class, new DishRenderer());
    }

    public static void registerScreens()
    {
        // Each container type is paired with a screen constructor reference, so a new screen is
        // built each time that container opens.
        ScreenManager.func_216911_a(ContainerInit.ICE_CREAM_CONTAINER, IceCreamScreen::new);
        ScreenManager.func_216911_a(ContainerInit.PICNIC_CONTAINER, PicnicBasketScreen::new);
    }
}
