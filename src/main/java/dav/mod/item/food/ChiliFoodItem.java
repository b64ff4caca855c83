/*
 * Food whose eat effect sets the eater on fire for 3 seconds, with one red line added to the
 * tooltip after the parent's lines.
 */
package dav.mod.item.food;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

/**
 * Chili sets the eater on fire for three seconds.
 */
public final class ChiliFoodItem extends EffectFoodItem {
    public ChiliFoodItem() {
        // Three seconds is 60 fire ticks.
        super(LegacyFoodSpec.food(4, 0.3F), (level, entity) -> entity.igniteForSeconds(3));
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
        super.appendHoverText(stack, context, display, tooltip, flag);
        // The "(0:03)" text is fixed, so it must change whenever the 3 above changes.
        tooltip.accept(Component.translatable("tooltip.setFire").append(" (0:03)").withStyle(ChatFormatting.RED));
    }
}
