// Plain stand-in for the loader's transaction context (not the loader's code).
package net.neoforged.neoforge.transfer.transaction;

public interface TransactionContext {
	/** Runs the undo action if the transaction is closed without commit. */
	void onAbort(Runnable undo);
}
