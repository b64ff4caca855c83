// Plain stand-in for the game's block placing context (not the game's code): the clicked block when
// it may be replaced, else the block on the clicked face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockPlaceContext extends UseOnContext {
	private final BlockPos pos;

	public BlockPlaceContext(UseOnContext context) {
		super(context.getLevel(), context.getPlayer(), context.getHand(), context.getItemInHand(), context.getHitResult());
		BlockState clicked = context.getLevel().getBlockState(context.getHitResult().getBlockPos());
		pos = clicked.canBeReplaced() ? context.getHitResult().getBlockPos()
				: context.getHitResult().getBlockPos().relative(context.getClickedFace());
	}

	@Override
	public BlockPos getClickedPos() {
		return pos;
	}
}
