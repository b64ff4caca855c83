// Plain stand-in for the game's template processor (not the game's code).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;

/**
 * The game makes this an abstract class, not an interface.
 */
public interface StructureProcessor {
	StructureTemplate.StructureBlockInfo process(LevelReader level, BlockPos structurePosition, BlockPos pivot,
			StructureTemplate.StructureBlockInfo raw, StructureTemplate.StructureBlockInfo placed, StructurePlaceSettings settings,
			StructureTemplate template);

	MapCodec<? extends StructureProcessor> codec();
}
