// Plain stand-in for the game's dispenser (not the game's code): facing, the per-item behaviours,
// and dispensing one stack.
package net.minecraft.world.level.block;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class DispenserBlock extends Block {
	private static final Map<Item, DispenseItemBehavior> BEHAVIORS = new IdentityHashMap<>();

	public DispenserBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(BlockStateProperties.FACING);
	}

	public static void registerBehavior(ItemLike item, DispenseItemBehavior behavior) {
		BEHAVIORS.put(item.asItem(), behavior);
	}

	/** Dispenses the stack from the dispenser at pos; returns what is left of it. */
	public static ItemStack dispenseFrom(ServerLevel level, BlockPos pos, ItemStack stack) {
		DispenseItemBehavior behavior = BEHAVIORS.get(stack.getItem());
		if (behavior == null) {
			// Without a behaviour for the item, the game shoots one item out of the front with
			// sound and particles; here one item just drops ahead.
			popResource(level, pos.relative(level.getBlockState(pos).getValue(BlockStateProperties.FACING)), stack.split(1));
			return stack;
		}
		return behavior.dispense(new BlockSource(level, pos, level.getBlockState(pos)), stack);
	}
}
