// Plain stand-in for the game's processor types (not the game's code): one processor read by its
// "processor_type" from the processor registry.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;

public final class StructureProcessorType {
	/**
	 * The registry here holds each processor's map codec itself; in the game it holds
	 * StructureProcessorType entries, and the dispatch asks each one for its codec.
	 */
	@SuppressWarnings("unchecked")
	public static final Codec<StructureProcessor> SINGLE_CODEC = new Codec<>() {
		public DataResult<StructureProcessor> decodeJson(JsonElement json) {
			if (!json.isJsonObject() || !json.getAsJsonObject().has("processor_type")) return DataResult.error("No processor_type in " + json);
			MapCodec<? extends StructureProcessor> codec = registry().getValue(Identifier.parse(json.getAsJsonObject().get("processor_type").getAsString()));
			if (codec == null) return DataResult.error("Unknown processor type in " + json);
			return codec.decode(json.getAsJsonObject()).map(processor -> processor);
		}

		public DataResult<JsonElement> encodeJson(StructureProcessor value) {
			MapCodec<StructureProcessor> codec = (MapCodec<StructureProcessor>)value.codec();
			Identifier id = registry().getKey(value.codec());
			if (id == null) return DataResult.error("Unregistered processor " + value);
			JsonObject into = new JsonObject();
			into.addProperty("processor_type", id.toString());
			return codec.encode(value, into).map(object -> object);
		}
	};

	private StructureProcessorType() {
	}

	private static Registry<MapCodec<? extends StructureProcessor>> registry() {
		return BuiltInRegistries.registry(Registries.STRUCTURE_PROCESSOR);
	}
}
