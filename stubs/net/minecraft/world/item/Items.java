// Plain stand-in for the game's vanilla items (not the game's code): the ones the mod and its data
// name, a block item for each vanilla block, and the fishes tag.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class Items {
	public static final Item AIR = register("air", new Item.Properties());
	public static final Item STICK = register("stick", new Item.Properties());
	public static final Item SHEARS = register("shears", new Item.Properties().stacksTo(1));
	public static final Item BOWL = register("bowl", new Item.Properties());
	public static final Item BUCKET = register("bucket", new Item.Properties().stacksTo(16));
	public static final Item MILK_BUCKET = register("milk_bucket", new Item.Properties().stacksTo(1).craftRemainder(BUCKET));
	public static final Item WATER_BUCKET = register("water_bucket", new Item.Properties().stacksTo(1).craftRemainder(BUCKET));
	public static final Item WHEAT_SEEDS = register("wheat_seeds", new Item.Properties());
	public static final Item COD = register("cod", new Item.Properties());
	public static final Item SALMON = register("salmon", new Item.Properties());
	public static final Item BONE_MEAL = BuiltInRegistries.ITEM.register(Identifier.withDefaultNamespace("bone_meal"),
			new BoneMealItem(new Item.Properties().setId(key("bone_meal"))));

	static {
		for (String name : new String[] {"apple", "melon_slice", "carrot", "potato", "snowball", "cooked_beef", "golden_apple",
				"mushroom_stew", "cooked_chicken", "cookie", "cooked_cod", "cooked_porkchop", "baked_potato", "cooked_mutton",
				"leather", "ink_sac", "glow_ink_sac", "rotten_flesh", "sugar", "wheat", "cocoa_beans", "egg", "beef", "porkchop",
				"chicken", "bread", "pumpkin", "brown_mushroom", "red_mushroom", "kelp", "melon", "glass_bottle", "tropical_fish",
				"pufferfish", "cooked_salmon", "mutton", "gold_nugget", "bone", "glass_pane"}) register(name, new Item.Properties());
		// Each block registered by the time this class loads gets a block item under its id unless
		// an item already has that id; the game lists its block items one by one.
		for (Block block : BuiltInRegistries.BLOCK) {
			Identifier id = BuiltInRegistries.BLOCK.getKey(block);
			if (block != Blocks.AIR && !BuiltInRegistries.ITEM.containsKey(id))
				BuiltInRegistries.ITEM.register(id, new BlockItem(block, new Item.Properties().setId(key(id.getPath())).useBlockDescriptionPrefix()));
		}
		// The tag's four ids are fixed here, unlike the game, which fills tags from data packs.
		BuiltInRegistries.ITEM.bindTag(ItemTags.FISHES, java.util.List.of(Identifier.withDefaultNamespace("cod"),
				Identifier.withDefaultNamespace("salmon"), Identifier.withDefaultNamespace("tropical_fish"),
				Identifier.withDefaultNamespace("pufferfish")));
	}

	private Items() {
	}

	private static ResourceKey<Item> key(String name) {
		return ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
	}

	private static Item register(String name, Item.Properties properties) {
		Blocks.AIR.hashCode();
		return BuiltInRegistries.ITEM.register(Identifier.withDefaultNamespace(name), new Item(properties.setId(key(name))));
	}
}
