// Plain stand-in for the game's particle types (not the game's code).
package net.minecraft.core.particles;

public final class ParticleTypes {
	public static final ParticleOptions ITEM_SNOWBALL = new ParticleOptions() {
	};

	private ParticleTypes() {
	}
}
