// Plain stand-in for the game's block item (not the game's code): places its block where it may
// stand.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Item.Properties properties) {
		super(properties);
		this.block = block;
		registerBlockItem(block, this);
	}

	public Block getBlock() {
		return block;
	}

	@Override
	public InteractionResult useOn(UseOnContext context) {
		return place(new BlockPlaceContext(context));
	}

	public InteractionResult place(BlockPlaceContext context) {
		Level level = context.getLevel();
		BlockPos pos = context.getClickedPos();
		BlockState current = level.getBlockState(pos);
		if (!current.getBlock().canBeReplaced(current, context)) return InteractionResult.FAIL;
		BlockState state = block.getStateForPlacement(context);
		// Unlike the game, this stub checks for no entities standing in the space and plays no
		// placement sound.
		if (state == null || !state.canSurvive(level, pos) || !placeBlock(level, pos, state)) return InteractionResult.FAIL;
		block.setPlacedBy(level, pos, state, context.getPlayer(), context.getItemInHand());
		if (context.getPlayer() == null || !context.getPlayer().getAbilities().instabuild) context.getItemInHand().shrink(1);
		return InteractionResult.SUCCESS;
	}

	protected boolean placeBlock(Level level, BlockPos pos, BlockState state) {
		return level.setBlock(pos, state, Block.UPDATE_ALL);
	}
}
