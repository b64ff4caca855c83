// Plain stand-in for the game's loot table (not the game's code): pools rolled in order, then the
// global loot modifiers.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;

public final class LootTable {
	/** The modifiers the loader read from the global loot modifier list, in its order. */
	public static final List<IGlobalLootModifier> GLOBAL_MODIFIERS = new ArrayList<>();
	private final Identifier id;
	private final List<LootPool> pools = new ArrayList<>();

	public LootTable(Identifier id) {
		this.id = id;
	}

	public Identifier id() {
		return id;
	}

	public void addPool(LootPool pool) {
		pools.add(pool);
	}

	public List<LootPool> pools() {
		return pools;
	}

	public List<ItemStack> getRawItems(LootContext context) {
		List<ItemStack> items = new ArrayList<>();
		pools.forEach(pool -> pool.addRandomItems(context, items::add));
		return items;
	}

	public ObjectArrayList<ItemStack> getRandomItems(LootContext context) {
		ObjectArrayList<ItemStack> items = new ObjectArrayList<>(getRawItems(context));
		for (IGlobalLootModifier modifier : GLOBAL_MODIFIERS) items = modifier.apply(items, context);
		return items;
	}
}
