// Plain stand-in for the game's loot parameters (not the game's code).
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class LootContextParams {
	/**
	 * Only four parameters; the game also defines others, such as origin and damage source.
	 */
	public static final Param<Entity> THIS_ENTITY = new Param<>("this_entity");
	public static final Param<BlockState> BLOCK_STATE = new Param<>("block_state");
	public static final Param<BlockEntity> BLOCK_ENTITY = new Param<>("block_entity");
	public static final Param<ItemStack> TOOL = new Param<>("tool");

	private LootContextParams() {
	}

	public record Param<T>(String name) {
	}
}
