// Plain stand-in for the game's block entity render state (not the game's code).
package net.minecraft.client.renderer.blockentity.state;

import net.minecraft.core.BlockPos;

public class BlockEntityRenderState {
	public BlockPos blockPos = BlockPos.ZERO;
	public int lightCoords;
}
