package dav.mod.client;

import dav.mod.menu.IceCreamMachineMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

/**
 * The ice cream machine's screen: its ingredient grid, its result grid and the player inventory.
 */
public final class IceCreamMachineScreen extends AbstractContainerScreen<IceCreamMachineMenu> {
 private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("lotsoffoodrev", "textures/gui/ice_cream_machine.png");

 public IceCreamMachineScreen(IceCreamMachineMenu menu, Inventory playerInventory, Component title) {
  super(menu, playerInventory, title);
  imageWidth = 230;
  imageHeight = 240;
  // The inventory label sits where the old screen put it, 94 pixels above the bottom.
  inventoryLabelX = 35;
  inventoryLabelY = imageHeight - 94;
 }

 @Override
 protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
  graphics.blit(TEXTURE, leftPos, topPos, 0, 0, imageWidth, imageHeight);
 }
}
