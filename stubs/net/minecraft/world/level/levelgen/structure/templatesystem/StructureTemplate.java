// Plain stand-in for the game's structure template (not the game's code): blocks relative to the
// template origin, placed through the processors inside the chunk bounds.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

public final class StructureTemplate {
	private final List<StructureBlockInfo> blocks = new ArrayList<>();
	private BlockPos size = new BlockPos(1, 1, 1);

	public void addBlock(StructureBlockInfo info) {
		blocks.add(info);
		size = new BlockPos(Math.max(size.getX(), info.pos().getX() + 1), Math.max(size.getY(), info.pos().getY() + 1),
				Math.max(size.getZ(), info.pos().getZ() + 1));
	}

	/**
	 * Ignores settings; the game rotates and mirrors this box by them.
	 */
	public BoundingBox getBoundingBox(StructurePlaceSettings settings, BlockPos origin) {
		return new BoundingBox(origin.getX(), origin.getY(), origin.getZ(), origin.getX() + size.getX() - 1,
				origin.getY() + size.getY() - 1, origin.getZ() + size.getZ() - 1);
	}

	/**
	 * Returns pos unchanged; the game mirrors and rotates it by the settings.
	 */
	public static BlockPos calculateRelativePosition(StructurePlaceSettings settings, BlockPos pos) {
		return pos;
	}

	public boolean placeInWorld(WorldGenLevel level, BlockPos origin, BlockPos pivot, StructurePlaceSettings settings, BoundingBox bounds) {
		for (StructureBlockInfo raw : blocks) {
			StructureBlockInfo placed = new StructureBlockInfo(origin.offset(raw.pos()), raw.state(), raw.nbt());
			for (StructureProcessor processor : settings.getProcessors()) {
				if (placed == null) break;
				placed = processor.process(level, origin, pivot, raw, placed, settings, this);
			}
			if (placed != null && bounds.isInside(placed.pos())) level.setBlock(placed.pos(), placed.state(), Block.UPDATE_CLIENTS);
		}
		// Always true; the game returns false when the template holds no block palettes.
		return true;
	}

	public record StructureBlockInfo(BlockPos pos, BlockState state, CompoundTag nbt) {
	}
}
