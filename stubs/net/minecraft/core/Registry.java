// Plain stand-in for the game's registries (not the game's code): ids to values in insertion
// order, their holders and tags.
package net.minecraft.core;

import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

/**
 * A class with instance registration that never freezes, unlike the game's Registry interface,
 * whose registries freeze after startup; unknown ids give null even in the item and block
 * registries, which in the game fall back to air.
 */
public final class Registry<T> implements Iterable<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
	private final Map<T, Identifier> byValue = new IdentityHashMap<>();
	private final Map<TagKey<T>, Set<Identifier>> tags = new HashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	public ResourceKey<? extends Registry<T>> key() {
		return key;
	}

	public <V extends T> V register(Identifier id, V value) {
		if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key);
		byId.put(id, new Holder.Reference<>(this, ResourceKey.create(key, id), value));
		byValue.put(value, id);
		return value;
	}

	/** The value under the id, or null when none is registered. */
	public T getValue(Identifier id) {
		Holder.Reference<T> holder = byId.get(id);
		return holder == null ? null : holder.value();
	}

	public T getValue(ResourceKey<T> id) {
		return getValue(id.identifier());
	}

	public Identifier getKey(T value) {
		return byValue.get(value);
	}

	public boolean containsKey(Identifier id) {
		return byId.containsKey(id);
	}

	public Optional<Holder.Reference<T>> get(ResourceKey<T> id) {
		return Optional.ofNullable(byId.get(id.identifier()));
	}

	public Holder.Reference<T> getOrThrow(ResourceKey<T> id) {
		return get(id).orElseThrow(() -> new IllegalStateException("Missing key in " + key + ": " + id.identifier()));
	}

	public Holder<T> wrapAsHolder(T value) {
		Identifier id = getKey(value);
		return id == null ? Holder.direct(value) : byId.get(id);
	}

	public Stream<Holder.Reference<T>> listElements() {
		return byId.values().stream();
	}

	public Stream<T> stream() {
		return byId.values().stream().map(Holder::value);
	}

	public int size() {
		return byId.size();
	}

	public void bindTag(TagKey<T> tag, Collection<Identifier> members) {
		tags.computeIfAbsent(tag, ignored -> new LinkedHashSet<>()).addAll(members);
	}

	public boolean isInTag(TagKey<T> tag, T value) {
		Identifier id = getKey(value);
		return id != null && tags.getOrDefault(tag, Set.of()).contains(id);
	}

	@Override
	public Iterator<T> iterator() {
		return stream().iterator();
	}
}
