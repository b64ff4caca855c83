package dav.mod.client;

import dav.mod.menu.PicnicBasketMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

/**
 * The picnic basket's screen: its 3 x 3 slots above the player inventory, drawn over the game's
 * dispenser texture, whose layout the menu follows.
 */
public final class PicnicBasketScreen extends AbstractContainerScreen<PicnicBasketMenu> {
 private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/gui/container/dispenser.png");

 public PicnicBasketScreen(PicnicBasketMenu menu, Inventory playerInventory, Component title) {
  super(menu, playerInventory, title);
 }

 @Override
 protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
  graphics.blit(TEXTURE, leftPos, topPos, 0, 0, imageWidth, imageHeight);
 }
}
