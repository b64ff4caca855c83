// Plain stand-in for the game's world generation level (not the game's code).
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {
}
