// Plain stand-in for the game's biome (not the game's code): the placed features it generates.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class Biome {
	private final GenerationSettings settings = new GenerationSettings();

	public GenerationSettings getGenerationSettings() {
		return settings;
	}

	public static final class GenerationSettings {
		private final List<PlacedFeature> features = new ArrayList<>();

		public boolean hasFeature(PlacedFeature feature) {
			return features.contains(feature);
		}

		public void addFeature(PlacedFeature feature) {
			if (!features.contains(feature)) features.add(feature);
		}

		public List<PlacedFeature> features() {
			return features;
		}
	}
}
