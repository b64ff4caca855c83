/*
 * A bass food item, raw or cooked, whose tooltip shows the hunger it restores counted in halves.
 */
package dav.mod.item;

import dav.mod.LotsOfFoodRev;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

public final class BassFoodItem extends Item {
 /**
  * Hunger points: 8 cooked, 4 raw. Kept only to build the tooltip.
  */
 private final int nutrition;

 public BassFoodItem(boolean cooked) {
  super(LotsOfFoodRev.itemProperties()
    .food(new FoodProperties.Builder()
      .nutrition(cooked ? 8 : 4)
      .saturationModifier(cooked ? 0.6F : 0.3F)
      .build()));
  this.nutrition = cooked ? 8 : 4;
 }

 @Override
 public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
  tooltip.accept(Component.empty());
  // Integer division gives 4 for cooked and 2 for raw. Both values are even, so no half is lost.
  tooltip.accept(Component.translatable("tooltip.heal")
    .append(" " + (nutrition / 2) + " ")
    .append(Component.translatable("tooltip.heal_end"))
    .withStyle(ChatFormatting.GREEN));
 }
}
