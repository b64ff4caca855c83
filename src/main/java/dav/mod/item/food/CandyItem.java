package dav.mod.item.food;

import java.util.List;
import java.util.function.Consumer;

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
import net.minecraft.world.level.Level;

/**
 * Candy that grants one randomly chosen effect for five seconds when eaten.
 */
public final class CandyItem extends EffectFoodItem {
    /**
     * Each entry has an equal chance, because nextInt(size) returns an index from 0 to 5 with
     * equal odds.
     */
    private static final List<Holder<MobEffect>> EFFECTS = List.of(
            MobEffects.SPEED,
            MobEffects.STRENGTH,
            MobEffects.HASTE,
            MobEffects.NIGHT_VISION,
            MobEffects.JUMP_BOOST,
            MobEffects.REGENERATION
    );

    public CandyItem() {
        // The candy gives 3 nutrition and 0.1 saturation, and it can be eaten at full hunger
        // because it is always edible.
        super(LegacyFoodSpec.food(3, 0.1F).withAlwaysEdible(), CandyItem::applyRandomEffect);
    }

    private static void applyRandomEffect(Level level, LivingEntity entity) {
        Holder<MobEffect> selected = EFFECTS.get(level.getRandom().nextInt(EFFECTS.size()));
        // At 20 ticks per second, 100 ticks is 5 seconds. Amplifier 0 is level I.
        entity.addEffect(new MobEffectInstance(selected, 100, 0));
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
        super.appendHoverText(stack, context, display, tooltip, flag);
        // The " (0:05)" text is written out by hand, so a change to the 100-tick duration must
        // also be made here.
        tooltip.accept(Component.translatable("tooltip.random_effect").append(" (0:05)").withStyle(ChatFormatting.YELLOW));
    }
}
