// Plain stand-in for the game's structure piece type (not the game's code): loads a piece from its tag.
package net.minecraft.world.level.levelgen.structure.pieces;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public interface StructurePieceType {
	StructurePiece load(StructurePieceSerializationContext context, CompoundTag tag);

	@FunctionalInterface
	interface StructureTemplateType extends StructurePieceType {
		StructurePiece load(StructureTemplateManager templateManager, CompoundTag tag);

		@Override
		default StructurePiece load(StructurePieceSerializationContext context, CompoundTag tag) {
			return load(context.structureTemplateManager(), tag);
		}
	}
}
