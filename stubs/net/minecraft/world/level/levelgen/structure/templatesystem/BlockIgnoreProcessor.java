// Plain stand-in for the game's block-ignoring processor (not the game's code).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class BlockIgnoreProcessor implements StructureProcessor {
	public static final BlockIgnoreProcessor STRUCTURE_BLOCK = new BlockIgnoreProcessor(Blocks.STRUCTURE_BLOCK);
	private final Block ignored;

	private BlockIgnoreProcessor(Block ignored) {
		this.ignored = ignored;
	}

	@Override
	public StructureTemplate.StructureBlockInfo process(LevelReader level, BlockPos structurePosition, BlockPos pivot,
			StructureTemplate.StructureBlockInfo raw, StructureTemplate.StructureBlockInfo placed, StructurePlaceSettings settings,
			StructureTemplate template) {
		return placed.state().is(ignored) ? null : placed;
	}

	@Override
	public MapCodec<? extends StructureProcessor> codec() {
		// MapCodec.unit(this) writes no fields and reads back this same instance; the game's codec
		// stores the ignored blocks under "blocks".
		return MapCodec.unit(this);
	}
}
