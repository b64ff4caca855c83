/*
 * Opens a nine-slot basket menu for the stack in the hand used. On the server it wraps the stack
 * in a PicnicBasketInventory so menu edits write back to it. It also sends the basket's inventory
 * slot to the client so both sides know which slot holds the basket.
 */
package dav.mod.item;

import dav.mod.LotsOfFoodRev;
import dav.mod.inventory.PicnicBasketInventory;
import dav.mod.menu.PicnicBasketMenu;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class PicnicBasketItem extends Item {
 public PicnicBasketItem() {
  super(LotsOfFoodRev.itemProperties().stacksTo(1));
 }

 @Override
 public InteractionResult use(Level level, Player player, InteractionHand hand) {
  ItemStack basket = player.getItemInHand(hand);
  if (!level.isClientSide() && player instanceof ServerPlayer serverPlayer) {
   // The off hand maps to slot 40, otherwise the selected hotbar slot is used. The menu and the
   // client both receive this index.
   int slot = hand == InteractionHand.OFF_HAND ? 40 : player.getInventory().getSelectedSlot();
   PicnicBasketInventory inventory = new PicnicBasketInventory(basket);
   serverPlayer.openMenu(new SimpleMenuProvider(
     (id, playerInventory, ignored) -> new PicnicBasketMenu(id, playerInventory, inventory, slot),
     basket.getHoverName()),
     buffer -> buffer.writeVarInt(slot));
  }
  // SUCCESS is returned on both sides, so the client swings even though only the server opens the
  // menu.
  return InteractionResult.SUCCESS;
 }
}
