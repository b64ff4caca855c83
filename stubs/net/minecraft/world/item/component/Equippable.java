// Plain stand-in for the game's equippable component (not the game's code).
package net.minecraft.world.item.component;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.equipment.EquipmentAsset;

public record Equippable(EquipmentSlot slot, ResourceKey<EquipmentAsset> assetId) {
}
