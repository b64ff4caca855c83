// Plain stand-in for the game's container menu (not the game's code): slots, the carried stack,
// clicks (pick up and place, shift-click, drag-splitting) and stack moving.
package net.minecraft.world.inventory;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final NonNullList<Slot> slots = NonNullList.create();
	private final MenuType<?> menuType;
	public final int containerId;
	private ItemStack carried = ItemStack.EMPTY;
	private int quickcraftStatus;
	private int quickcraftType = -1;
	private final Set<Slot> quickcraftSlots = new LinkedHashSet<>();

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.containerId = containerId;
	}

	/** A comparator's signal for how full the container is: 0 when empty, 1 to 15 by the share of each slot filled. */
	public static int getRedstoneSignalFromContainer(Container container) {
		if (container == null) return 0;
		float filled = 0;
		for (int slot = 0; slot < container.getContainerSize(); slot++) {
			ItemStack stack = container.getItem(slot);
			if (!stack.isEmpty()) filled += (float)stack.getCount() / Math.min(container.getMaxStackSize(), stack.getMaxStackSize());
		}
		filled /= container.getContainerSize();
		return (int)Math.floor(filled * 14) + (filled > 0 ? 1 : 0);
	}

	public MenuType<?> getType() { return menuType; }
	public ItemStack getCarried() { return carried; }
	public void setCarried(ItemStack stack) { carried = stack; }

	protected Slot addSlot(Slot slot) {
		slot.index = slots.size();
		slots.add(slot);
		return slot;
	}

	public Slot getSlot(int index) {
		return slots.get(index);
	}

	public abstract boolean stillValid(Player player);

	public abstract ItemStack quickMoveStack(Player player, int index);

	/**
	 * Sends nothing in this stub, unlike the game, where it pushes changed slots and the carried
	 * stack to the watching client.
	 */
	public void broadcastChanges() {
	}

	public boolean canTakeItemForPickAll(ItemStack stack, Slot slot) {
		return true;
	}

	public boolean canDragTo(Slot slot) {
		return true;
	}

	public void clicked(int slotId, int button, ContainerInput input, Player player) {
		switch (input) {
			case QUICK_CRAFT -> quickCraft(slotId, button, player);
			case QUICK_MOVE -> {
				if (slotId < 0) return;
				ItemStack moved;
				do moved = quickMoveStack(player, slotId); while (!moved.isEmpty() && ItemStack.isSameItemSameComponents(getSlot(slotId).getItem(), moved));
			}
			case PICKUP -> pickup(slotId, button, player);
			case SWAP -> swap(getSlot(slotId), button, player);
		}
	}

	/** A number key or the offhand key: the slot's stack trades places with the inventory stack at the button. */
	private void swap(Slot slot, int button, Player player) {
		ItemStack held = player.getInventory().getItem(button);
		ItemStack inSlot = slot.getItem();
		if (!inSlot.isEmpty() && !slot.mayPickup(player) || !held.isEmpty() && !slot.mayPlace(held)) return;
		player.getInventory().setItem(button, inSlot);
		slot.set(held);
	}

	private void pickup(int slotId, int button, Player player) {
		if (slotId < 0) {
			// A click outside the slots just drops the carried stack from the menu here, while the
			// game throws it into the world from the player.
			carried = ItemStack.EMPTY;
			return;
		}
		Slot slot = getSlot(slotId);
		ItemStack inSlot = slot.getItem();
		if (carried.isEmpty()) {
			if (inSlot.isEmpty() || !slot.mayPickup(player)) return;
			int amount = button == 0 ? inSlot.getCount() : (inSlot.getCount() + 1) / 2;
			carried = slot.remove(amount);
			slot.onTake(player, carried);
		} else if (slot.mayPlace(carried)) {
			// When the carried stack and the slot's stack are different items, nothing happens
			// here, unlike the game, which swaps the two.
			carried = slot.safeInsert(carried, button == 0 ? carried.getCount() : 1);
		}
	}

	/**
	 * Drag-splitting. Button packs the stage (0 start, 1 add a slot, 2 end) and the kind (0 split
	 * evenly, 1 one each) as stage | kind << 2.
	 */
	private void quickCraft(int slotId, int button, Player player) {
		int stage = button & 3;
		int kind = button >> 2 & 3;
		if (stage == 0) {
			quickcraftStatus = 1;
			quickcraftType = kind;
			quickcraftSlots.clear();
		} else if (stage == 1 && quickcraftStatus == 1 && slotId >= 0) {
			Slot slot = getSlot(slotId);
			ItemStack inSlot = slot.getItem();
			if (!carried.isEmpty() && slot.mayPlace(carried) && canDragTo(slot)
					&& (inSlot.isEmpty() || ItemStack.isSameItemSameComponents(inSlot, carried))
					&& carried.getCount() > quickcraftSlots.size()) quickcraftSlots.add(slot);
		} else if (stage == 2 && quickcraftStatus == 1) {
			if (!quickcraftSlots.isEmpty() && !carried.isEmpty()) {
				int each = quickcraftType == 1 ? 1 : carried.getCount() / quickcraftSlots.size();
				for (Slot slot : quickcraftSlots) {
					if (carried.isEmpty()) break;
					carried = slot.safeInsert(carried, each);
				}
			}
			quickcraftStatus = 0;
			quickcraftSlots.clear();
		} else {
			quickcraftStatus = 0;
			quickcraftSlots.clear();
		}
	}

	/** Moves the stack into the slot range, merging first, then into empty slots. */
	protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean backwards) {
		boolean moved = false;
		for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
			for (int i = 0; i < end - start && !stack.isEmpty(); i++) {
				Slot slot = getSlot(backwards ? end - 1 - i : start + i);
				ItemStack current = slot.getItem();
				boolean fits = pass == 0 ? !current.isEmpty() && ItemStack.isSameItemSameComponents(current, stack) : current.isEmpty();
				if (!fits || !slot.mayPlace(stack)) continue;
				int before = stack.getCount();
				slot.safeInsert(stack, stack.getCount());
				moved |= stack.getCount() != before;
			}
		}
		return moved;
	}
}
