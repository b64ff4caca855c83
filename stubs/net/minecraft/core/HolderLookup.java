// Plain stand-in for the game's holder lookup (not the game's code): the registries that saved data
// is read and written with.
package net.minecraft.core;

public interface HolderLookup {
	interface Provider {
	}
}
