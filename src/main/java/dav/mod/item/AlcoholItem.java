/*
 * A glinting drink in a weak and a strong variant that restores hunger, heals, gives nausea and
 * leaves an empty glass. The constructor fixes nutrition and nausea length from the strong flag.
 * finishUsingItem adds the healing and the glass return, and appendHoverText shows the same
 * numbers.
 */
package dav.mod.item;

import dav.mod.LotsOfFoodRev;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;
import net.minecraft.world.level.Level;

public final class AlcoholItem extends Item {
 /**
  * Hunger points, also used as the health points healed: 7 when strong, 5 otherwise.
  */
 private final int nutrition;
 /**
  * Nausea length in ticks: 800 (40 seconds) or 600 (30 seconds), matching the effect set in the
  * constructor.
  */
 private final int nauseaTicks;

 public AlcoholItem(boolean strong) {
  super(LotsOfFoodRev.itemProperties()
    .stacksTo(32)
    .rarity(Rarity.UNCOMMON)
    .food(new FoodProperties.Builder()
      .nutrition(strong ? 7 : 5)
      .saturationModifier(0.1F)
      .alwaysEdible()
      .build(),
      Consumable.builder()
        .animation(ItemUseAnimation.DRINK)
        .sound(SoundEvents.GENERIC_DRINK)
        .onConsume(new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(MobEffects.NAUSEA, strong ? 800 : 600)))
        .build()));
  this.nutrition = strong ? 7 : 5;
  this.nauseaTicks = strong ? 800 : 600;
 }

 @Override
 public ItemUseAnimation getUseAnimation(ItemStack stack) {
  return ItemUseAnimation.DRINK;
 }

 @Override
 public boolean isFoil(ItemStack stack) {
  return true;
 }

 @Override
 public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
  // Healing runs on the server only, restoring as many health points as the drink restores hunger
  // points.
  if (!level.isClientSide()) {
   entity.heal(nutrition);
  }
  // The parent call consumes the drink and returns the stack left after use.
  ItemStack remaining = super.finishUsingItem(stack, level, entity);
  ItemStack glass = new ItemStack(LotsOfFoodRev.item("glass"));
  // When the last drink is used up, the glass takes its place in the hand.
  if (remaining.isEmpty()) {
   return glass;
  }
  // Otherwise the glass goes into the player's inventory. If that is full, it is dropped at the
  // player's feet with the usual pickup delay. Non-player entities get no glass.
  if (entity instanceof Player player && !level.isClientSide() && !player.getInventory().add(glass)) {
   ItemEntity dropped = new ItemEntity(level, player.getX(), player.getY(), player.getZ(), glass);
   dropped.setDefaultPickUpDelay();
   level.addFreshEntity(dropped);
  }
  return remaining;
 }

 @Override
 public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
  // Shown in hearts at two points each. For example, 5 gives "2.5" and 7 gives "3.5", while an
  // even value such as 6 would print "3" without a decimal.
  String amount = nutrition % 2 == 0 ? Integer.toString(nutrition / 2) : Float.toString(nutrition / 2.0F);
  tooltip.accept(Component.empty());
  tooltip.accept(Component.translatable("tooltip.heal")
    .append(" " + amount + " ")
    .append(Component.translatable("tooltip.heal_end"))
    .withStyle(ChatFormatting.GREEN));
  tooltip.accept(Component.translatable("tooltip.heal.life")
    .append(" " + amount + " ")
    .append(Component.translatable("tooltip.heal.life_end"))
    .withStyle(ChatFormatting.GREEN));
  // The duration text is picked from the tick count, so any value other than 800 shows 0:30.
  tooltip.accept(Component.translatable(MobEffects.NAUSEA.value().getDescriptionId())
    .append(nauseaTicks == 800 ? " (0:40)" : " (0:30)")
    .withStyle(ChatFormatting.RED));
 }
}
