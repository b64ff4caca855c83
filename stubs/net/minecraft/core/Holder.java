// Plain stand-in for the game's registry holder (not the game's code): a value, its key and the
// registry whose tags it can be tested against.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
	T value();

	Optional<ResourceKey<T>> unwrapKey();

	boolean is(TagKey<T> tag);

	default boolean is(ResourceKey<T> key) {
		return unwrapKey().map(key::equals).orElse(false);
	}

	static <T> Holder<T> direct(T value) {
		return new Reference<>(null, null, value);
	}

	final class Reference<T> implements Holder<T> {
		private final Registry<T> registry;
		private final ResourceKey<T> key;
		private final T value;

		public Reference(Registry<T> registry, ResourceKey<T> key, T value) {
			this.registry = registry;
			this.key = key;
			this.value = value;
		}

		@Override public T value() { return value; }
		@Override public Optional<ResourceKey<T>> unwrapKey() { return Optional.ofNullable(key); }
		public ResourceKey<T> key() { return key; }

		@Override
		public boolean is(TagKey<T> tag) {
			return registry != null && registry.isInTag(tag, value);
		}

		@Override
		public String toString() {
			return "Reference{" + key + "}";
		}
	}
}
