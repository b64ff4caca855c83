// Plain stand-in for the game's template placement settings (not the game's code).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;

public final class StructurePlaceSettings {
	private Rotation rotation = Rotation.NONE;
	private Mirror mirror = Mirror.NONE;
	private final List<StructureProcessor> processors = new ArrayList<>();

	/**
	 * Nothing here reads this or the mirror, so placement ignores both; the game rotates and
	 * mirrors templates by them.
	 */
	public StructurePlaceSettings setRotation(Rotation value) {
		rotation = value;
		return this;
	}

	public StructurePlaceSettings setMirror(Mirror value) {
		mirror = value;
		return this;
	}

	public StructurePlaceSettings addProcessor(StructureProcessor processor) {
		processors.add(processor);
		return this;
	}

	public List<StructureProcessor> getProcessors() {
		return processors;
	}
}
