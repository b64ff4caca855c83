// Plain stand-in for the loader's stack-list item handler (not the loader's code): slots of stacks,
// changes undone when their transaction aborts.
package net.neoforged.neoforge.transfer.item;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.transfer.ResourceHandler;
import net.neoforged.neoforge.transfer.transaction.TransactionContext;

/**
 * One stack per slot; insert and extract swap the slot's stack, register an abort action restoring
 * the old one, and call onContentsChanged, a no-op here, while set skips the transaction entirely.
 */
public class ItemStacksResourceHandler implements ResourceHandler<ItemResource> {
	protected final NonNullList<ItemStack> stacks;

	public ItemStacksResourceHandler(int size) {
		stacks = NonNullList.withSize(size, ItemStack.EMPTY);
	}

	@Override public int size() { return stacks.size(); }
	@Override public ItemResource getResource(int slot) { return ItemResource.of(stacks.get(slot)); }
	@Override public int getAmountAsInt(int slot) { return stacks.get(slot).getCount(); }

	public void set(int slot, ItemResource resource, int amount) {
		ItemStack previous = stacks.get(slot);
		stacks.set(slot, resource.toStack(amount));
		onContentsChanged(slot, previous);
	}

	public int getCapacityAsInt(int slot, ItemResource resource) {
		return resource.isEmpty() ? 99 : resource.getMaxStackSize();
	}

	public boolean isValid(int slot, ItemResource resource) {
		return true;
	}

	@Override
	public int insert(int slot, ItemResource resource, int amount, TransactionContext transaction) {
		ItemStack current = stacks.get(slot);
		if (resource.isEmpty() || amount <= 0 || !isValid(slot, resource) || !current.isEmpty() && !resource.matches(current)) return 0;
		int inserted = Math.min(amount, getCapacityAsInt(slot, resource) - current.getCount());
		if (inserted <= 0) return 0;
		change(slot, resource.toStack(current.getCount() + inserted), transaction);
		return inserted;
	}

	@Override
	public int extract(int slot, ItemResource resource, int amount, TransactionContext transaction) {
		ItemStack current = stacks.get(slot);
		if (resource.isEmpty() || amount <= 0 || !resource.matches(current)) return 0;
		int extracted = Math.min(amount, current.getCount());
		change(slot, current.copyWithCount(current.getCount() - extracted), transaction);
		return extracted;
	}

	private void change(int slot, ItemStack stack, TransactionContext transaction) {
		ItemStack previous = stacks.get(slot);
		stacks.set(slot, stack);
		transaction.onAbort(() -> stacks.set(slot, previous));
		onContentsChanged(slot, previous);
	}

	protected void onContentsChanged(int slot, ItemStack previous) {
	}
}
