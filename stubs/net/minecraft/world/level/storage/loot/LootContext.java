// Plain stand-in for the game's loot context (not the game's code): level, random, luck and the
// parameters given.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public final class LootContext {
	private final ServerLevel level;
	private final RandomSource random;
	private final float luck;
	private final Map<LootContextParams.Param<?>, Object> params = new HashMap<>();

	public LootContext(ServerLevel level, RandomSource random, float luck) {
		this.level = level;
		this.random = random;
		this.luck = luck;
	}

	/**
	 * Adds to this context in place; the game's context is fixed once its builder has built it.
	 */
	public <T> LootContext with(LootContextParams.Param<T> param, T value) {
		if (value != null) params.put(param, value);
		return this;
	}

	@SuppressWarnings("unchecked")
	public <T> T getOptional(LootContextParams.Param<T> param) {
		return (T)params.get(param);
	}

	public ServerLevel getLevel() { return level; }
	public RandomSource getRandom() { return random; }
	public float getLuck() { return luck; }
}
