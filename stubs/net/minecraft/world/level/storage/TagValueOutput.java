// Plain stand-in for the game's tag writer (not the game's code): writes into a compound tag; values
// stored through a codec are kept as their JSON text.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;

public final class TagValueOutput implements ValueOutput {
	private final ProblemReporter reporter;
	private final CompoundTag tag;

	private TagValueOutput(ProblemReporter reporter, CompoundTag tag) {
		this.reporter = reporter;
		this.tag = tag;
	}

	public static TagValueOutput createWithContext(ProblemReporter reporter, HolderLookup.Provider registries) {
		return new TagValueOutput(reporter, new CompoundTag());
	}

	@Override
	public void putInt(String key, int value) {
		tag.putInt(key, value);
	}

	@Override
	public void putString(String key, String value) {
		tag.putString(key, value);
	}

	/** A value the codec cannot write is reported and left out. */
	@Override
	public <T> void store(String key, Codec<T> codec, T value) {
		codec.encodeJson(value).result().ifPresentOrElse(json -> tag.putString(key, json.toString()),
				() -> reporter.report(key + ": cannot store " + value));
	}

	@Override
	public ValueOutput child(String key) {
		CompoundTag child = new CompoundTag();
		tag.put(key, child);
		return new TagValueOutput(reporter, child);
	}

	public CompoundTag buildResult() {
		return tag;
	}
}
