// Plain stand-in for the game's structure (not the game's code): finds where it starts in a chunk
// and which pieces it adds there.
package net.minecraft.world.level.levelgen.structure;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.google.gson.JsonObject;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public abstract class Structure {
	private final StructureSettings settings;

	protected Structure(StructureSettings settings) {
		this.settings = settings;
	}

	public StructureSettings settings() {
		return settings;
	}

	/** Reads the common settings (biomes) and builds the structure from them. */
	public static <S extends Structure> MapCodec<S> simpleCodec(Function<StructureSettings, S> factory) {
		return new MapCodec<>() {
			public DataResult<S> decode(JsonObject json) {
				return DataResult.success(factory.apply(new StructureSettings(json.has("biomes") ? json.get("biomes").getAsString() : "")));
			}

			public DataResult<JsonObject> encode(S value, JsonObject into) {
				into.addProperty("biomes", value.settings().biomes());
				return DataResult.success(into);
			}
		};
	}

	protected abstract Optional<GenerationStub> findGenerationPoint(GenerationContext context);

	public abstract StructureType<?> type();

	/** Runs generation for a chunk: the stub if any, and the pieces it adds. */
	public List<StructurePiece> generate(GenerationContext context) {
		List<StructurePiece> pieces = new ArrayList<>();
		findGenerationPoint(context).ifPresent(stub -> stub.generator().accept(new StructurePiecesBuilder(pieces)));
		return pieces;
	}

	public record StructureSettings(String biomes) {
	}

	public record GenerationStub(BlockPos position, Consumer<StructurePiecesBuilder> generator) {
	}

	public record GenerationContext(ChunkPos chunkPos, RandomSource random, ChunkGenerator chunkGenerator,
			StructureTemplateManager structureTemplateManager, Object heightAccessor, Object randomState) {
	}

	public record StructurePiecesBuilder(List<StructurePiece> pieces) {
		public void addPiece(StructurePiece piece) {
			pieces.add(piece);
		}
	}

	public static final Codec<String> NAME = Codec.STRING;
}
