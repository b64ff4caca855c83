// Plain stand-in for the game's server player (not the game's code): opens menus, and the host's
// clicks and uses on blocks, items and entities.
package net.minecraft.server.level;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;

public class ServerPlayer extends Player {
	private int nextMenuId = 1;
	public FriendlyByteBuf lastMenuData;

	public ServerPlayer(ServerLevel level) {
		super(level);
	}

	public void openMenu(MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
		lastMenuData = new FriendlyByteBuf();
		extraData.accept(lastMenuData);
		containerMenu = provider.createMenu(nextMenuId++, getInventory(), this);
	}

	public InteractionResult useItem(InteractionHand hand) {
		ItemStack stack = getItemInHand(hand);
		InteractionResult result = stack.getItem().use(level(), this, hand);
		if (isUsingItem()) completeUsingItem();
		return result;
	}

	/** Right-clicks a block face: the block first, then the block without the item, then the item. */
	public InteractionResult useItemOn(InteractionHand hand, BlockPos pos, Direction face) {
		BlockHitResult hit = new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5), face, pos, false);
		ItemStack stack = getItemInHand(hand);
		BlockState state = level().getBlockState(pos);
		InteractionResult result = state.getBlock().useItemOnBlock(stack, state, level(), pos, this, hand, hit);
		if (result == InteractionResult.TRY_WITH_EMPTY_HAND && hand == InteractionHand.MAIN_HAND)
			result = state.getBlock().useWithoutItemOnBlock(state, level(), pos, this, hit);
		if (result.consumesAction() || result == InteractionResult.FAIL || stack.isEmpty()) return result;
		return stack.getItem().useOn(new UseOnContext(level(), this, hand, stack, hit));
	}

	public InteractionResult interactOn(LivingEntity target, InteractionHand hand) {
		return getItemInHand(hand).getItem().interactLivingEntity(getItemInHand(hand), this, target, hand);
	}

	/** Left-clicks a block; false when a listener cancelled the click. */
	public boolean leftClickBlock(BlockPos pos, Direction face) {
		if (NeoForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(this, pos, face)).isCanceled()) return false;
		BlockState state = level().getBlockState(pos);
		state.getBlock().attack(state, level(), pos, this);
		return true;
	}

	/** Breaks a block as a player: the break event, the block removed, then its drops for the held tool outside creative. */
	public boolean breakBlock(BlockPos pos) {
		BreakBlockEvent event = NeoForge.EVENT_BUS.post(new BreakBlockEvent(level(), pos, level().getBlockState(pos), this));
		if (event.isCanceled()) return false;
		BlockState state = level().getBlockState(pos);
		BlockEntity blockEntity = level().getBlockEntity(pos);
		if (!level().destroyBlock(pos, false, this)) return false;
		if (!getAbilities().instabuild) state.getBlock().playerDestroy(level(), this, pos, state, blockEntity, getMainHandItem().copy());
		return true;
	}
}
