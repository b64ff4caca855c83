// Plain stand-in for the game's template manager (not the game's code): templates have no block data
// here (no structure files are shipped), so each id gives an empty template of one block.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public final class StructureTemplateManager {
	private final Map<Identifier, StructureTemplate> templates = new HashMap<>();

	public StructureTemplate getOrCreate(Identifier id) {
		return templates.computeIfAbsent(id, ignored -> new StructureTemplate());
	}
}
