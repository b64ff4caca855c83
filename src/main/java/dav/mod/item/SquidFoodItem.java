/*
 * A squid food item, raw or cooked, whose tooltip shows its hunger value in halves, followed by a
 * unit key that LegacyFoodItem picks from the amount.
 */
package dav.mod.item;

import dav.mod.LotsOfFoodRev;
import dav.mod.item.food.LegacyFoodItem;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

public final class SquidFoodItem extends Item {
 /**
  * Hunger points, 4 cooked or 2 raw, stored only for the tooltip.
  */
 private final int nutrition;

 public SquidFoodItem(boolean cooked) {
  super(LotsOfFoodRev.itemProperties()
    .food(new FoodProperties.Builder()
      .nutrition(cooked ? 4 : 2)
      .saturationModifier(cooked ? 0.4F : 0.2F)
      .build()));
  this.nutrition = cooked ? 4 : 2;
 }

 @Override
 public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
  // Even values print as whole numbers and odd ones with a half. For example, 4 gives "2" and 2
  // gives "1", while a value of 3 would give "1.5".
  String hungerIcons = nutrition % 2 == 0 ? Integer.toString(nutrition / 2) : Float.toString(nutrition / 2.0F);
  tooltip.accept(Component.empty());
  // The unit key is looked up from the raw nutrition value, so the wording can follow the amount.
  tooltip.accept(Component.translatable("tooltip.heal")
    .append(" " + hungerIcons + " ")
    .append(Component.translatable(LegacyFoodItem.hungerUnitKey(nutrition)))
    .withStyle(ChatFormatting.GREEN));
 }
}
