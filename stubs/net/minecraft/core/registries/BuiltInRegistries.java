// Plain stand-in for the game's registries (not the game's code): one registry per key, made on
// first use, the built-in ones filled with the stand-in's vanilla content.
package net.minecraft.core.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Unlike the game, where data-driven registries such as biomes and enchantments come from loaded
 * data, this stub makes any registry on first request, shares it, and fills only a few vanilla
 * entries.
 */
public final class BuiltInRegistries {
	private static final Map<Identifier, Registry<?>> REGISTRIES = new LinkedHashMap<>();
	public static final Registry<Block> BLOCK = registry(Registries.BLOCK);
	public static final Registry<Item> ITEM = registry(Registries.ITEM);
	public static final Registry<EntityType<?>> ENTITY_TYPE = registry(Registries.ENTITY_TYPE);
	public static final Registry<MenuType<?>> MENU = registry(Registries.MENU);
	public static final Registry<net.minecraft.world.effect.MobEffect> MOB_EFFECT = registry(Registries.MOB_EFFECT);
	public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = registry(Registries.BLOCK_ENTITY_TYPE);

	static {
		// Fills the vanilla content once the registries above exist.
		java.util.Objects.requireNonNull(net.minecraft.world.level.block.Blocks.AIR);
		java.util.Objects.requireNonNull(net.minecraft.world.item.Items.AIR);
		java.util.Objects.requireNonNull(net.minecraft.world.effect.MobEffects.SPEED);
		java.util.Objects.requireNonNull(net.minecraft.world.entity.EntityTypes.WITCH);
		java.util.Objects.requireNonNull(net.minecraft.world.item.enchantment.Enchantments.FORTUNE);
	}

	private BuiltInRegistries() {
	}

	@SuppressWarnings("unchecked")
	public static synchronized <T> Registry<T> registry(ResourceKey<? extends Registry<T>> key) {
		return (Registry<T>)REGISTRIES.computeIfAbsent(key.identifier(), ignored -> new Registry<>(key));
	}
}
