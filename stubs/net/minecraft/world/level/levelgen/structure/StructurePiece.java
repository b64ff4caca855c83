// Plain stand-in for the game's structure piece (not the game's code).
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

public abstract class StructurePiece {
	private final StructurePieceType type;

	protected StructurePiece(StructurePieceType type) {
		this.type = type;
	}

	public StructurePieceType getType() {
		return type;
	}

	public final CompoundTag createTag(StructurePieceSerializationContext context) {
		// Holds only subclass data; the game's tag also stores the piece type id, bounding box,
		// orientation and generation depth.
		CompoundTag tag = new CompoundTag();
		addAdditionalSaveData(context, tag);
		return tag;
	}

	protected abstract void addAdditionalSaveData(StructurePieceSerializationContext context, CompoundTag tag);

	public abstract void postProcess(WorldGenLevel level, StructureManager structureManager, ChunkGenerator chunkGenerator,
			RandomSource random, BoundingBox chunkBounds, ChunkPos chunkPos, BlockPos pivot);
}
