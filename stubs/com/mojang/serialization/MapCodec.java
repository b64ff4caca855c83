// Plain stand-in for the serialization library's map codec (not the library's code): reads and
// writes the fields of one JSON object.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;
import java.util.function.Supplier;

public abstract class MapCodec<A> {
	public abstract DataResult<A> decode(JsonObject json);

	public abstract DataResult<JsonObject> encode(A value, JsonObject into);

	public static <A> MapCodec<A> unit(A value) {
		return unit(() -> value);
	}

	public static <A> MapCodec<A> unit(Supplier<A> value) {
		return new MapCodec<>() {
			public DataResult<A> decode(JsonObject json) {
				return DataResult.success(value.get());
			}

			public DataResult<JsonObject> encode(A ignored, JsonObject into) {
				return DataResult.success(into);
			}
		};
	}

	static <A> MapCodec<A> field(String name, Codec<A> codec, A defaultValue, boolean optional) {
		return new MapCodec<>() {
			public DataResult<A> decode(JsonObject json) {
				if (!json.has(name)) return optional ? DataResult.success(defaultValue) : DataResult.error("No key " + name + " in " + json);
				return codec.decodeJson(json.get(name));
			}

			// Always writes the field, even from optionalFieldOf when the value equals its
			// default, a case in which the library leaves the field out.
			public DataResult<JsonObject> encode(A value, JsonObject into) {
				return codec.encodeJson(value).map(element -> {
					into.add(name, element);
					return into;
				});
			}
		};
	}

	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return new RecordCodecBuilder<>(this, getter);
	}

	public Codec<A> codec() {
		MapCodec<A> self = this;
		return new Codec<>() {
			public DataResult<A> decodeJson(JsonElement json) {
				return json.isJsonObject() ? self.decode(json.getAsJsonObject()) : DataResult.error("Not an object: " + json);
			}

			public DataResult<JsonElement> encodeJson(A value) {
				return self.encode(value, new JsonObject()).map(object -> object);
			}
		};
	}
}
