// Plain stand-in for the game's fluid state (not the game's code): water or nothing.
package net.minecraft.world.level.material;

import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;

public record FluidState(boolean water) {
	public static final FluidState EMPTY = new FluidState(false);
	public static final FluidState WATER = new FluidState(true);

	public boolean isEmpty() {
		return !water;
	}

	public boolean is(TagKey<FluidState> tag) {
		return water && tag.equals(FluidTags.WATER);
	}
}
