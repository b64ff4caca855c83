// Plain stand-in for the game's nested-table loot entry (not the game's code).
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootPoolEntry;
import net.minecraft.world.level.storage.loot.LootTable;

public final class NestedLootTable {
	private NestedLootTable() {
	}

	/**
	 * Rolls the table the key names, looked up when rolled, without the global loot modifiers, as a
	 * nested table does; a table that is not loaded adds nothing.
	 */
	public static LootPoolEntry lootTableReference(ResourceKey<LootTable> table) {
		return (context, output) -> context.getLevel().registryAccess().lookupOrThrow(Registries.LOOT_TABLE).get(table)
				.ifPresent(loaded -> loaded.value().getRawItems(context).forEach(output));
	}
}
