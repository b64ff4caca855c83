/*
 * Registers the client-side pieces: a GUI factory that turns an open request into a screen, a
 * special renderer for TileEntityDish and a rendering factory for EntityCoconut. The factory reads
 * the request id and builds a screen for either of its two known ids using the local client
 * player. It returns null when no screen can be built.
 */
package dav.mod.util;

import dav.mod.entity.EntityCoconut;
import dav.mod.init.ItemInit;
import dav.mod.objects.blocks.tileentity.TileEntityDish;
import dav.mod.objects.blocks.tileentity.TileEntityIceCreamMachine;
import dav.mod.objects.blocks.tileentity.gui.GuiIceCreamMachine;
import dav.mod.objects.items.container.PicnicContainer;
import dav.mod.objects.items.container.gui.GuiPicnicBasket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.ExtensionPoint;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

public class ClientRegistryHandler {

    //GUI
    public static void registerGui() {
        ModLoadingContext.get().registerExtensionPoint(ExtensionPoint.GUIFACTORY, () -> Open -> {
            ResourceLocation Location = Open.getId();
            // The player is taken from the client at each request rather than captured when the
            // factory is registered.
            EntityPlayerSP Player = Minecraft.func_71410_x().field_71439_g;

            if(Location.toString().equals("lotsoffoodrev:picnic_gui")) {
                // Expects PICNIC_BASKET in one hand; getHeldStack returns null when neither hand
                // holds it, and then no screen opens.
                EnumHand Hand = FunctionHelper.getHeldStack(Player, ItemInit.PICNIC_BASKET);
                if(Hand == null) return null;
                ItemStack Stack = Player.func_184586_b(Hand);
                // The container and the screen share the held stack itself and the player's
                // inventory field_71071_by; the stack's func_77977_a is passed as the screen's
                // second argument.
                return new GuiPicnicBasket(new PicnicContainer(Stack, Player.field_71071_by), Stack.func_77977_a());
            }
            else if(Location.toString().equals("lotsoffoodrev:ice_cream_gui")) {
                // The extra data must carry a block position, since it is read back here as a
                // BlockPos to locate the machine.
                BlockPos Pos = Open.getAdditionalData().func_179259_c();
                TileEntity Te = Player.field_70170_p.func_175625_s(Pos);

                // If the block entity at that position is not an ice cream machine, no screen
                // opens and control falls through to the final null.
                if(Te instanceof TileEntityIceCreamMachine) {
                    return new GuiIceCreamMachine((TileEntityIceCreamMachine)Te, Player.field_71071_by);
                }
            }
            // Any id other than the two matched above also yields null, so no screen is opened for
            // it.
            return null;
        });
    }

    //Bind custom renderer for ITE
    public static void registerCustomTileEntityRenderer() {
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityDish.class, new TileEntityDish.TileEntityDishRenderer());
    }

    //Entities
    public static void renderEntities() {
        RenderingRegistry.registerEntityRenderingHandler(EntityCoconut.class, new EntityCoconut.EntityCoconutFactory());
    }
}
