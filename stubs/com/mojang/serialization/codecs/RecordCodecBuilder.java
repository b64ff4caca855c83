// Plain stand-in for the serialization library's record codec builder (not the library's code):
// groups two to four fields and builds the record from their decoded values.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
	final MapCodec<F> field;
	final Function<O, F> getter;

	public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
		this.field = field;
		this.getter = getter;
	}

	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
		return builder.apply(new Instance<>()).field;
	}

	public interface Function3<A, B, C, R> { R apply(A a, B b, C c); }

	public interface Function4<A, B, C, D, R> { R apply(A a, B b, C c, D d); }

	/**
	 * Groups only two to four fields here, while the library's builder groups from one up to
	 * sixteen.
	 */
	public static final class Instance<O> {
		public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
			return new P2<>(a, b);
		}

		public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
			return new P3<>(a, b, c);
		}

		public <A, B, C, D> P4<O, A, B, C, D> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
				RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
			return new P4<>(a, b, c, d);
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static <O> RecordCodecBuilder<O, O> build(Function<Object[], O> factory, RecordCodecBuilder... fields) {
		return new RecordCodecBuilder<>(new MapCodec<O>() {
			public DataResult<O> decode(JsonObject json) {
				Object[] values = new Object[fields.length];
				for (int i = 0; i < fields.length; i++) {
					DataResult<?> result = fields[i].field.decode(json);
					if (result.errorMessage().isPresent()) return DataResult.error(result.errorMessage().get());
					values[i] = result.getOrThrow();
				}
				return DataResult.success(factory.apply(values));
			}

			public DataResult<JsonObject> encode(O value, JsonObject into) {
				for (RecordCodecBuilder field : fields) {
					DataResult<JsonObject> result = field.field.encode(field.getter.apply(value), into);
					if (result.errorMessage().isPresent()) return result;
				}
				return DataResult.success(into);
			}
		}, Function.identity());
	}

	public record P2<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
		@SuppressWarnings("unchecked")
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<A, B, O> factory) {
			return build(v -> factory.apply((A)v[0], (B)v[1]), a, b);
		}
	}

	public record P3<O, A, B, C>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
		@SuppressWarnings("unchecked")
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<A, B, C, O> factory) {
			return build(v -> factory.apply((A)v[0], (B)v[1], (C)v[2]), a, b, c);
		}
	}

	public record P4<O, A, B, C, D>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c,
			RecordCodecBuilder<O, D> d) {
		@SuppressWarnings("unchecked")
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function4<A, B, C, D, O> factory) {
			return build(v -> factory.apply((A)v[0], (B)v[1], (C)v[2], (D)v[3]), a, b, c, d);
		}
	}
}
