// Plain stand-in for the game's status effect (not the game's code).
package net.minecraft.world.effect;

public record MobEffect(String getDescriptionId) {
}
