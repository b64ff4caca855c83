/*
 * Immutable set of a food's numbers and flags. food() and meat() start with a stack of 64 and the
 * flags off. Each with or stacksTo method returns a copy with one field changed, so calls can be
 * chained in any order. foodProperties and itemProperties convert the record into game components.
 */
package dav.mod.item.food;

import dav.mod.LotsOfFoodRev;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.Consumable;

public record LegacyFoodSpec(
        int nutrition,
        float saturation,
        boolean meat,
        boolean alwaysEdible,
        boolean fast,
        int stackSize
) {
    /**
     * food() and meat() differ only in the meat flag, which neither conversion method below reads.
     */
    public static LegacyFoodSpec food(int nutrition, float saturation) {
        return new LegacyFoodSpec(nutrition, saturation, false, false, false, 64);
    }

    public static LegacyFoodSpec meat(int nutrition, float saturation) {
        return new LegacyFoodSpec(nutrition, saturation, true, false, false, 64);
    }

    public LegacyFoodSpec withAlwaysEdible() {
        return new LegacyFoodSpec(nutrition, saturation, meat, true, fast, stackSize);
    }

    public LegacyFoodSpec withFast() {
        return new LegacyFoodSpec(nutrition, saturation, meat, alwaysEdible, true, stackSize);
    }

    public LegacyFoodSpec stacksTo(int size) {
        return new LegacyFoodSpec(nutrition, saturation, meat, alwaysEdible, fast, size);
    }

    public FoodProperties foodProperties() {
        // Negative nutrition is clamped, since food components cannot hold values below zero
        FoodProperties.Builder builder = new FoodProperties.Builder()
                .nutrition(Math.max(0, nutrition))
                .saturationModifier(saturation);
        // Only this flag is passed on to the food component; meat and fast are not.
        if (alwaysEdible) {
            builder.alwaysEdible();
        }
        return builder.build();
    }

    /**
     * The fast flag halves the eating time from 1.6 seconds to 0.8, which is 32 ticks against 16.
     * The stack size goes straight to stacksTo.
     */
    public Item.Properties itemProperties() {
        return LotsOfFoodRev.itemProperties()
                .stacksTo(stackSize)
                .food(foodProperties(), Consumable.builder().consumeSeconds(fast ? 0.8F : 1.6F).build());
    }
}
