// Plain stand-in for the game's equipment asset marker (not the game's code).
package net.minecraft.world.item.equipment;

public interface EquipmentAsset {
}
