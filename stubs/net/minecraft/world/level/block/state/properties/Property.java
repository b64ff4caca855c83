// Plain stand-in for the game's block state property (not the game's code): a name and its values.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import java.util.Optional;

public abstract class Property<T extends Comparable<T>> {
	private final String name;
	private final List<T> values;

	protected Property(String name, List<T> values) {
		this.name = name;
		this.values = List.copyOf(values);
	}

	public String getName() {
		return name;
	}

	public List<T> getPossibleValues() {
		return values;
	}

	public String getName(T value) {
		return value instanceof Enum<?> constant ? constant.name().toLowerCase(java.util.Locale.ROOT) : String.valueOf(value);
	}

	public Optional<T> getValue(String valueName) {
		return values.stream().filter(value -> getName(value).equals(valueName)).findFirst();
	}

	@Override
	public String toString() {
		return name;
	}
}
