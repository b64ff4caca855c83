// Plain stand-in for the game's model feature renderer (not the game's code).
package net.minecraft.client.renderer.feature;

public final class ModelFeatureRenderer {
	private ModelFeatureRenderer() {
	}

	public record CrumblingOverlay(int progress) {
	}
}
