package dav.mod.block.entity;

import dav.mod.machine.LegacyMachineRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * Holds the one food item on a dish and the quarter turn it is shown at.
 */
public final class DishBlockEntity extends BlockEntity {
   private ItemStack food = ItemStack.EMPTY;
   private int orientation;

   public DishBlockEntity(BlockPos pos, BlockState state) {
      super(LegacyMachineRegistry.dishBlockEntityType(), pos, state);
   }

   public ItemStack getFood() {
      return food;
   }

   /**
    * New food always starts unturned.
    */
   public void setFood(ItemStack food) {
      this.food = food;
      this.orientation = 0;
      changed();
   }

   public int getOrientation() {
      return orientation;
   }

   public void rotateFood() {
      orientation = (orientation + 1) % 4;
      changed();
   }

   /**
    * Marks the dish for saving and sends it to the clients, where DishRenderer draws the food.
    */
   private void changed() {
      setChanged();
      if (level != null) {
         level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_CLIENTS);
      }
   }

   @Override
   protected void saveAdditional(ValueOutput output) {
      // Empty food is left out entirely, which loading turns back into empty.
      if (!food.isEmpty()) {
         output.store("Food", ItemStack.CODEC, food);
      }
      output.putInt("Oriented", orientation);
   }

   @Override
   protected void loadAdditional(ValueInput input) {
      food = input.read("Food", ItemStack.CODEC).orElse(ItemStack.EMPTY);
      orientation = input.getIntOr("Oriented", 0);
   }

   /**
    * Sends the full saved data, so the client reads it with the same code used for loading.
    */
   @Override
   public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
      return saveCustomOnly(registries);
   }

   @Override
   public Packet<ClientGamePacketListener> getUpdatePacket() {
      return ClientboundBlockEntityDataPacket.create(this);
   }

   /**
    * The food falls out when the dish is broken.
    */
   @Override
   public void preRemoveSideEffects(BlockPos pos, BlockState state) {
      if (level != null && !food.isEmpty()) {
         Block.popResource(level, pos, food);
      }
   }
}
