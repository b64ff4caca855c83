// Plain stand-in for the loader's deferred register (not the loader's code): queued entries made
// and registered, in order, when the bus fires the matching RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.IEventBus;

/**
 * Queues factories with their holders; when the bus fires this registry's RegisterEvent, each
 * value is made in queue order, registered and bound.
 */
public final class DeferredRegister<T> {
	private final ResourceKey<? extends Registry<T>> registryKey;
	private final String namespace;
	private final Map<DeferredHolder<T, ? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

	private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
		this.registryKey = registryKey;
		this.namespace = namespace;
	}

	public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String namespace) {
		return new DeferredRegister<>(key, namespace);
	}

	public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) {
		return new DeferredRegister<>(registry.key(), namespace);
	}

	/**
	 * A repeated name queues a second entry here; NeoForge's DeferredRegister rejects duplicate
	 * names.
	 */
	public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> factory) {
		DeferredHolder<T, I> holder = new DeferredHolder<>(Identifier.fromNamespaceAndPath(namespace, name));
		entries.put(holder, factory);
		return holder;
	}

	public void register(IEventBus bus) {
		bus.addListener(RegisterEvent.class, event -> {
			if (!event.getRegistryKey().equals(registryKey)) return;
			Registry<T> registry = BuiltInRegistries.registry(registryKey);
			entries.forEach((holder, factory) -> bindAndRegister(registry, holder, factory));
		});
	}

	@SuppressWarnings("unchecked")
	private static <T, I extends T> void bindAndRegister(Registry<T> registry, DeferredHolder<T, I> holder, Supplier<? extends T> factory) {
		I value = (I)factory.get();
		registry.register(holder.getId(), value);
		holder.bind(value);
	}
}
