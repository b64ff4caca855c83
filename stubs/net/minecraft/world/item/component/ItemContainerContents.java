// Plain stand-in for the game's container component (not the game's code): a copy of the stored
// stacks.
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public final class ItemContainerContents {
	public static final ItemContainerContents EMPTY = new ItemContainerContents(List.of());
	private final List<ItemStack> items;

	private ItemContainerContents(List<ItemStack> items) {
		this.items = items;
	}

	public static ItemContainerContents fromItems(List<ItemStack> items) {
		return new ItemContainerContents(items.stream().map(ItemStack::copy).toList());
	}

	public void copyInto(NonNullList<ItemStack> into) {
		for (int slot = 0; slot < into.size(); slot++)
			into.set(slot, slot < items.size() ? items.get(slot).copy() : ItemStack.EMPTY);
	}
}
