package dav.mod.item;

import dav.mod.LotsOfFoodRev;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.equipment.ArmorType;

/**
 * The chef hat, worn on the head.
 */
public final class ChefHatItem extends Item {
 public ChefHatItem() {
  super(LotsOfFoodRev.itemProperties().humanoidArmor(ChefHatMaterial.INSTANCE, ArmorType.HELMET));
 }
}
