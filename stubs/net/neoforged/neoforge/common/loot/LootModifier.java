// Plain stand-in for the loader's loot modifier base (not the loader's code): an optional condition
// and a priority, read from the modifier's JSON.
package net.neoforged.neoforge.common.loot;

import java.util.Optional;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * apply runs doApply only when no condition is held or it passes; the codec reads priority with a
 * default of 1000 but can decode no condition, so decoded modifiers always reach doApply.
 */
public abstract class LootModifier implements IGlobalLootModifier {
	private final Optional<Holder<LootItemCondition>> conditions;
	private final int priority;

	protected LootModifier(Optional<Holder<LootItemCondition>> conditions, int priority) {
		this.conditions = conditions;
		this.priority = priority;
	}

	/** The stand-in keeps no condition types, so a "conditions" entry is refused rather than ignored. */
	private static final MapCodec<Optional<Holder<LootItemCondition>>> CONDITIONS = new MapCodec<>() {
		public DataResult<Optional<Holder<LootItemCondition>>> decode(JsonObject json) {
			return json.has("conditions") ? DataResult.error("Loot modifier conditions are not read by the stand-in")
					: DataResult.success(Optional.empty());
		}

		public DataResult<JsonObject> encode(Optional<Holder<LootItemCondition>> value, JsonObject into) {
			return DataResult.success(into);
		}
	};

	protected static <T extends LootModifier> RecordCodecBuilder.P2<T, Optional<Holder<LootItemCondition>>, Integer> codecStart(
			RecordCodecBuilder.Instance<T> instance) {
		return instance.group(CONDITIONS.forGetter(modifier -> ((LootModifier)modifier).conditions),
				Codec.INT.optionalFieldOf("priority", 1000).forGetter(modifier -> ((LootModifier)modifier).priority));
	}

	public int priority() {
		return priority;
	}

	@Override
	public final ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
		if (conditions.isPresent() && !conditions.get().value().test(context)) return generatedLoot;
		return doApply(generatedLoot, context);
	}

	protected abstract ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);
}
