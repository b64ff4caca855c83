/*
 * Describes a beverage recipe as a result item plus a fixed set of counted ingredients, built
 * through Builder and matched against machine inventories. validateRecipe checks a collection of
 * stacks and caches the answer in isCrafteable, which isCrafteable() reports until the next
 * validation. consumeIngredients then removes the required amounts from a
 * TileEntityIceCreamMachine. Ingredient matching is by item and meta, or by ore dictionary tag
 * when one is given.
 */
package dav.mod.objects.blocks.tileentity;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.oredict.OreDictionary;

public class BeverageRecipe {
    private final Item Result;

    private final Set<Ingredient> Ingredients;

    /**
     * Starts false and changes only when validateRecipe runs, so callers must validate against the
     * current inventory before reading it.
     */
    private boolean isCrafteable;

    private BeverageRecipe(Item Result, Collection<Ingredient> Ingredients) {
        this.Result = Result;
        // The builder's set is copied into an immutable set, so the recipe does not change if that
        // builder keeps adding ingredients.
        this.Ingredients = ImmutableSet.copyOf(Ingredients);
        this.isCrafteable = false;
    }

    public boolean isCrafteable() {
        return this.isCrafteable;
    }

    public Item getResult() {
        return this.Result;
    }

    public void validateRecipe(Collection<ItemStack> Inventory) {
        // If there are not items on the inventory the recipe is not craftable
        if (Inventory.isEmpty()) {
            this.isCrafteable = false;
            return;
        }
        /**
         * Checking if the items on the inventory contains all the Items required for
         * the recipe.
         */
        int Count = 0;
        // Count tallies how many ingredients are fully satisfied; each ingredient adds at most one
        // because of the break below.
        for (Ingredient C : this.Ingredients) {
            int Quantity = 0;
            for (ItemStack S : Inventory) {
                if (C.areEquals(S)) {
                    // Quantity sums counts across every matching stack, so one ingredient can be
                    // split over several stacks. Example: 3 required, stacks of 2 and 2 give 2,
                    // then 4 ≥ 3, which counts the ingredient and stops the scan.
                    Quantity += S.func_190916_E();
                    // Stoping the search for this ingredient because it is completed
                    if (Quantity >= C.Count) {
                        Count++;
                        break;
                    }
                }
            }
        }
        // Craftable only if every ingredient reached its count; one short ingredient leaves Count
        // below the set size.
        if (Count >= this.Ingredients.size()) {
            this.isCrafteable = true;
        } else {
            this.isCrafteable = false;
        }
    }

    public void consumeIngredients(TileEntityIceCreamMachine Inventory) {
        for (Ingredient C : this.Ingredients) {
            int Count = C.Count;
            int Index = 0;
            // Scans slots 0 to 34 in order and stops early once this ingredient's count is used
            // up.
            while (Index < 35 && Count > 0) {
                ItemStack StackIn = Inventory.func_70301_a(Index);
                if (!StackIn.func_190926_b() && C.areEquals(StackIn)) {
                    // A stack no larger than the remaining need is taken whole. Example: need 3,
                    // slot has 2, so Count becomes 1 and the slot is emptied or replaced by the
                    // item's container item.
                    if (Count >= StackIn.func_190916_E()) {
                        Count -= StackIn.func_190916_E();
                        if (StackIn.func_77973_b().hasContainerItem(StackIn)) {
                            Inventory.func_70299_a(Index, new ItemStack(StackIn.func_77973_b().func_77668_q()));
                        } else {
                            Inventory.func_70304_b(Index);
                        }
                    } else {
                        // The stack holds more than is still needed, so it only shrinks. Example:
                        // 1 still needed from 5 leaves 4, and Count drops to 0.
                        StackIn.func_190920_e(StackIn.func_190916_E() - Count);
                        Inventory.func_70299_a(Index, StackIn);
                        Count = 0;
                    }
                }
                Index++;
            }
        }
    }

    /**
     * Entry point for building recipes; build() must be called last.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Basic parameter required to create the recipe.
         */
        private final Set<Ingredient> Ingredients = Sets.newHashSet();
        private Item Result;

        public Builder result(Item Result) {
            this.Result = Result;
            return this;
        }

        /**
         * Takes item, count and meta from the stack itself; empty stacks are rejected.
         */
        public Builder addIngredient(ItemStack Stack) {
            Preconditions.checkArgument(!Stack.func_190926_b(), "Ingredient must not be empty");
            this.Ingredients.add(new Ingredient(Stack));
            return this;
        }

        public Builder addIngredient(Item Ingredient, int Count) {
            Preconditions.checkArgument(Count > 0, "Ingredient value must be higher than 0");
            this.Ingredients.add(new Ingredient(Ingredient, Count));
            return this;
        }

        public Builder addIngredient(Item Ingredient, int Count, String Tag) {
            Preconditions.checkArgument(Count > 0, "Ingredient value must be higher than 0");
            // Meta 0 is stored here, but when a tag is set, matching uses only the ore dictionary
            // entries and not this item or meta.
            this.Ingredients.add(new Ingredient(Ingredient, Count, Tag, 0));
            return this;
        }

        public Builder addIngredient(Item Ingredient, int Count, int Meta) {
            Preconditions.checkArgument(Count > 0, "Ingredient value must be higher than 0");
            // Meta must be positive here, so meta 0 is available only through the two-argument or
            // tag-only overloads.
            Preconditions.checkArgument(Meta > 0, "Meta value must be higher than 0");
            this.Ingredients.add(new Ingredient(Ingredient, Count, Meta));
            return this;
        }

        public Builder addIngredient(Item Ingredient, int Count, String Tag, int Meta) {
            Preconditions.checkArgument(Count > 0, "Ingredient value must be higher than 0");
            Preconditions.checkArgument(Meta > 0, "Meta value must be higher than 0");
            this.Ingredients.add(new Ingredient(Ingredient, Count, Tag, Meta));
            return this;
        }

        public BeverageRecipe build() {
            // If the Result and the Ingredients are not valid throws an
            // IllegalArgumentException
            if (this.Result != null && this.Ingredients.size() >= 1) {
                return new BeverageRecipe(Result, Ingredients);
            } else {
                throw new IllegalArgumentException("Non valid parameters");
            }
        }

    }

    /**
     * Holds the required item, count, meta and optional ore dictionary tag; the count is used only
     * by BeverageRecipe, and matching ignores it.
     */
    private static class Ingredient {
        private final Item Ingredient;

        private final int Count;

        private final int Meta;

        @Nullable
        private final String Tag;

        private Ingredient(ItemStack Stack) {
            this.Ingredient = Stack.func_77973_b();
            this.Count = Stack.func_190916_E();
            this.Meta = Stack.func_77960_j();
            this.Tag = null;
        }

        /**
         * Default meta = 0
         */
        private Ingredient(Item Ingredient, int Count) {
            this(Ingredient, Count, null, 0);
        }

        private Ingredient(Item Ingredient, int Count, int Meta) {
            this.Ingredient = Ingredient;
            this.Count = Count;
            this.Tag = null;
            this.Meta = Meta;
        }

        private Ingredient(Item Ingredient, int Count, String Tag, int Meta) {
            this.Ingredient = Ingredient;
            this.Count = Count;
            this.Tag = Tag;
            this.Meta = Meta;
        }

        /**
         * Item and meta decide a match; count is ignored. An ingredient given as the argument with
         * the wildcard meta, as ore dictionary entries may be, matches any meta.
         */
        private boolean areEquals(Object Obj) {
            if (Obj instanceof Ingredient) {
                return this.Ingredient == ((Ingredient) Obj).Ingredient
                        && (this.Meta == ((Ingredient) Obj).Meta || ((Ingredient) Obj).Meta == OreDictionary.WILDCARD_VALUE);
            } else if (Obj instanceof ItemStack) {
                ItemStack Stack = (ItemStack) Obj;
                boolean Matches = false;
                // With a tag, the stack must equal some ore dictionary entry by item and meta (any
                // meta for a wildcard entry); this ingredient's own item is not checked.
                if (this.Tag != null) {
                    // Matches the stack against every item registered under the ore dictionary tag
                    Ingredient StackIn = new Ingredient(Stack);
                    Set<Ingredient> Items = this.getTagItems(this);
                    Iterator<Ingredient> It = Items.iterator();
                    while (It.hasNext() && !Matches) {
                        Matches = StackIn.areEquals(It.next());
                    }
                } else {
                    // Without a tag, both item identity and exact meta must match, so a wildcard
                    // meta stored on this ingredient does not match every stack here.
                    Matches = this.Ingredient == Stack.func_77973_b() && this.Meta == Stack.func_77960_j();
                }
                return Matches;
            }
            return false;
        }

        private Set<Ingredient> getTagItems(Ingredient Ing) {
            Set<Ingredient> Set = Sets.newHashSet();
            // Looks the tag up again on each call, so entries added to the ore dictionary later
            // are included.
            NonNullList<ItemStack> Stacks = OreDictionary.getOres(Ing.Tag);
            Stacks.forEach(Stack -> Set.add(new Ingredient(Stack)));
            return Set;
        }
    }
}
