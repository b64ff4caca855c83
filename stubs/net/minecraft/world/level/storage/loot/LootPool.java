// Plain stand-in for the game's loot pool (not the game's code): its conditions, rolls and weighted
// entries.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.ToIntFunction;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public final class LootPool {
	private final String name;
	private final ToIntFunction<LootContext> rolls;
	private final List<LootItemCondition> conditions;
	private final List<LootPoolEntry> entries;
	private final List<Integer> weights;

	private LootPool(Builder builder) {
		name = builder.name;
		rolls = builder.rolls;
		conditions = List.copyOf(builder.conditions);
		entries = List.copyOf(builder.entries);
		weights = List.copyOf(builder.weights);
	}

	public static Builder lootPool() {
		return new Builder();
	}

	public String getName() {
		return name;
	}

	public void addRandomItems(LootContext context, Consumer<ItemStack> output) {
		if (!conditions.stream().allMatch(condition -> condition.test(context)) || entries.isEmpty()) return;
		int total = weights.stream().mapToInt(Integer::intValue).sum();
		// The roll count comes from a plain function with no bonus rolls; the game adds bonus
		// rolls scaled by luck.
		for (int roll = rolls.applyAsInt(context); roll > 0; roll--) {
			int pick = context.getRandom().nextInt(total);
			for (int i = 0; i < entries.size(); i++) {
				// Weights stay fixed; the game adjusts each entry's weight by its quality times
				// luck.
				pick -= weights.get(i);
				if (pick < 0) {
					entries.get(i).expand(context, output);
					break;
				}
			}
		}
	}

	public static final class Builder {
		private String name;
		private ToIntFunction<LootContext> rolls = context -> 1;
		private final List<LootItemCondition> conditions = new ArrayList<>();
		private final List<LootPoolEntry> entries = new ArrayList<>();
		private final List<Integer> weights = new ArrayList<>();

		public Builder name(String value) {
			name = value;
			return this;
		}

		public Builder setRolls(ToIntFunction<LootContext> value) {
			rolls = value;
			return this;
		}

		public Builder when(LootItemCondition condition) {
			conditions.add(condition);
			return this;
		}

		public Builder add(LootPoolEntry entry) {
			return add(entry, 1);
		}

		public Builder add(LootPoolEntry entry, int weight) {
			entries.add(entry);
			weights.add(weight);
			return this;
		}

		public LootPool build() {
			return new LootPool(this);
		}
	}
}
