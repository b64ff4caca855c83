/*
 * Builds the Item for one registry id. A switch chooses a food class and its numbers, and the
 * helpers below turn those numbers into LegacyFoodSpec records and item instances. Each call
 * creates a new instance, even for ids that share a branch. Any id not matched by the switch
 * becomes a plain item with the mod's default properties, so a misspelt id gives a non-food item
 * instead of an error. Container suppliers are held as lambdas and resolved only when a container
 * item is needed.
 */
package dav.mod.item.food;

import dav.mod.LotsOfFoodRev;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

/**
 * Maps item ids to their food behavior; unknown ids become plain items.
 */
public final class LegacyFoodFactory {
    /**
     * The glass and mug are looked up by name each time the supplier runs, not when this class
     * loads.
     */
    private static final Supplier<? extends ItemLike> GLASS = () -> LotsOfFoodRev.item("glass");
    private static final Supplier<? extends ItemLike> MUG = () -> LotsOfFoodRev.item("mug");
    private static final Supplier<? extends ItemLike> STICK = () -> Items.STICK;
    private static final Supplier<? extends ItemLike> BOWL = () -> Items.BOWL;

    private LegacyFoodFactory() {
    }

    public static Item createOrPlain(String id) {
        return switch (id) {
            // The arguments are nutrition and then saturation modifier. meat() differs from food()
            // only by the spec's meat flag.
            case "raw_horse" -> meat(3, 0.3F);
            case "cooked_horse" -> meat(8, 0.8F);
            case "bacon" -> meat(1, 0.1F);
            case "cooked_bacon" -> meat(3, 0.3F);
            case "hake" -> food(4, 0.3F);
            case "cooked_hake" -> food(8, 0.6F);
            case "sole" -> food(3, 0.3F);
            case "cooked_sole" -> food(7, 0.6F);
            case "trout" -> food(3, 0.3F);
            case "cooked_trout" -> food(7, 0.6F);
            case "caramel_pork" -> food(12, 1F);
            case "chorizo" -> food(6, 0.6F);
            // The container arguments are nutrition, saturation, stack size, the item returned and
            // the crafting-remainder flag. A meat skewer gives 5 nutrition, stacks to 32 and gives
            // back a stick, with no crafting remainder.
            case "meat_skewer" -> container(5, 0.5F, 32, STICK, false);
            case "purified_flesh" -> new LegacyFoodItem(LegacyFoodSpec.meat(4, 0.2F));
            case "strawberry" -> food(3, 0.3F);
            case "cherry" -> food(2, 0.3F);
            case "grapes" -> food(4, 0.3F);
            case "banana" -> food(4, 0.4F);
            case "open_coconut" -> food(2, 0.2F);
            case "tomatoe" -> food(2, 0.2F);
            case "chili" -> new ChiliFoodItem();
            case "corn" -> food(3, 0.4F);
            // Ids that share a branch get the same numbers, but each one gets its own item
            // instance.
            case "chocolate", "white_chocolate" -> food(6, 0.4F);
            case "spicy_chocolate" -> food(10, 0.6F);
            case "bun_with_chocolate" -> food(4, 0.4F);
            case "white_cookie" -> food(1, 0.1F);
            // Caramel has the same numbers as white_cookie but stacks to 16, not 64.
            case "caramel" -> new LegacyFoodItem(LegacyFoodSpec.food(1, 0.1F).stacksTo(16));
            case "caramel_apple" -> container(8, 0.6F, 32, STICK, false);
            // Ice creams pass true, so the glass comes back after eating and also stays in the
            // grid when the ice cream is used in crafting.
            case "chocolate_ice_cream" -> container(8, 0.3F, 32, GLASS, true);
            case "apple_ice_cream" -> container(6, 0.3F, 32, GLASS, true);
            case "melon_ice_cream" -> container(8, 0.3F, 32, GLASS, true);
            case "caramel_ice_cream" -> container(10, 0.3F, 32, GLASS, true);
            case "coco_ice_cream", "grape_ice_cream", "banana_ice_cream", "cherry_ice_cream", "coffee_ice_cream" -> container(6, 0.3F, 32, GLASS, true);
            case "strawberry_ice_cream" -> container(5, 0.3F, 32, GLASS, true);
            case "vanilla_ice_cream" -> container(5, 0.3F, 32, GLASS, true);
            case "white_chocolate_ice_cream" -> container(8, 0.3F, 32, GLASS, true);
            case "banana_split" -> food(18, 2F);
            case "crepe" -> food(2, 0.3F);
            case "caramel_crepe" -> food(4, 0.5F);
            case "chocolate_crepe" -> food(10, 0.8F);
            case "cheese_crepe" -> food(8, 0.6F);
            case "sugar_crepe" -> food(3, 0.4F);
            case "chocolate_donut" -> food(11, 0.5F);
            case "glazed_donut" -> food(6, 0.3F);
            case "strawberry_donut" -> food(8, 0.4F);
            case "grape_donut" -> food(9, 0.4F);
            // All sixteen colour ids build the same CandyItem; only the id differs.
            case "black_candy", "red_candy", "green_candy", "brown_candy", "blue_candy", "purple_candy", "cyan_candy",
                    "light_gray_candy", "gray_candy", "pink_candy", "lime_candy", "yellow_candy", "light_blue_candy",
                    "magenta_candy", "orange_candy", "white_candy" -> new CandyItem();
            case "marshmallow" -> food(2, 0.1F);
            // Marshmallow sticks stack to 1 and give the stick back.
            case "marshmallow_stick" -> container(2, 0.1F, 1, STICK, false);
            case "cooked_marshmallow_stick" -> container(4, 0.2F, 1, STICK, false);
            case "cupcake" -> food(2, 0.1F);
            case "chocolate_cupcake" -> food(3, 0.1F);
            case "strawberry_cupcake" -> food(4, 0.2F);
            // Juices and milkshakes give a glass back after drinking and leave nothing in the
            // crafting grid.
            case "apple_juice", "melon_juice", "grape_juice", "banana_juice", "coco_milk", "carrot_juice" -> drink(5, 0.1F, GLASS);
            case "cacti_juice", "tomate_juice" -> drink(3, 0.1F, GLASS);
            case "chocolate_milkshake", "strawberry_milkshake", "caramel_milkshake", "vanilla_milkshake", "white_chocolate_milkshake" -> drink(8, 0.1F, GLASS);
            // Hot chocolate gives 800 ticks, or 40 seconds, of Absorption at level I. Coffee gives
            // the same length of Haste.
            case "hot_chocolate" -> effectDrink(6, 0.2F, MUG, MobEffects.ABSORPTION, 800);
            case "coffee" -> effectDrink(4, 0.3F, MUG, MobEffects.HASTE, 800);
            case "green_tea" -> new TeaItem(TeaItem.Kind.GREEN, MUG);
            case "black_tea" -> new TeaItem(TeaItem.Kind.BLACK, MUG);
            case "white_tea" -> new TeaItem(TeaItem.Kind.WHITE, MUG);
            case "cheese" -> food(4, 0.4F);
            case "pizza" -> food(3, 0.4F);
            case "popcorn" -> food(5, 0.2F);
            case "cooked_egg" -> new LegacyFoodItem(LegacyFoodSpec.food(2, 0.2F).stacksTo(16));
            case "sushi" -> food(4, 0.3F);
            case "fish_and_chips" -> food(8, 0.7F);
            case "steak_and_fries" -> food(12, 1F);
            case "takoyaki" -> food(7, 0.4F);
            case "bread_slice" -> food(2, 0.3F);
            case "cheese_sandwich", "ham_sandwich" -> food(10, 0.6F);
            case "fish_sandwich", "chicken_sandwich" -> food(12, 0.6F);
            case "bacon_sandwich" -> food(10, 0.6F);
            case "steak_sandwich" -> food(14, 0.6F);
            case "fish_soup", "pumpkin_soup" -> container(6, 0.6F, 32, BOWL, false);
            case "chicken_soup" -> container(6, 0.5F, 32, BOWL, false);
            case "cacti_soup" -> container(2, 0.2F, 32, BOWL, false);
            case "vege_soup" -> container(7, 0.5F, 32, BOWL, false);
            case "kelp_soup" -> container(3, 0.2F, 32, BOWL, false);
            case "pho_soup" -> container(11, 1F, 32, BOWL, false);
            case "puree" -> container(13, 0.3F, 32, BOWL, false);
            case "pasta" -> container(8, 0.8F, 32, BOWL, false);
            case "chicken_pasta" -> container(14, 1F, 32, BOWL, false);
            case "spicy_pasta", "tomate_pasta", "chili_pasta" -> container(12, 1F, 32, BOWL, false);
            case "mushroom_pasta" -> container(16, 1F, 32, BOWL, false);
            case "carbonara" -> container(18, 1F, 32, BOWL, false);
            case "fruit_salad" -> container(8, 0.6F, 32, BOWL, false);
            // The spec keeps -12, but the food component built from it is clamped to 0 nutrition.
            // Always-edible lets it be eaten at any hunger level.
            case "hunger_cake" -> new LegacyFoodItem(LegacyFoodSpec.food(-12, 0F).withAlwaysEdible());
            // The cheese bucket is not food. It stacks to 1 and leaves a bucket in the crafting
            // grid.
            case "cheese_bucket" -> new Item(LotsOfFoodRev.itemProperties().stacksTo(1).craftRemainder(Items.BUCKET));
            // Every unmatched id falls through to this plain item.
            default -> new Item(LotsOfFoodRev.itemProperties());
        };
    }

    private static LegacyFoodItem food(int nutrition, float saturation) {
        return new LegacyFoodItem(LegacyFoodSpec.food(nutrition, saturation));
    }

    private static LegacyFoodItem meat(int nutrition, float saturation) {
        return new LegacyFoodItem(LegacyFoodSpec.meat(nutrition, saturation));
    }

    /**
     * Saturation is passed unchanged. Stack size is the only field that differs from food()'s
     * defaults.
     */
    private static ContainerFoodItem container(int nutrition, float saturation, int stackSize, Supplier<? extends ItemLike> returned, boolean craftingRemainder) {
        LegacyFoodSpec spec = LegacyFoodSpec.food(nutrition, saturation).stacksTo(stackSize);
        return new ContainerFoodItem(spec, returned, craftingRemainder);
    }

    /**
     * Drinks always stack to 32.
     */
    private static LegacyDrinkItem drink(int nutrition, float saturation, Supplier<? extends ItemLike> returned) {
        LegacyFoodSpec spec = LegacyFoodSpec.food(nutrition, saturation).stacksTo(32);
        return new LegacyDrinkItem(spec, returned);
    }

    /**
     * The declared type is LegacyDrinkItem, but an EffectDrinkItem is returned, which carries the
     * effect in its own Properties.
     */
    private static LegacyDrinkItem effectDrink(int nutrition, float saturation, Supplier<? extends ItemLike> returned, Holder<MobEffect> effect, int duration) {
        return new EffectDrinkItem(nutrition, saturation, returned, effect, duration);
    }
}
