// Plain stand-in for the loader's resource handler (not the loader's code).
package net.neoforged.neoforge.transfer;

import net.neoforged.neoforge.transfer.transaction.TransactionContext;

public interface ResourceHandler<T> {
	int size();

	T getResource(int slot);

	int getAmountAsInt(int slot);

	int insert(int slot, T resource, int amount, TransactionContext transaction);

	int extract(int slot, T resource, int amount, TransactionContext transaction);
}
