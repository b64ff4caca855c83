// Plain stand-in for the game's weighted list (not the game's code): entries with weights, drawn at
// random.
package net.minecraft.util.random;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.util.RandomSource;

public final class WeightedList<E> {
	private final List<E> entries;

	private WeightedList(List<E> entries) {
		this.entries = entries;
	}

	@SafeVarargs
	public static <E> WeightedList<E> of(E... entries) {
		return new WeightedList<>(new ArrayList<>(List.of(entries)));
	}

	public Optional<E> getRandom(RandomSource random) {
		return entries.isEmpty() ? Optional.empty() : Optional.of(entries.get(random.nextInt(entries.size())));
	}
}
