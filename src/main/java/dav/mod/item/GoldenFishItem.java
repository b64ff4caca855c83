/*
 * A golden fish food in raw and cooked forms, both restoring 20 hunger points. The cooked form has
 * lower saturation, can be eaten when full, and heals 20 health on the server when eaten. The
 * tooltip reports both values as 10, counting two points per icon.
 */
package dav.mod.item;

import dav.mod.LotsOfFoodRev;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

public final class GoldenFishItem extends Item {
 /**
  * Chooses both the food properties and whether eating also heals.
  */
 private final boolean cooked;

 public GoldenFishItem(boolean cooked) {
  super(LotsOfFoodRev.itemProperties()
    .rarity(Rarity.UNCOMMON)
    .food(foodProperties(cooked)));
  this.cooked = cooked;
 }

 /**
  * Saturation modifier is 2.0 raw and 1.0 cooked. Only the cooked form gets alwaysEdible.
  */
 private static FoodProperties foodProperties(boolean cooked) {
  FoodProperties.Builder builder = new FoodProperties.Builder()
    .nutrition(20)
    .saturationModifier(cooked ? 1.0F : 2.0F);
  if (cooked) {
   builder.alwaysEdible();
  }
  return builder.build();
 }

 @Override
 public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
  // Healing is skipped on the client and for the raw form. The parent call still consumes the item
  // either way.
  if (cooked && !level.isClientSide()) {
   entity.heal(20.0F);
  }
  return super.finishUsingItem(stack, level, entity);
 }

 @Override
 public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
  tooltip.accept(Component.empty());
  // The 10 is fixed text equal to 20 points divided by two, so it must change along with the
  // nutrition or the heal amount.
  tooltip.accept(Component.translatable("tooltip.heal")
    .append(" 10 ")
    .append(Component.translatable("tooltip.heal_end"))
    .withStyle(ChatFormatting.GREEN));
  if (cooked) {
   tooltip.accept(Component.translatable("tooltip.heal.life")
     .append(" 10 ")
     .append(Component.translatable("tooltip.heal.life_end"))
     .withStyle(ChatFormatting.GREEN));
  }
 }
}
