/*
 * A nine-slot container that mirrors the contents of a basket item stack. The constructor loads
 * the stack's container component into the slots, and each later change writes all nine slots back
 * to the stack.
 */
package dav.mod.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;

public final class PicnicBasketInventory extends SimpleContainer {
 private final ItemStack basket;
 /**
  * True while the constructor fills the slots, so those setItem calls do not write a half-loaded
  * list back to the basket.
  */
 private boolean loading;

 public PicnicBasketInventory(ItemStack basket) {
  super(9);
  this.basket = basket;
  loading = true;
  NonNullList<ItemStack> contents = NonNullList.withSize(9, ItemStack.EMPTY);
  // A basket with no container data loads as nine empty slots.
  basket.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY).copyInto(contents);
  for (int slot = 0; slot < 9; slot++) {
   setItem(slot, contents.get(slot));
  }
  loading = false;
 }

 @Override
 public void setChanged() {
  super.setChanged();
  if (loading) {
   return;
  }
  NonNullList<ItemStack> contents = NonNullList.withSize(9, ItemStack.EMPTY);
  for (int slot = 0; slot < 9; slot++) {
   contents.set(slot, getItem(slot));
  }
  // Replaces the whole component each time, so the stack always holds the current nine slots.
  basket.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(contents));
 }
}
