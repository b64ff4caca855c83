// Plain stand-in for the game's enchantment helper (not the game's code): levels kept in the
// stack's enchantments component.
package net.minecraft.world.item.enchantment;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
	private EnchantmentHelper() {
	}

	public static int getItemEnchantmentLevel(Holder<Enchantment> enchantment, ItemStack stack) {
		return enchantment.unwrapKey().map(key -> stack.getOrDefault(DataComponents.ENCHANTMENTS, Map.of()).getOrDefault(key, 0)).orElse(0);
	}

	public static void enchant(ItemStack stack, ResourceKey<Enchantment> enchantment, int level) {
		// Here the component is a key-to-level map; the game stores an ItemEnchantments value.
		Map<ResourceKey<Enchantment>, Integer> levels = new HashMap<>(stack.getOrDefault(DataComponents.ENCHANTMENTS, Map.of()));
		levels.put(enchantment, level);
		stack.set(DataComponents.ENCHANTMENTS, levels);
	}
}
