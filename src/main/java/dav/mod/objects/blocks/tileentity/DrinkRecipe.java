/*
 * Describes one drink as a result item plus a set of ingredients, each an item with a required
 * count and an optional tag that widens which items match. Builder collects these and refuses
 * empty stacks, counts below 1, a missing result or no ingredients. Callers run validateRecipe
 * against a collection of stacks, which stores the answer in isCrafteable, and then
 * consumeIngredients removes the required amounts from the first 35 slots of an ice cream machine.
 * consumeIngredients does not read the stored flag itself.
 */
package dav.mod.objects.blocks.tileentity;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tags.Tag;
import net.minecraft.util.IItemProvider;

public class DrinkRecipe {

	private final Item result;
	private final Set<Ingredient> ingredients;

	/**
	 * Result of the last validateRecipe call, false until validation first runs.
	 */
	private boolean isCrafteable;

	private DrinkRecipe(Item result, Collection<Ingredient> ingredients) {
		this.result = result;
		this.ingredients = ImmutableSet.copyOf(ingredients);
		this.isCrafteable = false;
	}

	public boolean isCrafteable() {
		return this.isCrafteable;
	}

	public Item getResult() {
		return this.result;
	}

	public void validateRecipe(Collection<ItemStack> inventory) {
		if (inventory.isEmpty()) {
			this.isCrafteable = false;
			return;
		}

		int count = 0;

		// For each ingredient, counts from matching stacks are summed across the collection until
		// they reach the required count. For example, a need of 3 met by stacks of 2 and 1 counts
		// that ingredient once. Nothing is subtracted here, so one stack can satisfy several
		// ingredients.
		for (Ingredient component : this.ingredients) {
			int quantity = 0;
			for (ItemStack stack : inventory) {
				if (component.areEquals(stack)) {
					quantity += stack.func_190916_E();
					if (quantity >= component.count) {
						count++;
						break;
					}
				}
			}
		}

		// count rises at most once per ingredient, so this holds only when every ingredient
		// reached its amount.
		if (count >= this.ingredients.size()) {
			this.isCrafteable = true;
		} else {
			this.isCrafteable = false;
		}
	}

	public void consumeIngredients(TileEntityIceCreamMachine inventory) {
		for (Ingredient component : this.ingredients) {
			int count = component.count;
			// Scans slots 0 to 34 in order and stops early once nothing more is needed.
			for (int index=0; index<35 && count>0; index++) {
				ItemStack stackIn = inventory.func_70301_a(index);
				if (!stackIn.func_190926_b() && component.areEquals(stackIn)) {
					// A stack no larger than the remaining need is used up whole: it is replaced
					// by its container item when the item reports one, otherwise the slot is
					// emptied.
					if (count >= stackIn.func_190916_E()) {
						count -= stackIn.func_190916_E();
						if (stackIn.func_77973_b().hasContainerItem(stackIn)) {
							inventory.func_70299_a(index, new ItemStack(stackIn.func_77973_b().func_77668_q()));
						} else {
							inventory.func_70304_b(index);
						}
					} else {
						// Otherwise the stack is shrunk by what is still needed, e.g. 5 held and 2
						// needed leaves 3, and the ingredient is satisfied.
						stackIn.func_190920_e(stackIn.func_190916_E() - count);
						inventory.func_70299_a(index, stackIn);
						count = 0;
					}
				}
			}
		}
	}

	public static Builder builder() {
		return new Builder();
	}

	public static class Builder {
		private final Set<Ingredient> ingredients = Sets.newHashSet();
		private Item result;

		public Builder result(Item result) {
			this.result = result;
			return this;
		}

		public Builder addIngredient(ItemStack stack) {
			Preconditions.checkArgument(!stack.func_190926_b(), "Ingredient must not be empty");
			this.ingredients.add(new Ingredient(stack));
			return this;
		}

		public Builder addIngredient(IItemProvider provider, int count) {
			Preconditions.checkArgument(count > 0, "Ingredient value must be higher than 0");
			this.ingredients.add(new Ingredient(provider, count));
			return this;
		}

		public Builder addIngredient(IItemProvider provider, int count, Tag<Item> tag) {
			Preconditions.checkArgument(count > 0, "Ingredient value must be higher than 0");
			this.ingredients.add(new Ingredient(provider, count, tag));
			return this;
		}

		public DrinkRecipe build() {
			// A recipe needs a result and at least one ingredient.
			if (this.result == null || this.ingredients.size() < 1) {
				throw new IllegalArgumentException("Non valid parameters");
			}

			return new DrinkRecipe(this.result, this.ingredients);
		}
	}

	private static class Ingredient {
		private final Item item;
		private final int count;
		@Nullable
		private final Tag<Item> tag;

		private Ingredient(ItemStack stack) {
			this.item = stack.func_77973_b();
			this.count = stack.func_190916_E();
			this.tag = null;
		}

		private Ingredient(IItemProvider provider, int count) {
			this.item = provider.func_199767_j();
			this.count = count;
			this.tag = null;
		}

		private Ingredient(IItemProvider provider, int count, Tag<Item> tag) {
			this.item = provider.func_199767_j();
			this.count = count;
			this.tag = tag;
		}

		/**
		 * Against another Ingredient only the items are compared. Against a stack the item must
		 * match exactly, or else the stack's item must be in the tag when one is set. Any other
		 * object never matches.
		 */
		private boolean areEquals(Object obj) {
			if (obj instanceof Ingredient) {
				return this.item == ((Ingredient) obj).item;
			}
			else if (obj instanceof ItemStack) {
				ItemStack stack = (ItemStack) obj;
				boolean matches = (stack.func_77973_b() == this.item);
				if (!matches && this.tag != null) {
					matches = stack.func_77973_b().func_206844_a(this.tag);
				}
				return matches;
			}
			
			return false;
		}
	}
}
