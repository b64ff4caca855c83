// Plain stand-in for the game's biome keys (not the game's code); the biomes are made by the
// stand-in data loader.
package net.minecraft.world.level.biome;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Biomes {
	public static final ResourceKey<Biome> PLAINS = key("plains");
	public static final ResourceKey<Biome> FOREST = key("forest");
	public static final ResourceKey<Biome> BEACH = key("beach");
	public static final ResourceKey<Biome> SAVANNA = key("savanna");
	public static final ResourceKey<Biome> JUNGLE = key("jungle");
	public static final ResourceKey<Biome> SPARSE_JUNGLE = key("sparse_jungle");
	public static final ResourceKey<Biome> BAMBOO_JUNGLE = key("bamboo_jungle");
	public static final ResourceKey<Biome> DESERT = key("desert");
	public static final ResourceKey<Biome> TAIGA = key("taiga");
	public static final ResourceKey<Biome> BIRCH_FOREST = key("birch_forest");
	public static final ResourceKey<Biome> FLOWER_FOREST = key("flower_forest");
	public static final ResourceKey<Biome> SAVANNA_PLATEAU = key("savanna_plateau");
	public static final ResourceKey<Biome> SNOWY_BEACH = key("snowy_beach");
	public static final ResourceKey<Biome> OCEAN = key("ocean");
	/**
	 * ALL belongs only to this stub; the game's Biomes class has no such list.
	 */
	public static final List<ResourceKey<Biome>> ALL = List.of(PLAINS, FOREST, BEACH, SAVANNA, JUNGLE, SPARSE_JUNGLE, BAMBOO_JUNGLE,
			DESERT, TAIGA, BIRCH_FOREST, FLOWER_FOREST, SAVANNA_PLATEAU, SNOWY_BEACH, OCEAN);

	private Biomes() {
	}

	private static ResourceKey<Biome> key(String name) {
		return ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace(name));
	}
}
