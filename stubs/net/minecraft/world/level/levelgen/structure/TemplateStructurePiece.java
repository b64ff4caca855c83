// Plain stand-in for the game's template piece (not the game's code): places its template through
// the settings' processors and keeps template name and position in its tag.
package net.minecraft.world.level.levelgen.structure;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public abstract class TemplateStructurePiece extends StructurePiece {
	protected final String templateName;
	protected StructureTemplate template;
	protected StructurePlaceSettings placeSettings;
	protected BlockPos templatePosition;

	protected TemplateStructurePiece(StructurePieceType type, int genDepth, StructureTemplateManager manager, Identifier location,
			String templateName, StructurePlaceSettings settings, BlockPos position) {
		// genDepth is ignored and no bounding box is worked out from the template, unlike the
		// game's piece.
		super(type);
		this.templateName = templateName;
		this.template = manager.getOrCreate(location);
		this.placeSettings = settings;
		this.templatePosition = position;
	}

	protected TemplateStructurePiece(StructurePieceType type, CompoundTag tag, StructureTemplateManager manager,
			Function<Identifier, StructurePlaceSettings> settings) {
		super(type);
		this.templateName = tag.getStringOr("Template", "");
		Identifier location = Identifier.parse(templateName);
		this.template = manager.getOrCreate(location);
		this.placeSettings = settings.apply(location);
		this.templatePosition = new BlockPos(tag.getIntOr("TPX", 0), tag.getIntOr("TPY", 0), tag.getIntOr("TPZ", 0));
	}

	@Override
	protected void addAdditionalSaveData(StructurePieceSerializationContext context, CompoundTag tag) {
		tag.putInt("TPX", templatePosition.getX());
		tag.putInt("TPY", templatePosition.getY());
		tag.putInt("TPZ", templatePosition.getZ());
		tag.putString("Template", templateName);
	}

	protected abstract void handleDataMarker(String marker, BlockPos position, ServerLevelAccessor level, RandomSource random,
			BoundingBox chunkBounds);

	@Override
	public void postProcess(WorldGenLevel level, StructureManager structureManager, ChunkGenerator chunkGenerator, RandomSource random,
			BoundingBox chunkBounds, ChunkPos chunkPos, BlockPos pivot) {
		// Places the template only; the game's piece also finds data-marker structure blocks in
		// the template and calls handleDataMarker for each, which never happens here.
		template.placeInWorld(level, templatePosition, pivot, placeSettings, chunkBounds);
	}
}
