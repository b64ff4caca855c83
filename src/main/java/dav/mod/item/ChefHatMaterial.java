/*
 * Defines the chef hat's armor material: a helmet-only entry with zero defense, enchantability,
 * toughness and knockback resistance. It uses the leather equip sound, repair items from the
 * chef_hat_repair tag and the cheff equipment asset.
 */
package dav.mod.item;

import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAssets;

public final class ChefHatMaterial {
 /**
  * The first argument is a durability multiplier rather than the final durability.
  */
 public static final ArmorMaterial INSTANCE = new ArmorMaterial(
   1,
   Map.of(ArmorType.HELMET, 0),
   0,
   SoundEvents.ARMOR_EQUIP_LEATHER,
   0.0F,
   0.0F,
   TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("lotsoffoodrev", "chef_hat_repair")),
   ResourceKey.create(EquipmentAssets.ROOT_ID, Identifier.fromNamespaceAndPath("lotsoffoodrev", "cheff")));

 /**
  * Private constructor, because only the static instance is used.
  */
 private ChefHatMaterial() {
 }
}
