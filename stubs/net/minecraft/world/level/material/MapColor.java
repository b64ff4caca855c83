// Plain stand-in for the game's map colours (not the game's code).
package net.minecraft.world.level.material;

public enum MapColor {
	NONE, WOOL, WOOD, METAL, PLANT, COLOR_BROWN, STONE, SAND
}
