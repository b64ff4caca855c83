// Plain stand-in for the loader and game start (not the loader's code), and the README's start
// example: finds the @Mod class, constructs it with a mod bus and its ModContainer, registers the
// @EventBusSubscriber classes, fires registration, setup and client events, loads the data from the
// classpath, then runs every registered game test in a fresh stand-in level.
package net.neoforged.fml.loading;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.gametest.framework.FunctionGameTestInstance;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.ReloadableServerResources;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.PackType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddPackFindersEvent;
import net.neoforged.neoforge.event.RegisterGameTestsEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class StandInHost {
	/** The order the loader fires registry events in: each registry after the ones its entries read. */
	private static final List<ResourceKey<? extends Registry<?>>> REGISTRY_ORDER = List.of(Registries.BLOCK,
			NeoForgeRegistries.Keys.CONDITION_CODECS, Registries.ITEM, Registries.ENTITY_TYPE, Registries.MENU,
			Registries.BLOCK_ENTITY_TYPE, NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, Registries.CREATIVE_MODE_TAB,
			Registries.TEST_FUNCTION, Registries.FEATURE_TYPE, Registries.STRUCTURE_PROCESSOR, Registries.STRUCTURE_TYPE,
			Registries.STRUCTURE_PIECE);
	private static Loaded loaded;

	/** What one start left behind: the client events as fired and the registered game tests. */
	public record Loaded(String modId, RegisterMenuScreensEvent screens, EntityRenderersEvent.RegisterRenderers renderers,
			RegisterClientExtensionsEvent clientExtensions, AddPackFindersEvent packs, Map<Identifier, FunctionGameTestInstance> tests) {
	}

	private StandInHost() {
	}

	/** Starts the mod once per run as a client would, with its config in configFolder. */
	public static synchronized Loaded load(Path configFolder) {
		// A later call returns the first start's result and ignores its configFolder.
		if (loaded != null) return loaded;
		IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
		List<Class<?>> classes = modClasses();
		Class<?> modClass = classes.stream().filter(type -> type.isAnnotationPresent(Mod.class)).findFirst()
				.orElseThrow(() -> new IllegalStateException("No @Mod class on the classpath"));
		String modId = modClass.getAnnotation(Mod.class).value();
		try {
			// Only the constructor taking (IEventBus, ModContainer) is looked up; NeoForge also
			// accepts other parameter lists, such as none or one with Dist.
			modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer(modId, configFolder));
		} catch (InvocationTargetException error) {
			throw new IllegalStateException("Mod constructor failed", error.getCause());
		} catch (ReflectiveOperationException error) {
			throw new IllegalStateException(error);
		}
		for (Class<?> type : classes) {
			EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
			if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(Dist.CLIENT))
				subscribe(type, modBus);
		}
		// Only these registries get a RegisterEvent; NeoForge fires one for every registry.
		for (ResourceKey<? extends Registry<?>> key : REGISTRY_ORDER) modBus.post(new RegisterEvent(key));
		modBus.post(new FMLCommonSetupEvent()).runQueuedWork();
		modBus.post(new RegisterCapabilitiesEvent());
		RegisterClientExtensionsEvent clientExtensions = modBus.post(new RegisterClientExtensionsEvent());
		modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
		EntityRenderersEvent.RegisterRenderers renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers());
		RegisterMenuScreensEvent screens = modBus.post(new RegisterMenuScreensEvent());
		AddPackFindersEvent packs = modBus.post(new AddPackFindersEvent(PackType.CLIENT_RESOURCES));
		ReloadableServerResources.load();
		loaded = new Loaded(modId, screens, renderers, clientExtensions, packs, modBus.post(new RegisterGameTestsEvent()).tests());
		return loaded;
	}

	/** Each static @SubscribeEvent method goes on the mod bus for mod-bus events, else on the game bus. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void subscribe(Class<?> type, IEventBus modBus) {
		for (Method method : type.getDeclaredMethods()) {
			if (!method.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(method.getModifiers())) continue;
			Class eventType = method.getParameterTypes()[0];
			IEventBus bus = IModBusEvent.class.isAssignableFrom(eventType) ? modBus : NeoForge.EVENT_BUS;
			bus.addListener(eventType, event -> {
				try {
					method.invoke(null, event);
				} catch (InvocationTargetException error) {
					if (error.getCause() instanceof RuntimeException runtime) throw runtime;
					throw new IllegalStateException(error.getCause());
				} catch (IllegalAccessException error) {
					throw new IllegalStateException(error);
				}
			});
		}
	}

	/** The classes beside the @Mod class in its classpath root, loaded without running their static code. */
	private static List<Class<?>> modClasses() {
		try {
			Path root = Path.of(StandInHost.class.getClassLoader().getResource("META-INF/neoforge.mods.toml").toURI())
					.getParent().getParent();
			try (Stream<Path> walk = Files.walk(root)) {
				return walk.map(root::relativize).map(Path::toString).filter(name -> name.endsWith(".class"))
						.map(name -> name.substring(0, name.length() - ".class".length()).replace('/', '.').replace('\\', '.'))
						.map(StandInHost::classNamed).toList();
			}
		} catch (URISyntaxException | java.io.IOException error) {
			throw new IllegalStateException(error);
		}
	}

	private static Class<?> classNamed(String name) {
		try {
			return Class.forName(name, false, StandInHost.class.getClassLoader());
		} catch (ClassNotFoundException error) {
			throw new IllegalStateException(error);
		}
	}

	private static <T> long count(Registry<T> registry, String namespace) {
		return registry.stream().filter(value -> registry.getKey(value).getNamespace().equals(namespace)).count();
	}

	public static void main(String[] args) {
		Loaded mod = load(Path.of(args.length > 0 ? args[0] : "run/config"));
		System.out.println(mod.modId() + ": " + count(BuiltInRegistries.ITEM, mod.modId()) + " items, "
				+ count(BuiltInRegistries.BLOCK, mod.modId()) + " blocks, "
				+ count(BuiltInRegistries.registry(Registries.CREATIVE_MODE_TAB), mod.modId()) + " creative tabs");
		int passed = 0;
		for (Map.Entry<Identifier, FunctionGameTestInstance> test : mod.tests().entrySet()) {
			try {
				// Each test runs once, straight away, against a bare new level; the game builds
				// the test's structure and runs the test over server ticks.
				test.getValue().run(new ServerLevel());
				System.out.println(test.getKey() + " passed");
				passed++;
			} catch (RuntimeException | AssertionError failure) {
				System.out.println(test.getKey() + " failed: " + failure.getMessage());
			}
		}
		System.out.println(passed + " of " + mod.tests().size() + " game tests passed");
	}
}
