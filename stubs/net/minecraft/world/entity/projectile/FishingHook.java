// Plain stand-in for the game's fishing hook (not the game's code): rolls the fishing loot table
// with itself as the looting entity.
package net.minecraft.world.entity.projectile;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class FishingHook extends Entity {
	public FishingHook(EntityType<? extends FishingHook> type, Level level) {
		super(type, level);
	}

	/** Reels in: the catch of one bite, from the gameplay/fishing table, with the given luck. */
	public List<ItemStack> retrieve(float luck) {
		ServerLevel level = (ServerLevel)level();
		return BuiltInRegistries.registry(Registries.LOOT_TABLE).getValue(Identifier.withDefaultNamespace("gameplay/fishing"))
				.getRandomItems(new LootContext(level, level.getRandom(), luck).with(LootContextParams.THIS_ENTITY, this));
	}
}
