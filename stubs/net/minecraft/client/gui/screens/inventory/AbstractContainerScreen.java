// Plain stand-in for the game's container screen (not the game's code): background, labels and the
// menu's slots drawn into the recorder.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

/**
 * Unlike the game, whose screen takes its size from the window and runs init only when opened or
 * resized, this stub fixes the size at 427 by 240 and reruns init on every render.
 */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
	protected final T menu;
	protected final Inventory playerInventory;
	protected final Component title;
	protected final Component playerInventoryTitle;
	protected int imageWidth = 176;
	protected int imageHeight = 166;
	protected int titleLabelX = 8;
	protected int titleLabelY = 6;
	protected int inventoryLabelX = 8;
	protected int inventoryLabelY = imageHeight - 94;
	protected int leftPos;
	protected int topPos;
	protected int width = 427;
	protected int height = 240;

	protected AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
		this.menu = menu;
		this.playerInventory = playerInventory;
		this.title = title;
		this.playerInventoryTitle = playerInventory.getDisplayName();
	}

	public T getMenu() {
		return menu;
	}

	protected void init() {
		leftPos = (width - imageWidth) / 2;
		topPos = (height - imageHeight) / 2;
	}

	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		init();
		renderBg(graphics, partialTick, mouseX, mouseY);
		for (Slot slot : menu.slots) if (slot.hasItem()) graphics.drawn.add("item " + slot.getItem() + " " + slot.x + "," + slot.y);
		renderLabels(graphics, mouseX, mouseY);
	}

	protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

	protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
		graphics.drawString(title, titleLabelX, titleLabelY, 0x404040);
		graphics.drawString(playerInventoryTitle, inventoryLabelX, inventoryLabelY, 0x404040);
	}
}
