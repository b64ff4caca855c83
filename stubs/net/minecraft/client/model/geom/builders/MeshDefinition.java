// Plain stand-in for the game's mesh definition (not the game's code).
package net.minecraft.client.model.geom.builders;

import java.util.List;

public final class MeshDefinition {
	private final PartDefinition root = new PartDefinition(List.of());

	public PartDefinition getRoot() {
		return root;
	}
}
