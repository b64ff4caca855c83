// Plain stand-in for the game's fluid tags (not the game's code).
package net.minecraft.tags;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.material.FluidState;

public final class FluidTags {
	public static final TagKey<FluidState> WATER = TagKey.create(
			ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("fluid")), Identifier.withDefaultNamespace("water"));

	private FluidTags() {
	}
}
