// Plain stand-in for the game's tag reader (not the game's code): reads a compound tag back; values
// stored through a codec are read from their JSON text.
package net.minecraft.world.level.storage;

import java.util.Optional;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;

public final class TagValueInput implements ValueInput {
	private final ProblemReporter reporter;
	private final CompoundTag tag;

	private TagValueInput(ProblemReporter reporter, CompoundTag tag) {
		this.reporter = reporter;
		this.tag = tag;
	}

	public static TagValueInput create(ProblemReporter reporter, HolderLookup.Provider registries, CompoundTag tag) {
		return new TagValueInput(reporter, tag);
	}

	@Override
	public int getIntOr(String key, int fallback) {
		return tag.getIntOr(key, fallback);
	}

	@Override
	public Optional<String> getString(String key) {
		return tag.contains(key) ? Optional.of(tag.getStringOr(key, "")) : Optional.empty();
	}

	/** A value the codec cannot read is reported and left out. */
	@Override
	public <T> Optional<T> read(String key, Codec<T> codec) {
		if (!tag.contains(key)) return Optional.empty();
		DataResult<T> result = codec.decodeJson(JsonParser.parseString(tag.getStringOr(key, "")));
		result.errorMessage().ifPresent(problem -> reporter.report(key + ": " + problem));
		return result.result();
	}

	@Override
	public Optional<ValueInput> child(String key) {
		return tag.getCompound(key).map(child -> new TagValueInput(reporter, child));
	}
}
