// Plain stand-in for the game's nested-table loot entry (not the game's code).
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.core.Holder;
import net.minecraft.world.level.storage.loot.LootPoolEntry;
import net.minecraft.world.level.storage.loot.LootTable;

public final class NestedLootTable {
	private NestedLootTable() {
	}

	/** Rolls the referenced table without the global loot modifiers, as a nested table does. */
	public static LootPoolEntry lootTableReference(Holder<LootTable> table) {
		return (context, output) -> table.value().getRawItems(context).forEach(output);
	}
}
