package dav.mod.client;

import dav.mod.menu.PicnicBasketMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

/**
 * The picnic basket's screen: its nine slots above the player inventory.
 */
public final class PicnicBasketScreen extends AbstractContainerScreen<PicnicBasketMenu> {
 private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("lotsoffoodrev", "textures/gui/picnic_basket.png");

 public PicnicBasketScreen(PicnicBasketMenu menu, Inventory playerInventory, Component title) {
  super(menu, playerInventory, title);
  imageHeight = 133;
 }

 @Override
 protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
  graphics.blit(TEXTURE, leftPos, topPos, 0, 0, imageWidth, imageHeight);
 }
}
