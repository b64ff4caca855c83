/*
 * Holds the fixed set of ice-cream-machine recipes and checks them against a MachineInventory.
 * Each recipe keeps a result id and an immutable list of Requirement entries. matches and consume
 * both go through consumptionPlan, which works out how many items to take from each slot without
 * touching the inventory. consume then applies that plan, replacing fully used stacks with their
 * crafting remainder. The recipe list is built once, when all() first touches the Catalogue
 * holder, and item ids and tags are only resolved against the registry when a result or a test is
 * asked for.
 */
package dav.mod.machine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;

public final class IceCreamMachineRecipe {
    /**
     * Namespace for the mod's own items and results; MINECRAFT serves vanilla items and FORGE the
     * shared food tags.
     */
    private static final String MOD = "lotsoffoodrev";
    private static final String MINECRAFT = "minecraft";
    private static final String FORGE = "forge";

    private final Identifier resultId;
    private final List<Requirement> requirements;

    private IceCreamMachineRecipe(Identifier resultId, List<Requirement> requirements) {
        this.resultId = resultId;
        // List.copyOf gives an immutable snapshot, so the Arrays.asList view that recipe() builds
        // over the varargs array cannot change the recipe later.
        this.requirements = List.copyOf(requirements);
    }

    public ItemStack result() {
        // The item is resolved on each call rather than stored, so the lookup happens after
        // registration; a null lookup becomes an exception naming the id instead of an empty
        // stack.
        Item result = BuiltInRegistries.ITEM.getValue(resultId);
        if (result == null) {
            throw new IllegalStateException("Missing ice-cream-machine result item: " + resultId);
        }
        return new ItemStack(result);
    }

    public boolean matches(MachineInventory inventory) {
        // Runs the same plan as consume but discards it, so checking a match never changes the
        // inventory.
        return consumptionPlan(inventory) != null;
    }

    public boolean consume(MachineInventory inventory) {
        // The whole plan is computed before any slot changes, so a recipe that fails partway
        // leaves the inventory untouched.
        int[] plan = consumptionPlan(inventory);
        if (plan == null) {
            return false;
        }
        for (int slot = 0; slot < plan.length; slot++) {
            int amount = plan[slot];
            if (amount == 0) {
                continue;
            }
            ItemStack stack = inventory.getStackInSlot(slot);
            // A slot used up entirely is replaced by its item's crafting remainder, or emptied
            // when there is none; a partial take shrinks a copy and writes it back through
            // setStackInSlot so the handler sees the change.
            if (amount == stack.getCount()) {
                ItemStackTemplate template = stack.getItem().getCraftingRemainder(stack);
                ItemStack remainder = template == null ? ItemStack.EMPTY : template.create();
                inventory.setStackInSlot(slot, remainder);
            } else {
                ItemStack reduced = stack.copy();
                reduced.shrink(amount);
                inventory.setStackInSlot(slot, reduced);
            }
        }
        return true;
    }

    @Nullable
    private int[] consumptionPlan(MachineInventory inventory) {
        int slots = inventory.getSlots();
        int[] remaining = new int[slots];
        int[] consumed = new int[slots];
        for (int slot = 0; slot < slots; slot++) {
            remaining[slot] = inventory.getStackInSlot(slot).getCount();
        }
        for (Requirement requirement : requirements) {
            int needed = requirement.count;
            for (int slot = 0; slot < slots && needed > 0; slot++) {
                ItemStack stack = inventory.getStackInSlot(slot);
                if (remaining[slot] > 0 && requirement.test(stack)) {
                    int take = Math.min(needed, remaining[slot]);
                    remaining[slot] -= take;
                    consumed[slot] += take;
                    needed -= take;
                }
            }
            // Stops at the first unmet requirement; the partly filled consumed array is dropped.
            if (needed > 0) {
                return null;
            }
        }
        return consumed;
    }

    public static List<IceCreamMachineRecipe> all() {
        // Touching Catalogue here triggers its class initialization, so the list is built once, on
        // first use.
        return Catalogue.ALL;
    }

    private static IceCreamMachineRecipe recipe(String result, Requirement... requirements) {
        return new IceCreamMachineRecipe(id(MOD, result), Arrays.asList(requirements));
    }

    /**
     * vanilla and mod build requirements matched only by exact item id, with no tag.
     */
    private static Requirement vanilla(String path, int count) {
        return new Requirement(id(MINECRAFT, path), count, null);
    }

    private static Requirement mod(String path, int count) {
        return new Requirement(id(MOD, path), count, null);
    }

    /**
     * Matches either the mod's own item or any item in forge:food/<name>, where a few paths are
     * renamed for the tag: food("grapes", 1) checks lotsoffoodrev:grapes or forge:food/grape, and
     * open_coconut maps to forge:food/coconut.
     */
    private static Requirement food(String path, int count) {
        return new Requirement(
                id(MOD, path),
                count,
                TagKey.create(
                        Registries.ITEM,
                        id(
                                FORGE,
                                "food/" + path.replace("open_coconut", "coconut").replace("grapes", "grape"))));
    }

    private static Identifier id(String namespace, String path) {
        return Identifier.fromNamespaceAndPath(namespace, path);
    }

    private record Requirement(Identifier fallbackId, int count, @Nullable TagKey<Item> tag) {
        private Requirement {
            // A positive count keeps the planner's needed > 0 loop meaningful; a zero count would
            // make a requirement that is always met.
            if (count <= 0) {
                throw new IllegalArgumentException("Machine ingredient count must be positive");
            }
        }

        private boolean test(ItemStack stack) {
            // Empty stacks never match, so empty slots can never satisfy a requirement.
            if (stack.isEmpty()) {
                return false;
            }
            // The fallback item is looked up on every test; if that lookup is null, only the tag
            // can match.
            Item fallback = BuiltInRegistries.ITEM.getValue(fallbackId);
            return (fallback != null && stack.is(fallback))
                    || (tag != null && stack.is(tag));
        }
    }

    private static final class Catalogue {
        /**
         * Holder-class idiom: ALL is created when Catalogue is first initialized, not when the
         * outer class loads.
         */
        private static final List<IceCreamMachineRecipe> ALL = create();

        private static List<IceCreamMachineRecipe> create() {
            List<IceCreamMachineRecipe> recipes = new ArrayList<>(30);

            recipes.add(recipe("apple_juice", vanilla("apple", 1), mod("glass", 1)));
            recipes.add(recipe("melon_juice", vanilla("melon_slice", 2), mod("glass", 1)));
            recipes.add(recipe("grape_juice", food("grapes", 1), mod("glass", 1)));
            recipes.add(recipe("banana_juice", food("banana", 1), mod("glass", 1)));
            recipes.add(recipe("coco_milk", food("open_coconut", 2), mod("glass", 1)));
            recipes.add(recipe("cacti_juice", vanilla("cactus", 1), mod("glass", 1)));
            recipes.add(recipe("tomate_juice", mod("tomatoe", 1), mod("glass", 1)));
            recipes.add(recipe("carrot_juice", vanilla("carrot", 1), mod("glass", 1)));
            recipes.add(recipe("chocolate_milkshake", mod("chocolate", 1),
                    vanilla("milk_bucket", 1), mod("glass", 1)));
            recipes.add(recipe("strawberry_milkshake", food("strawberry", 2),
                    vanilla("milk_bucket", 1), mod("glass", 1)));
            recipes.add(recipe("caramel_milkshake", mod("caramel", 7),
                    vanilla("milk_bucket", 1), mod("glass", 1)));
            recipes.add(recipe("vanilla_milkshake", mod("vanilla", 2),
                    vanilla("milk_bucket", 1), mod("glass", 1)));
            recipes.add(recipe("white_chocolate_milkshake", mod("white_chocolate", 1),
                    vanilla("milk_bucket", 1), mod("glass", 1)));
            recipes.add(recipe("chocolate_ice_cream", mod("chocolate", 1),
                    vanilla("snowball", 3), mod("glass", 1)));
            recipes.add(recipe("apple_ice_cream", vanilla("apple", 1),
                    vanilla("snowball", 3), mod("glass", 1)));
            recipes.add(recipe("melon_ice_cream", vanilla("melon_slice", 3),
                    vanilla("snowball", 3), mod("glass", 1)));
            recipes.add(recipe("caramel_ice_cream", mod("caramel_block", 1),
                    vanilla("snowball", 3), mod("glass", 1)));
            recipes.add(recipe("coco_ice_cream", food("open_coconut", 2),
                    vanilla("snowball", 4), mod("glass", 1)));
            recipes.add(recipe("grape_ice_cream", food("grapes", 1),
                    vanilla("snowball", 3), mod("glass", 1)));
            recipes.add(recipe("banana_ice_cream", food("banana", 1),
                    vanilla("snowball", 3), mod("glass", 1)));
            recipes.add(recipe("strawberry_ice_cream", food("strawberry", 1),
                    vanilla("snowball", 3), mod("glass", 1)));
            recipes.add(recipe("vanilla_ice_cream", mod("vanilla", 1),
                    vanilla("snowball", 3), mod("glass", 1)));
            recipes.add(recipe("cherry_ice_cream", food("cherry", 2),
                    vanilla("snowball", 4), mod("glass", 1)));
            recipes.add(recipe("white_chocolate_ice_cream", mod("white_chocolate", 1),
                    vanilla("snowball", 3), mod("glass", 1)));
            recipes.add(recipe("coffee_ice_cream", mod("coffee_seeds", 3),
                    vanilla("snowball", 3), mod("glass", 1)));

            recipes.add(recipe("hot_chocolate", mod("chocolate", 1),
                    vanilla("milk_bucket", 1), mod("mug", 1)));
            recipes.add(recipe("coffee", vanilla("water_bucket", 1),
                    mod("coffee_seeds", 3), mod("mug", 1)));
            recipes.add(recipe("green_tea", vanilla("water_bucket", 1),
                    vanilla("oak_leaves", 1), vanilla("jungle_leaves", 1), mod("mug", 1)));
            recipes.add(recipe("black_tea", vanilla("water_bucket", 1),
                    vanilla("spruce_leaves", 1), vanilla("dark_oak_leaves", 1), mod("mug", 1)));
            recipes.add(recipe("white_tea", vanilla("water_bucket", 1),
                    vanilla("birch_leaves", 1), vanilla("acacia_leaves", 1), mod("mug", 1)));

            // Guards the catalogue size, so an added or dropped entry fails on first use rather
            // than silently changing the set.
            if (recipes.size() != 30) {
                throw new IllegalStateException(
                        "The legacy machine catalogue must contain exactly 30 recipes");
            }
            // Unmodifiable, so callers of all() cannot alter the shared list.
            return Collections.unmodifiableList(recipes);
        }
    }
}
