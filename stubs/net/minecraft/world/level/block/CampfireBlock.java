// Plain stand-in for the game's campfire (not the game's code).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class CampfireBlock extends Block {
	public CampfireBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
