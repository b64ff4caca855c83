/*
 * Drink with no hunger value. When it finishes, the server removes all effects and adds the Kind's
 * effect for DURATION ticks at level 0; the parent LegacyDrinkItem then does the rest of the
 * consumption. Kind links each tea to a single effect holder, which both the effect and the
 * tooltip use.
 */
package dav.mod.item.food;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

/**
 * Tea clears every effect on the drinker, then gives its own for 20 seconds, and hands the mug back.
 */
public final class TeaItem extends LegacyDrinkItem {
    /**
     * 400 ticks at 20 ticks a second is 20 seconds, as the "(0:20)" tooltip text states.
     */
    private static final int DURATION = 400;
    private final Kind kind;

    public TeaItem(Kind kind, Supplier<? extends ItemLike> mug) {
        // Nutrition 0 plus always-edible lets a full player drink it. Stacks of at most 32.
        super(LegacyFoodSpec.food(0, 0F).withAlwaysEdible().stacksTo(32), mug);
        this.kind = kind;
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.isClientSide()) {
            // Effects are cleared first so that the new effect, added next, is the only one left.
            entity.removeAllEffects();
            entity.addEffect(new MobEffectInstance(kind.effect, DURATION, 0));
        }
        // Consumption and the mug return are left to the parent after the effects are set.
        return super.finishUsingItem(stack, level, entity);
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
        // super is not called, so these two lines make up the whole tooltip.
        tooltip.accept(Component.translatable("tooltip.clear").withStyle(ChatFormatting.YELLOW));
        tooltip.accept(Component.translatable(kind.effect.value().getDescriptionId()).append(" (0:20)").withStyle(ChatFormatting.GREEN));
    }

    public enum Kind {
        /**
         * Each tea kind maps to one vanilla effect: green to resistance, black to water breathing,
         * white to fire resistance.
         */
        GREEN(MobEffects.RESISTANCE), BLACK(MobEffects.WATER_BREATHING), WHITE(MobEffects.FIRE_RESISTANCE);

        private final Holder<MobEffect> effect;

        Kind(Holder<MobEffect> effect) {
            this.effect = effect;
        }
    }
}
