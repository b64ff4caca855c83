package dav.mod.block;

import dav.mod.block.entity.IceCreamMachineBlockEntity;
import dav.mod.menu.IceCreamMachineMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The ice cream machine; right click opens its menu.
 */
public final class IceCreamMachineBlock extends Block implements EntityBlock {
   public IceCreamMachineBlock(BlockBehaviour.Properties properties) {
      super(properties);
   }

   @Override
   public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
      return new IceCreamMachineBlockEntity(pos, state);
   }

   @Override
   protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
      if (!level.isClientSide() && player instanceof ServerPlayer serverPlayer
            && level.getBlockEntity(pos) instanceof IceCreamMachineBlockEntity machine) {
         // The position goes with the packet so the client menu finds the same machine.
         serverPlayer.openMenu(new SimpleMenuProvider(
               (id, inventory, ignored) -> new IceCreamMachineMenu(id, inventory, machine), machine.getDisplayName()),
               buffer -> buffer.writeBlockPos(pos));
      }
      return InteractionResult.SUCCESS;
   }
}
