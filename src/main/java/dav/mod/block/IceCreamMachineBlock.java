/*
 * A horizontal-facing block backed by IceCreamMachineBlockEntity. FACING is registered in
 * createBlockStateDefinition, set from the placer's look direction, and kept right when structures
 * are rotated or mirrored. Placing a named item copies its name into the entity, which then titles
 * the menu. Comparators read a signal computed from the entity's inventory. On the server a right
 * click opens IceCreamMachineMenu bound to that entity.
 */
package dav.mod.block;

import dav.mod.block.entity.IceCreamMachineBlockEntity;
import dav.mod.menu.IceCreamMachineMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The ice cream machine; right click opens its menu. It faces the way its placer looked, takes the
 * name of a named item, and gives comparators a signal from its ingredients.
 */
public final class IceCreamMachineBlock extends Block implements EntityBlock {
   /**
    * Limited to the four horizontal directions; NORTH is the default.
    */
   public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;

   public IceCreamMachineBlock(BlockBehaviour.Properties properties) {
      super(properties);
      // The Block constructor has already run createBlockStateDefinition by this point, so FACING
      // exists in the state and can be given its default.
      registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH));
   }

   @Override
   protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
      builder.add(FACING);
   }

   @Override
   public BlockState getStateForPlacement(BlockPlaceContext context) {
      // Stores the placer's horizontal look direction; a player looking east gets FACING east.
      return defaultBlockState().setValue(FACING, context.getHorizontalDirection());
   }

   @Override
   protected BlockState rotate(BlockState state, Rotation rotation) {
      // Turns the stored direction with the structure; a clockwise quarter turn makes NORTH become
      // EAST.
      return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
   }

   @Override
   protected BlockState mirror(BlockState state, Mirror mirror) {
      return state.setValue(FACING, mirror.mirror(state.getValue(FACING)));
   }

   @Override
   public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
      // Only stacks with a custom name are copied, and the instanceof check also covers a missing
      // entity; with CUSTOM_NAME present the hover name is that name.
      if (stack.has(DataComponents.CUSTOM_NAME) && level.getBlockEntity(pos) instanceof IceCreamMachineBlockEntity machine) {
         machine.setCustomName(stack.getHoverName());
      }
   }

   @Override
   protected boolean hasAnalogOutputSignal(BlockState state) {
      // Returning true makes comparators ask getAnalogOutputSignal.
      return true;
   }

   @Override
   protected int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos) {
      // The signal follows how full the ingredient slots are, from 0 when all are empty up to 15;
      // without the entity it is 0.
      return level.getBlockEntity(pos) instanceof IceCreamMachineBlockEntity machine
            ? AbstractContainerMenu.getRedstoneSignalFromContainer(machine.inventory()) : 0;
   }

   @Override
   public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
      return new IceCreamMachineBlockEntity(pos, state);
   }

   @Override
   protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
      // Only the server opens the menu; the client goes straight to SUCCESS.
      if (!level.isClientSide() && player instanceof ServerPlayer serverPlayer
            && level.getBlockEntity(pos) instanceof IceCreamMachineBlockEntity machine) {
         // The position goes with the packet so the client menu finds the same machine.
         serverPlayer.openMenu(new SimpleMenuProvider(
               (id, inventory, ignored) -> new IceCreamMachineMenu(id, inventory, machine), machine.getDisplayName()),
               buffer -> buffer.writeBlockPos(pos));
      }
      // SUCCESS is returned on both sides, even when no entity was found.
      return InteractionResult.SUCCESS;
   }
}
