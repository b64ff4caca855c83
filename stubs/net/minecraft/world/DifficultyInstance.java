// Plain stand-in for the game's local difficulty (not the game's code).
package net.minecraft.world;

public record DifficultyInstance(float effectiveDifficulty) {
}
