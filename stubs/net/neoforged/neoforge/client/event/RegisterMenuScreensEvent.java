// Plain stand-in for the loader's screen registration event (not the loader's code).
package net.neoforged.neoforge.client.event;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/**
 * A repeat registration for a menu type silently replaces the earlier constructor here; the
 * loader's event throws on duplicates.
 */
public class RegisterMenuScreensEvent extends Event implements IModBusEvent {
	public final Map<MenuType<?>, ScreenConstructor<AbstractContainerMenu>> screens = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <M extends AbstractContainerMenu> void register(MenuType<? extends M> type, ScreenConstructor<M> constructor) {
		screens.put(type, (ScreenConstructor<AbstractContainerMenu>)(ScreenConstructor<?>)constructor);
	}

	@FunctionalInterface
	public interface ScreenConstructor<M extends AbstractContainerMenu> {
		AbstractContainerScreen<?> create(M menu, Inventory inventory, Component title);
	}
}
