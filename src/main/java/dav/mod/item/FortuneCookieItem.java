package dav.mod.item;

import dav.mod.item.food.EffectFoodItem;
import dav.mod.item.food.LegacyFoodSpec;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

/**
 * Cookie that shows the eating player one of 19 fortune messages on the action bar.
 */
public final class FortuneCookieItem extends EffectFoodItem {
 public FortuneCookieItem() {
  super(LegacyFoodSpec.food(2, 0.2F), (level, entity) -> {
   if (entity instanceof Player player) {
    // nextInt(19) picks a suffix from 0 to 18, e.g. fortune.text.message7.
    player.displayClientMessage(Component.translatable("fortune.text.message" + level.getRandom().nextInt(19)), true);
   }
  });
 }
}
