/*
 * Drink that applies one fixed status effect and gives back its container. The effect is built
 * into the item's Consumable component through ApplyStatusEffectsConsumeEffect, not applied in
 * code. The effect and duration fields are used only to write the tooltip. The drink stacks to 32
 * and is always edible. It has no crafting remainder.
 */
package dav.mod.item.food;

import dav.mod.LotsOfFoodRev;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;
import net.minecraft.world.level.ItemLike;

public final class EffectDrinkItem extends LegacyDrinkItem {
    private final Holder<MobEffect> effect;
    private final int duration;

    public EffectDrinkItem(int nutrition, float saturation, Supplier<? extends ItemLike> returned, Holder<MobEffect> effect, int duration) {
        // The Properties from properties() carry the effect. The spec passed with them repeats the
        // same nutrition, saturation, always-edible flag and 32 stack size.
        super(properties(nutrition, saturation, effect, duration), LegacyFoodSpec.food(nutrition, saturation).withAlwaysEdible().stacksTo(32), returned, false);
        this.effect = effect;
        this.duration = duration;
    }

    private static Item.Properties properties(int nutrition, float saturation, Holder<MobEffect> effect, int duration) {
        // The food component is built directly here and not through the spec. The Consumable below
        // sets no consumeSeconds, so it takes the builder's default and not the spec's fast or
        // normal time.
        FoodProperties food = new FoodProperties.Builder()
                .nutrition(nutrition)
                .saturationModifier(saturation)
                .alwaysEdible()
                .build();
        // The effect is applied at amplifier 0, and duration is counted in ticks. For example,
        // coffee's 800 ticks last 40 seconds.
        return LotsOfFoodRev.itemProperties()
                .stacksTo(32)
                .food(food, Consumable.builder()
                        .animation(ItemUseAnimation.DRINK)
                        .sound(SoundEvents.GENERIC_DRINK)
                        .onConsume(new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(effect, duration, 0)))
                        .build());
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
        super.appendHoverText(stack, context, display, tooltip, flag);
        // Integer division drops any leftover ticks. For example, 800 ticks gives 40 seconds and
        // shows "(0:40)", while 1250 ticks gives 62 seconds and shows "(1:02)", because %02d pads
        // the seconds to two digits.
        int seconds = duration / 20;
        // The effect's name comes from translating its description id.
        tooltip.accept(Component.translatable(effect.value().getDescriptionId())
                .append(String.format(" (%d:%02d)", seconds / 60, seconds % 60))
                .withStyle(ChatFormatting.GREEN));
    }
}
