// Plain stand-in for the game's structure type (not the game's code).
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.MapCodec;

@FunctionalInterface
public interface StructureType<S extends Structure> {
	MapCodec<S> codec();
}
