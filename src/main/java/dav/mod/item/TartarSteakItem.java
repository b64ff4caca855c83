package dav.mod.item;

import dav.mod.item.food.LegacyFoodItem;
import dav.mod.item.food.LegacyFoodSpec;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

/**
 * Raw steak meal: meat giving 6 hunger, with a line of text under its heal line.
 */
public final class TartarSteakItem extends LegacyFoodItem {
 public TartarSteakItem() {
  super(LegacyFoodSpec.meat(6, 0.6F));
 }

 @Override
 public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
  super.appendHoverText(stack, context, display, tooltip, flag);
  tooltip.accept(Component.translatable("tooltip.tartar_steak").withStyle(ChatFormatting.GRAY));
 }
}
