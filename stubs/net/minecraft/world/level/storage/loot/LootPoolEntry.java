// Plain stand-in for the game's loot entry (not the game's code).
package net.minecraft.world.level.storage.loot;

import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;

@FunctionalInterface
public interface LootPoolEntry {
	void expand(LootContext context, Consumer<ItemStack> output);
}
