// Plain stand-in for the game's data pack loading (not the game's code): reads every data/ folder on
// the classpath as the game reads a data pack (tags, loot tables, configured and placed features,
// biome modifiers, global loot modifiers, recipes with their conditions). The few vanilla biomes,
// tags and loot tables the mod touches are made here, since no vanilla data is on the classpath.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootPoolEntry;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.NestedLootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.event.LootTableLoadEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class ReloadableServerResources {
	/** The recipes whose conditions held when the data was loaded, by id. */
	public static final Map<Identifier, JsonObject> RECIPES = new LinkedHashMap<>();
	private static final Map<String, ResourceKey<? extends Registry<?>>> TAG_FOLDERS = Map.of(
			"block", Registries.BLOCK, "item", Registries.ITEM, "worldgen/biome", Registries.BIOME);

	private ReloadableServerResources() {
	}

	/** Loads the data once, after registration; the registries keep it for the rest of the run. */
	public static void load() {
		Registry<Biome> biomes = BuiltInRegistries.registry(Registries.BIOME);
		for (ResourceKey<Biome> biome : Biomes.ALL) biomes.register(biome.identifier(), new Biome());
		vanillaTags();
		Map<String, JsonObject> files = readDataFiles();
		files.forEach((path, json) -> {
			if (path.contains("/tags/")) tag(path, json);
		});
		Registry<LootTable> tables = BuiltInRegistries.registry(Registries.LOOT_TABLE);
		vanillaTables(tables);
		List<LootTable> loaded = new ArrayList<>(tables.stream().toList());
		files.forEach((path, json) -> {
			if (path.contains("/loot_table/")) loaded.add(tables.register(id(path, "loot_table/"), lootTable(id(path, "loot_table/"), json)));
		});
		// The load events run while the tables are read; a listener references another table by key.
		loaded.forEach(table -> NeoForge.EVENT_BUS.post(new LootTableLoadEvent(table.id(), table)));
		files.forEach((path, json) -> {
			if (path.contains("/worldgen/configured_feature/")) configuredFeature(id(path, "worldgen/configured_feature/"), json);
		});
		files.forEach((path, json) -> {
			if (path.contains("/worldgen/placed_feature/")) BuiltInRegistries.registry(Registries.PLACED_FEATURE).register(
					id(path, "worldgen/placed_feature/"), new PlacedFeature(BuiltInRegistries.registry(Registries.CONFIGURED_FEATURE)
							.getOrThrow(ResourceKey.create(Registries.CONFIGURED_FEATURE, Identifier.parse(json.get("feature").getAsString())))));
		});
		// Conditions are checked for recipes only; NeoForge also skips loot tables and other data
		// files whose neoforge:conditions fail.
		files.forEach((path, json) -> {
			if (path.contains("/neoforge/biome_modifier/")) biomeModifier(json);
			else if (path.contains("/recipe/") && conditionsHold(json)) RECIPES.put(id(path, "recipe/"), json);
		});
		JsonObject globalModifiers = files.get("neoforge/loot_modifiers/global_loot_modifiers.json");
		if (globalModifiers != null) for (JsonElement entry : globalModifiers.getAsJsonArray("entries")) {
			Identifier modifier = Identifier.parse(entry.getAsString());
			JsonObject json = files.get(modifier.getNamespace() + "/loot_modifiers/" + modifier.getPath() + ".json");
			LootTable.GLOBAL_MODIFIERS.add(BuiltInRegistries.registry(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS)
					.getValue(Identifier.parse(json.get("type").getAsString())).decode(json).getOrThrow());
		}
	}

	/** Every JSON file under a data/ folder on the classpath, keyed by its path below data/, sorted. */
	private static Map<String, JsonObject> readDataFiles() {
		Map<String, JsonObject> files = new TreeMap<>();
		try {
			for (URL url : Collections.list(ReloadableServerResources.class.getClassLoader().getResources("data"))) {
				URI uri = url.toURI();
				if (uri.getScheme().equals("jar")) {
					try {
						FileSystems.getFileSystem(uri);
					} catch (FileSystemNotFoundException absent) {
						FileSystems.newFileSystem(uri, Map.of());
					}
				}
				Path root = Path.of(uri);
				try (Stream<Path> walk = Files.walk(root)) {
					for (Path file : walk.filter(p -> p.toString().endsWith(".json")).toList()) {
						try (Reader reader = Files.newBufferedReader(file)) {
							// A path that appears under two data folders keeps only the later
							// file's JSON. The game stacks data packs instead, so tag files from
							// several packs are merged.
							files.put(root.relativize(file).toString().replace('\\', '/'), JsonParser.parseReader(reader).getAsJsonObject());
						}
					}
				}
			}
		} catch (IOException error) {
			throw new UncheckedIOException(error);
		} catch (java.net.URISyntaxException error) {
			throw new IllegalStateException(error);
		}
		return files;
	}

	/** "ns/kind/a/b.json" with folder "kind/" gives ns:a/b. */
	private static Identifier id(String path, String folder) {
		int slash = path.indexOf('/');
		return Identifier.fromNamespaceAndPath(path.substring(0, slash),
				path.substring(slash + 1 + folder.length(), path.length() - ".json".length()));
	}

	/** "ns/tags/<registry folder>/<path>.json": the listed ids join the tag ns:<path>. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void tag(String path, JsonObject json) {
		String namespace = path.substring(0, path.indexOf('/'));
		String rest = path.substring(namespace.length() + "/tags/".length(), path.length() - ".json".length());
		for (Map.Entry<String, ResourceKey<? extends Registry<?>>> folder : TAG_FOLDERS.entrySet()) {
			if (!rest.startsWith(folder.getKey() + "/")) continue;
			ResourceKey key = folder.getValue();
			// Each value is read as a plain id. The game's tag files also accept #tag references
			// and {"id", "required"} objects among their values.
			BuiltInRegistries.registry(key).bindTag(TagKey.create(key, Identifier.fromNamespaceAndPath(namespace,
					rest.substring(folder.getKey().length() + 1))), json.getAsJsonArray("values").asList().stream()
					.map(value -> Identifier.parse(value.getAsString())).toList());
		}
	}

	private static void vanillaTags() {
		Registry<Block> blocks = BuiltInRegistries.BLOCK;
		blocks.bindTag(BlockTags.LEAVES, blocks.stream().filter(LeavesBlock.class::isInstance).map(blocks::getKey).toList());
		// This dirt tag holds only these six ids, and only those the registry has; the game's dirt
		// tag also holds blocks such as mud and moss_block.
		blocks.bindTag(BlockTags.DIRT, existing(blocks, "dirt", "grass_block", "podzol", "coarse_dirt", "rooted_dirt", "mycelium"));
		blocks.bindTag(BlockTags.SAND, existing(blocks, "sand", "red_sand"));
		BuiltInRegistries.ITEM.bindTag(ItemTags.FISHES, existing(BuiltInRegistries.ITEM, "cod", "salmon", "tropical_fish", "pufferfish"));
	}

	private static List<Identifier> existing(Registry<?> registry, String... names) {
		return Stream.of(names).map(Identifier::withDefaultNamespace).filter(registry::containsKey).toList();
	}

	/** The vanilla tables that the mod adds to or rolls: empty, or the plain drop the game gives. */
	private static void vanillaTables(Registry<LootTable> tables) {
		for (String name : List.of("blocks/short_grass", "blocks/jungle_leaves", "blocks/cherry_leaves", "entities/horse",
				"entities/squid", "entities/glow_squid", "entities/zombie", "gameplay/fishing")) {
			LootTable table = tables.register(Identifier.withDefaultNamespace(name), new LootTable(Identifier.withDefaultNamespace(name)));
			// The game's fishing table nests fish, junk and treasure tables, and its fish table
			// also holds tropical fish and pufferfish. Here it is a single pool of cod and salmon.
			if (name.equals("gameplay/fishing")) table.addPool(LootPool.lootPool().add(item(Items.COD, null), 60).add(item(Items.SALMON, null), 25).build());
		}
	}

	private static LootTable lootTable(Identifier id, JsonObject json) {
		LootTable table = new LootTable(id);
		if (json.has("pools")) for (JsonElement element : json.getAsJsonArray("pools")) {
			JsonObject pool = element.getAsJsonObject();
			LootPool.Builder builder = LootPool.lootPool();
			JsonElement rolls = pool.get("rolls");
			// A missing rolls field counts as one roll, and bonus_rolls is not read; the game
			// requires rolls in every pool.
			builder.setRolls(context -> rolls == null ? 1 : number(rolls, context.getRandom()));
			conditions(pool).forEach(builder::when);
			for (JsonElement entryElement : pool.getAsJsonArray("entries")) {
				JsonObject entry = entryElement.getAsJsonObject();
				builder.add(entry(id, entry), entry.has("weight") ? entry.get("weight").getAsInt() : 1);
			}
			table.addPool(builder.build());
		}
		return table;
	}

	/** One entry, expanded only when its own conditions hold. */
	private static LootPoolEntry entry(Identifier id, JsonObject entry) {
		LootPoolEntry plain = plainEntry(id, entry);
		List<LootItemCondition> entryConditions = conditions(entry);
		return (context, output) -> {
			if (entryConditions.stream().allMatch(condition -> condition.test(context))) plain.expand(context, output);
		};
	}

	/** One entry without its conditions; alternatives expand the first child whose conditions hold. */
	private static LootPoolEntry plainEntry(Identifier id, JsonObject entry) {
		// Only these four entry types are built. Others the game accepts, such as tag, group and
		// sequence, throw here.
		return switch (entry.get("type").getAsString()) {
			case "minecraft:item" -> item(BuiltInRegistries.ITEM.getValue(Identifier.parse(entry.get("name").getAsString())), entry);
			case "minecraft:loot_table" -> NestedLootTable.lootTableReference(
					ResourceKey.create(Registries.LOOT_TABLE, Identifier.parse(entry.get("value").getAsString())));
			case "minecraft:empty" -> (context, output) -> { };
			case "minecraft:alternatives" -> {
				List<JsonObject> children = new ArrayList<>();
				entry.getAsJsonArray("children").forEach(child -> children.add(child.getAsJsonObject()));
				List<List<LootItemCondition>> childConditions = children.stream().map(ReloadableServerResources::conditions).toList();
				List<LootPoolEntry> childEntries = children.stream().map(child -> plainEntry(id, child)).toList();
				yield (context, output) -> {
					for (int child = 0; child < childEntries.size(); child++) {
						if (childConditions.get(child).stream().allMatch(condition -> condition.test(context))) {
							childEntries.get(child).expand(context, output);
							return;
						}
					}
				};
			}
			default -> throw new IllegalArgumentException("Unknown loot entry type in " + id + ": " + entry.get("type"));
		};
	}

	/** An item entry with its set_count functions, each applied when its own conditions hold. */
	private static LootPoolEntry item(Item item, JsonObject entry) {
		if (item == null) throw new IllegalArgumentException("Unknown item in loot entry " + entry);
		List<JsonObject> functions = new ArrayList<>();
		if (entry != null && entry.has("functions")) entry.getAsJsonArray("functions").forEach(f -> functions.add(f.getAsJsonObject()));
		return (context, output) -> {
			ItemStack stack = new ItemStack(item);
			for (JsonObject function : functions) {
				if (!conditions(function).stream().allMatch(condition -> condition.test(context))) continue;
				// Only set_count and furnace_smelt are known, and set_count's add flag is ignored,
				// so the count is always replaced; the game has many more loot functions.
				switch (function.get("function").getAsString()) {
					case "minecraft:set_count" -> stack.setCount(number(function.get("count"), context.getRandom()));
					case "minecraft:furnace_smelt" -> stack = smelted(stack);
					default -> throw new IllegalArgumentException("Unknown loot function " + function.get("function"));
				}
			}
			if (!stack.isEmpty()) output.accept(stack);
		};
	}

	/** The result of the loaded smelting recipe for the stack's item, keeping the count; else the stack. */
	private static ItemStack smelted(ItemStack stack) {
		String input = BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();
		for (JsonObject recipe : RECIPES.values()) {
			// A recipe matches only when its ingredient is this item's id as a single string. The
			// game's furnace_smelt asks the recipe manager, which also matches tag and list
			// ingredients.
			if (recipe.get("type").getAsString().equals("minecraft:smelting") && recipe.get("ingredient").getAsString().equals(input))
				return new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(recipe.getAsJsonObject("result").get("id").getAsString())), stack.getCount());
		}
		return stack;
	}

	/** A constant, or {"min", "max"} drawn uniformly. */
	private static int number(JsonElement json, RandomSource random) {
		if (json.isJsonPrimitive()) return json.getAsInt();
		int min = json.getAsJsonObject().get("min").getAsInt();
		return min + random.nextInt(json.getAsJsonObject().get("max").getAsInt() - min + 1);
	}

	private static List<LootItemCondition> conditions(JsonObject holder) {
		List<LootItemCondition> conditions = new ArrayList<>();
		if (holder.has("conditions")) for (JsonElement element : holder.getAsJsonArray("conditions")) conditions.add(condition(element.getAsJsonObject()));
		return conditions;
	}

	private static LootItemCondition condition(JsonObject json) {
		return switch (json.get("condition").getAsString()) {
			case "minecraft:random_chance" -> {
				float chance = json.get("chance").getAsFloat();
				yield context -> context.getRandom().nextFloat() < chance;
			}
			case "minecraft:block_state_property" -> {
				Block block = BuiltInRegistries.BLOCK.getValue(Identifier.parse(json.get("block").getAsString()));
				JsonObject properties = json.getAsJsonObject("properties");
				yield context -> {
					BlockState state = context.getOptional(LootContextParams.BLOCK_STATE);
					if (state == null || !state.is(block)) return false;
					for (Property<?> property : state.getProperties()) {
						// Each listed property is compared as an exact string; the game's block
						// state predicate also accepts {"min", "max"} ranges.
						if (properties.has(property.getName()) && !properties.get(property.getName()).getAsString()
								.equals(valueName(state, property))) return false;
					}
					return true;
				};
			}
			case "minecraft:any_of" -> {
				List<LootItemCondition> terms = new ArrayList<>();
				json.getAsJsonArray("terms").forEach(term -> terms.add(condition(term.getAsJsonObject())));
				yield context -> terms.stream().anyMatch(term -> term.test(context));
			}
			case "minecraft:match_tool" -> {
				// Only the tool's item and its enchantments with their minimum levels are read.
				JsonObject predicate = json.getAsJsonObject("predicate");
				Item toolItem = predicate.has("items") ? BuiltInRegistries.ITEM.getValue(Identifier.parse(predicate.get("items").getAsString())) : null;
				List<JsonObject> enchantments = new ArrayList<>();
				if (predicate.has("predicates")) predicate.getAsJsonObject("predicates").getAsJsonArray("minecraft:enchantments")
						.forEach(enchantment -> enchantments.add(enchantment.getAsJsonObject()));
				yield context -> {
					ItemStack tool = context.getOptional(LootContextParams.TOOL);
					return tool != null && (toolItem == null || tool.is(toolItem)) && enchantments.stream().allMatch(enchantment -> EnchantmentHelper.getItemEnchantmentLevel(
							context.getLevel().registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
									Registries.ENCHANTMENT, Identifier.parse(enchantment.get("enchantments").getAsString()))), tool)
							>= enchantment.getAsJsonObject("levels").get("min").getAsInt());
				};
			}
			case "minecraft:entity_properties" -> {
				// Only the on-fire flag of the entity that died is read.
				boolean onFire = json.getAsJsonObject("predicate").getAsJsonObject("flags").get("is_on_fire").getAsBoolean();
				yield context -> {
					Entity entity = context.getOptional(LootContextParams.THIS_ENTITY);
					return entity != null && entity.getRemainingFireTicks() > 0 == onFire;
				};
			}
			default -> throw new IllegalArgumentException("Unknown loot condition " + json.get("condition"));
		};
	}

	private static <T extends Comparable<T>> String valueName(BlockState state, Property<T> property) {
		return property.getName(state.getValue(property));
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void configuredFeature(Identifier id, JsonObject json) {
		var type = BuiltInRegistries.registry(Registries.FEATURE_TYPE).getValue(Identifier.parse(json.get("type").getAsString()));
		if (type == null) throw new IllegalArgumentException("Unknown feature type in " + id + ": " + json.get("type"));
		JsonObject config = json.has("config") ? json.getAsJsonObject("config") : new JsonObject();
		BuiltInRegistries.registry(Registries.CONFIGURED_FEATURE).register(id, new ConfiguredFeature<>((Feature<?>)type.decode(config).getOrThrow()));
	}

	/** neoforge:add_features: the features go into every biome of the "#tag" named by "biomes". */
	private static void biomeModifier(JsonObject json) {
		if (!json.get("type").getAsString().equals("neoforge:add_features"))
			throw new IllegalArgumentException("Unknown biome modifier " + json.get("type"));
		// Only a "#tag" biomes value is read, and the step field is ignored. NeoForge also accepts
		// a single biome id or a list, and it adds each feature under the given generation step.
		TagKey<Biome> tag = TagKey.create(Registries.BIOME, Identifier.parse(json.get("biomes").getAsString().substring(1)));
		List<JsonElement> features = json.get("features").isJsonArray() ? json.getAsJsonArray("features").asList() : List.of(json.get("features"));
		for (Holder.Reference<Biome> biome : BuiltInRegistries.registry(Registries.BIOME).listElements().toList()) {
			if (!biome.is(tag)) continue;
			for (JsonElement feature : features) biome.value().getGenerationSettings().addFeature(BuiltInRegistries.registry(Registries.PLACED_FEATURE)
					.getOrThrow(ResourceKey.create(Registries.PLACED_FEATURE, Identifier.parse(feature.getAsString()))).value());
		}
	}

	/** A recipe loads only when each of its "neoforge:conditions" holds. */
	private static boolean conditionsHold(JsonObject json) {
		if (!json.has("neoforge:conditions")) return true;
		for (JsonElement element : json.getAsJsonArray("neoforge:conditions")) {
			JsonObject condition = element.getAsJsonObject();
			var codec = BuiltInRegistries.registry(NeoForgeRegistries.Keys.CONDITION_CODECS).getValue(Identifier.parse(condition.get("type").getAsString()));
			if (codec == null) throw new IllegalArgumentException("Unknown recipe condition " + condition.get("type"));
			if (!((ICondition)codec.decode(condition).getOrThrow()).test(ICondition.IContext.EMPTY)) return false;
		}
		return true;
	}
}
