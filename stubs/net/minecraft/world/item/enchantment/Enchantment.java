// Plain stand-in for the game's enchantment (not the game's code).
package net.minecraft.world.item.enchantment;

public record Enchantment(String name) {
}
