/*
 * Describes a drink recipe, meaning one result item and a fixed set of ingredients, each with a
 * required count and an optional item tag. A Builder collects ingredients and builds an immutable
 * set. validateRecipe scans a stack collection and records whether every ingredient is available.
 * consumeIngredients then removes the required amounts from the first 35 slots of an
 * IceCreamTileEnity, returning container items where needed.
 */
package dav.mod.objects.block.tileentity;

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

    private final Item Result;
    private final Set<Ingredient> Ingredients;
    /**
     * This is mutable state set only by validateRecipe. isCrafteable reports the last validation,
     * so a recipe instance shared across machines carries the result of whichever call ran last.
     */
    private boolean isCrafteable;

    private DrinkRecipe(Item Result, Collection<Ingredient> Ingredients) {
        this.Result = Result;
        this.Ingredients = ImmutableSet.copyOf(Ingredients);
        this.isCrafteable = false;
    }

    public boolean isCrafteable() {
        return isCrafteable;
    }

    public Item getResult() {
        return Result;
    }

    /**
     * For each ingredient, this sums the counts of matching stacks until the required count is
     * reached, then counts that ingredient as satisfied; an empty collection marks the recipe not
     * craftable.
     */
    public void validateRecipe(Collection<ItemStack> Inventory) {
        if(Inventory.isEmpty()) {
            isCrafteable = false;
        }else {
            int Count = 0;
            for(Ingredient Component : Ingredients) {
                int Quantity = 0;
                for(ItemStack Stack : Inventory) {
                    if(Component.areEquals(Stack)) {
                        Quantity += Stack.func_190916_E();
                        // For example, if 3 are needed and the matching stacks hold 2 and 2, the
                        // total reaches 4 on the second stack, so the ingredient counts once and
                        // scanning stops.
                        if(Quantity >= Component.Count) {
                            Count ++;
                            break;
                        }
                    }
                }
            }
            // Count rises at most once per ingredient, so this holds only when every ingredient
            // was satisfied.
            if(Count >= Ingredients.size()) {
                isCrafteable = true;
            }else {
                isCrafteable = false;
            }
        }
    }

    /**
     * Assumes validateRecipe succeeded, because ingredients that cannot be fully found are removed
     * only partially.
     */
    public void consumeIngredients(IceCreamTileEnity Inventory) {
        for(Ingredient Component : Ingredients) {
            int Count = Component.Count;
            // Only slots 0 to 34 are scanned, and the loop stops as soon as the ingredient's count
            // is used up.
            for(int Index = 0; Index < 35 && Count > 0; Index++) {
                ItemStack StackIn = Inventory.getStackInSlot(Index);
                if(!StackIn.func_190926_b() && Component.areEquals(StackIn)) {
                    // For example, if 5 are needed and the slots hold 2 and then 4, the first slot
                    // is cleared (or replaced by its container item), leaving 3, and the second is
                    // cut to 1.
                    if(Count >= StackIn.func_190916_E()) {
                        Count -= StackIn.func_190916_E();
                        if(StackIn.func_77973_b().hasContainerItem(StackIn)) {
                            Inventory.setStackInSlot(Index, StackIn.getContainerItem());
                        }else {
                            Inventory.setStackInSlot(Index, ItemStack.field_190927_a);
                        }
                    }else {
                        StackIn.func_190920_e(StackIn.func_190916_E() - Count);
                        Inventory.setStackInSlot(Index, StackIn);
                        Count = 0;
                    }
                }
            }
        }
    }

    public static DrinkRecipe.Builder builder() {
        return new DrinkRecipe.Builder();
    }

    public static class Builder {

        /**
         * Each addIngredient call creates a new Ingredient object, so every call adds its own
         * entry to this set.
         */
        private final Set<Ingredient> Ingredients = Sets.newHashSet();
        private Item Result;

        public DrinkRecipe.Builder result(Item Result) {
            this.Result = Result;
            return this;
        }

        public DrinkRecipe.Builder addIngredient(ItemStack Stack) {
            // A stack ingredient takes its item and its count from the stack itself, so only
            // emptiness is checked here.
            Preconditions.checkArgument(!Stack.func_190926_b(), "Ingredient must not be empty");
            this.Ingredients.add(new Ingredient(Stack));
            return this;
        }

        public DrinkRecipe.Builder addIngredient(IItemProvider ItemIn, int Count) {
            Preconditions.checkArgument(Count > 0, "Ingredient value must be higher than 0");
            this.Ingredients.add(new Ingredient(ItemIn, Count));
            return this;
        }

        public DrinkRecipe.Builder addIngredient(IItemProvider ItemIn, int Count, Tag<Item> Tag) {
            Preconditions.checkArgument(Count > 0, "Ingredient value must be higher than 0");
            this.Ingredients.add(new Ingredient(ItemIn, Count, Tag));
            return this;
        }

        public DrinkRecipe build() {
            // A recipe needs a result and at least one ingredient; otherwise building fails with
            // IllegalArgumentException.
            if(Result == null || Ingredients.size() < 1) {
                throw new IllegalArgumentException("Non valid parameters");
            }else {
                return new DrinkRecipe(Result, Ingredients);
            }
        }
    }

    private static class Ingredient {
        private final Item Ingredient;
        private final int Count;
        @Nullable
        private final Tag<Item> Tag;

        private Ingredient(ItemStack Stack) {
            this.Ingredient = Stack.func_77973_b();
            this.Count = Stack.func_190916_E();
            this.Tag = null;
        }

        private Ingredient(IItemProvider Item, int Count) {
            this.Ingredient = Item.func_199767_j();
            this.Count = Count;
            this.Tag = null;
        }

        private Ingredient(IItemProvider Item, int Count, Tag<Item> Tag) {
            this.Ingredient = Item.func_199767_j();
            this.Count = Count;
            this.Tag = Tag;
        }

        /**
         * An Ingredient matches by item identity alone. An ItemStack matches by item first, then
         * by tag membership if a tag was given. Any other object never matches.
         */
        private boolean areEquals(Object Obj) {
            if(Obj instanceof Ingredient) {
                return this.Ingredient ==((Ingredient) Obj).Ingredient;
            }else if(Obj instanceof ItemStack) {
                ItemStack Stack = (ItemStack) Obj;
                boolean Matches = Stack.func_77973_b() == Ingredient;
                if(!Matches && this.Tag != null) {
                    Matches = Stack.func_77973_b().func_206844_a(this.Tag);
                }
                return Matches;
            }else {
                return false;
            }
        }
    }
}
