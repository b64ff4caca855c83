// Plain stand-in for the game's wood set types (not the game's code).
package net.minecraft.world.level.block.state.properties;

public record BlockSetType(String name) {
	public static final BlockSetType JUNGLE = new BlockSetType("jungle");
}
