// Plain stand-in for the serialization library's codec (not the library's code): reads and writes
// Gson trees.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public interface Codec<A> {
	DataResult<A> decodeJson(JsonElement json);

	DataResult<JsonElement> encodeJson(A value);

	@SuppressWarnings("unchecked")
	default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
		return decodeJson((JsonElement)input);
	}

	@SuppressWarnings("unchecked")
	default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) {
		return (DataResult<T>)encodeJson(value);
	}

	default MapCodec<A> fieldOf(String name) {
		return MapCodec.field(name, this, null, false);
	}

	default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
		return MapCodec.field(name, this, defaultValue, true);
	}

	Codec<String> STRING = new Codec<>() {
		public DataResult<String> decodeJson(JsonElement json) {
			return json.isJsonPrimitive() ? DataResult.success(json.getAsString()) : DataResult.error("Not a string: " + json);
		}

		public DataResult<JsonElement> encodeJson(String value) {
			return DataResult.success(new JsonPrimitive(value));
		}
	};

	Codec<Boolean> BOOL = new Codec<>() {
		public DataResult<Boolean> decodeJson(JsonElement json) {
			return json.isJsonPrimitive() && json.getAsJsonPrimitive().isBoolean()
					? DataResult.success(json.getAsBoolean()) : DataResult.error("Not a boolean: " + json);
		}

		public DataResult<JsonElement> encodeJson(Boolean value) {
			return DataResult.success(new JsonPrimitive(value));
		}
	};

	Codec<Integer> INT = intRange(Integer.MIN_VALUE, Integer.MAX_VALUE);

	static Codec<Integer> intRange(int min, int max) {
		return new Codec<>() {
			public DataResult<Integer> decodeJson(JsonElement json) {
				if (!json.isJsonPrimitive() || !json.getAsJsonPrimitive().isNumber()) return DataResult.error("Not a number: " + json);
				int value = json.getAsInt();
				return value < min || value > max
						? DataResult.error("Value " + value + " outside of range [" + min + ":" + max + "]")
						: DataResult.success(value);
			}

			public DataResult<JsonElement> encodeJson(Integer value) {
				return DataResult.success(new JsonPrimitive(value));
			}
		};
	}
}
