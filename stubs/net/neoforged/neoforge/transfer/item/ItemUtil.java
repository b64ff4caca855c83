// Plain stand-in for the loader's item transfer helpers (not the loader's code).
package net.neoforged.neoforge.transfer.item;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.transfer.ResourceHandler;
import net.neoforged.neoforge.transfer.transaction.Transaction;
import net.neoforged.neoforge.transfer.transaction.TransactionContext;

public final class ItemUtil {
	private ItemUtil() {
	}

	/** Inserts into one slot and returns what did not fit; simulate rolls the change back. */
	public static ItemStack insertItemReturnRemaining(ResourceHandler<ItemResource> handler, int slot, ItemStack stack, boolean simulate,
			TransactionContext outer) {
		if (stack.isEmpty()) return ItemStack.EMPTY;
		try (Transaction tx = Transaction.openRoot()) {
			int inserted = handler.insert(slot, ItemResource.of(stack), stack.getCount(), tx);
			if (!simulate) tx.commit();
			return stack.copyWithCount(stack.getCount() - inserted);
		}
	}
}
