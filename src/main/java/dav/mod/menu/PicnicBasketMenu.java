package dav.mod.menu;

import dav.mod.LotsOfFoodRev;
import dav.mod.inventory.PicnicBasketInventory;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * The basket's nine food slots above the player inventory. Only food goes in, and the basket itself
 * cannot be moved while it is open.
 */
public final class PicnicBasketMenu extends AbstractContainerMenu {
 private static final int BASKET_SLOTS = 9;
 private final Container basket;
 private final int basketSlot;

 /**
  * Client-side constructor: the packet carries the inventory slot holding the basket.
  */
 public PicnicBasketMenu(int id, Inventory playerInventory, FriendlyByteBuf data) {
  this(id, playerInventory, new PicnicBasketInventory(playerInventory.getItem(data.readVarInt())), -1);
 }

 @SuppressWarnings("unchecked")
 public PicnicBasketMenu(int id, Inventory playerInventory, Container basket, int basketSlot) {
  super((MenuType<PicnicBasketMenu>)LotsOfFoodRev.PICNIC_BASKET_MENU.get(), id);
  this.basket = basket;
  this.basketSlot = basketSlot;
  for (int x = 0; x < BASKET_SLOTS; x++) {
   addSlot(new Slot(basket, x, 8 + x * 18, 20) {
    @Override
    public boolean mayPlace(ItemStack stack) {
     return stack.has(DataComponents.FOOD);
    }
   });
  }
  for (int y = 0; y < 3; y++) {
   for (int x = 0; x < 9; x++) {
    addSlot(new Slot(playerInventory, x + y * 9 + 9, 8 + x * 18, 51 + y * 18));
   }
  }
  for (int x = 0; x < 9; x++) {
   addSlot(new Slot(playerInventory, x, 8 + x * 18, 109) {
    @Override
    public boolean mayPickup(Player player) {
     return getContainerSlot() != basketSlot;
    }
   });
  }
 }

 @Override
 public boolean stillValid(Player player) {
  return basket.stillValid(player);
 }

 @Override
 public ItemStack quickMoveStack(Player player, int index) {
  Slot slot = getSlot(index);
  if (!slot.hasItem() || !slot.mayPickup(player)) {
   return ItemStack.EMPTY;
  }
  ItemStack source = slot.getItem();
  ItemStack original = source.copy();
  boolean moved = index < BASKET_SLOTS
    ? moveItemStackTo(source, BASKET_SLOTS, slots.size(), true)
    : moveItemStackTo(source, 0, BASKET_SLOTS, false);
  if (!moved) {
   return ItemStack.EMPTY;
  }
  slot.set(source.isEmpty() ? ItemStack.EMPTY : source);
  return original;
 }
}
