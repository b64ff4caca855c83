// Plain stand-in for the game's state definition (not the game's code): the properties of one block.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

public final class StateDefinition<O, S> {
	private final Map<String, Property<?>> properties = new LinkedHashMap<>();

	public Property<?> getProperty(String name) {
		return properties.get(name);
	}

	public List<Property<?>> getProperties() {
		return new ArrayList<>(properties.values());
	}

	public static final class Builder<O, S> {
		private final StateDefinition<O, S> definition = new StateDefinition<>();

		public Builder<O, S> add(Property<?>... properties) {
			// A repeated name replaces the earlier property here, where the game's builder throws.
			for (Property<?> property : properties) definition.properties.put(property.getName(), property);
			return this;
		}

		public StateDefinition<O, S> create() {
			return definition;
		}
	}
}
