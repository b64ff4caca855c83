// Plain stand-in for the game's saved-data reader (not the game's code).
package net.minecraft.world.level.storage;

import java.util.Optional;

import com.mojang.serialization.Codec;

public interface ValueInput {
	int getIntOr(String key, int fallback);

	Optional<String> getString(String key);

	/** The value stored under the key, when there is one that the codec reads. */
	<T> Optional<T> read(String key, Codec<T> codec);

	Optional<ValueInput> child(String key);
}
