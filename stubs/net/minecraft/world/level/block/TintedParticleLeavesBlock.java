// Plain stand-in for the game's tinted-particle leaves (not the game's code).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class TintedParticleLeavesBlock extends LeavesBlock {
	private final float leafParticleChance;

	public TintedParticleLeavesBlock(float leafParticleChance, BlockBehaviour.Properties properties) {
		super(properties);
		this.leafParticleChance = leafParticleChance;
	}

	public float leafParticleChance() {
		return leafParticleChance;
	}
}
