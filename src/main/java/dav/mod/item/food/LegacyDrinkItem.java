/*
 * Container food that is drunk, not eaten. The public constructor wraps the spec's food properties
 * in a Consumable with the drink animation and sound, and it never sets a crafting remainder.
 * Subclasses pass their own Properties through the protected constructor.
 */
package dav.mod.item.food;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.level.ItemLike;

public class LegacyDrinkItem extends ContainerFoodItem {
    public LegacyDrinkItem(LegacyFoodSpec spec, Supplier<? extends ItemLike> container) {
        // Calling food() again replaces the food and consumable components that itemProperties()
        // already set. The spec's stack size stays, but its fast or normal consume time no longer
        // applies.
        this(spec.itemProperties().food(
                spec.foodProperties(),
                Consumable.builder()
                        .animation(ItemUseAnimation.DRINK)
                        .sound(SoundEvents.GENERIC_DRINK)
                        .build()
        ), spec, container, false);
    }

    protected LegacyDrinkItem(Item.Properties properties, LegacyFoodSpec spec, Supplier<? extends ItemLike> container, boolean craftingRemainder) {
        super(properties, spec, container, craftingRemainder);
    }

    @Override
    public ItemUseAnimation getUseAnimation(ItemStack stack) {
        // The drink animation is returned whatever the components say, which covers Properties
        // passed in through the protected constructor.
        return ItemUseAnimation.DRINK;
    }
}
