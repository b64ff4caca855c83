// Plain stand-in for the loader's transaction (not the loader's code): changes are undone on close
// unless committed.
package net.neoforged.neoforge.transfer.transaction;

import java.util.ArrayDeque;
import java.util.Deque;

public final class Transaction implements TransactionContext, AutoCloseable {
	private final Deque<Runnable> undo = new ArrayDeque<>();
	private boolean committed;

	private Transaction() {
	}

	public static Transaction openRoot() {
		return new Transaction();
	}

	@Override
	public void onAbort(Runnable action) {
		undo.push(action);
	}

	public void commit() {
		committed = true;
	}

	@Override
	public void close() {
		if (!committed) while (!undo.isEmpty()) undo.pop().run();
	}
}
