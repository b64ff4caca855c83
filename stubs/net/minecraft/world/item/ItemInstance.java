// Plain stand-in for the game's item instance (not the game's code).
package net.minecraft.world.item;

public interface ItemInstance {
	Item getItem();
}
