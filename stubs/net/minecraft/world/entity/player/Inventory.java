// Plain stand-in for the game's player inventory (not the game's code): 36 main slots, armor and
// the offhand at 40.
package net.minecraft.world.entity.player;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public final class Inventory extends SimpleContainer implements Container {
	public final Player player;
	private int selected;

	public Inventory(Player player) {
		super(41);
		this.player = player;
	}

	public net.minecraft.network.chat.Component getDisplayName() {
		return net.minecraft.network.chat.Component.translatable("container.inventory");
	}

	public int getSelectedSlot() {
		return selected;
	}

	public void setSelectedSlot(int slot) {
		selected = slot;
	}

	/** Merges into matching stacks then empty main slots; false when something is left over. */
	public boolean add(ItemStack stack) {
		for (int slot = 0; slot < 36 && !stack.isEmpty(); slot++) {
			ItemStack current = getItem(slot);
			if (!current.isEmpty() && ItemStack.isSameItemSameComponents(current, stack)) {
				int moved = Math.min(stack.getCount(), current.getMaxStackSize() - current.getCount());
				current.grow(moved);
				stack.shrink(moved);
			}
		}
		for (int slot = 0; slot < 36 && !stack.isEmpty(); slot++) {
			if (getItem(slot).isEmpty()) {
				setItem(slot, stack.copy());
				stack.setCount(0);
			}
		}
		return stack.isEmpty();
	}
}
