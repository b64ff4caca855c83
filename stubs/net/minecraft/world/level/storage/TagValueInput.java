// Plain stand-in for the game's tag reader (not the game's code): reads a compound tag back.
package net.minecraft.world.level.storage;

import java.util.Optional;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;

public final class TagValueInput {
	private final ProblemReporter reporter;
	private final CompoundTag tag;

	private TagValueInput(ProblemReporter reporter, CompoundTag tag) {
		this.reporter = reporter;
		this.tag = tag;
	}

	public static TagValueInput create(ProblemReporter reporter, RegistryAccess registries, CompoundTag tag) {
		return new TagValueInput(reporter, tag);
	}

	public int getIntOr(String key, int fallback) {
		return tag.getIntOr(key, fallback);
	}

	public Optional<String> getString(String key) {
		return tag.contains(key) ? Optional.of(tag.getStringOr(key, "")) : Optional.empty();
	}

	public Optional<TagValueInput> child(String key) {
		return tag.getCompound(key).map(child -> new TagValueInput(reporter, child));
	}

	public CompoundTag tag() {
		return tag;
	}

	public void report(String problem) {
		reporter.report(problem);
	}
}
