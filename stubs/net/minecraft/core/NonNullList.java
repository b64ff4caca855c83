// Plain stand-in for the game's fixed-size list (not the game's code).
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists from withSize can grow here, while the game's withSize lists are fixed in size and refuse
 * add.
 */
public final class NonNullList<E> extends AbstractList<E> {
	private final List<E> items;

	private NonNullList(List<E> items) {
		this.items = items;
	}

	public static <E> NonNullList<E> withSize(int size, E fill) {
		return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, fill)));
	}

	public static <E> NonNullList<E> create() {
		return new NonNullList<>(new ArrayList<>());
	}

	@Override public void add(int index, E value) { items.add(index, java.util.Objects.requireNonNull(value)); }
	@Override public E get(int index) { return items.get(index); }
	@Override public E set(int index, E value) { return items.set(index, java.util.Objects.requireNonNull(value)); }
	@Override public int size() { return items.size(); }
}
