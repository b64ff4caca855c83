/*
 * An item that tames an untamed wolf as soon as it is used on it.
 */
package dav.mod.item;

import dav.mod.LotsOfFoodRev;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class DogCookieItem extends Item {
 public DogCookieItem() {
  super(LotsOfFoodRev.itemProperties());
 }

 @Override
 public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
  // Tamed wolves, other mobs and empty stacks fall through to normal interaction.
  if (!(target instanceof Wolf wolf) || wolf.isTame() || stack.isEmpty()) {
   return InteractionResult.PASS;
  }
  // Creative players keep the cookie.
  if (!player.getAbilities().instabuild) {
   stack.shrink(1);
  }
  // Taming and the changes to the wolf happen only on the server. The client still returns SUCCESS
  // so the hand swings.
  if (!wolf.level().isClientSide()) {
   wolf.tame(player);
   wolf.getNavigation().stop();
   wolf.setTarget(null);
   // Leaves the wolf sitting with no target and its health set to 20.
   wolf.setOrderedToSit(true);
   wolf.setHealth(20.0F);
   wolf.level().broadcastEntityEvent(wolf, (byte) 7);
  }
  return InteractionResult.SUCCESS;
 }
}
