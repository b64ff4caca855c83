// Plain stand-in for the game's structure manager (not the game's code).
package net.minecraft.world.level;

public final class StructureManager {
}
