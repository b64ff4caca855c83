/*
 * Stores the ingredients in a MachineInventory sized by IceCreamMachineMenu.INPUT_COUNT, along
 * with an optional custom name. Any slot change marks the entity dirty so the world saves it.
 * Saving writes each non-empty slot under its index in an "Items" child and the name as plain
 * text; loading clears the slots and refills them. The menu asks isUsableBy for reach, and
 * breaking the block spills every slot.
 */
package dav.mod.block.entity;

import dav.mod.machine.LegacyMachineRegistry;
import dav.mod.machine.MachineInventory;
import dav.mod.menu.IceCreamMachineMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * The machine's 35 ingredient slots and its optional custom name, both kept across save and load.
 */
public final class IceCreamMachineBlockEntity extends BlockEntity {
   /**
    * The anonymous subclass links every slot change to setChanged on this entity.
    */
   private final MachineInventory inventory = new MachineInventory(IceCreamMachineMenu.INPUT_COUNT) {
      @Override
      protected void onContentsChanged(int slot) {
         IceCreamMachineBlockEntity.this.setChanged();
      }
   };
   /**
    * Null means no custom name; getDisplayName then uses the translatable title.
    */
   private Component customName;

   public IceCreamMachineBlockEntity(BlockPos pos, BlockState state) {
      super(LegacyMachineRegistry.iceCreamBlockEntityType(), pos, state);
   }

   public MachineInventory inventory() {
      return inventory;
   }

   public void setCustomName(Component name) {
      customName = name;
   }

   public Component getDisplayName() {
      return customName != null ? customName : Component.translatable("container.ice_cream_machine");
   }

   /**
    * The player must still be within eight blocks of a machine that is still in place.
    */
   public boolean isUsableBy(Player player) {
      // Also false once something else has replaced this entity at its position.
      if (level == null || level.getBlockEntity(worldPosition) != this) {
         return false;
      }
      // Measured from the block's center; 64 is 8 squared, so no square root is needed. A player 6
      // blocks off in x and 5 in y gives 36 + 25 = 61 and may use it; 6 and 6 gives 72 and may
      // not.
      double dx = player.getX() - (worldPosition.getX() + 0.5);
      double dy = player.getY() - (worldPosition.getY() + 0.5);
      double dz = player.getZ() - (worldPosition.getZ() + 0.5);
      return dx * dx + dy * dy + dz * dz <= 64.0;
   }

   @Override
   protected void saveAdditional(ValueOutput output) {
      // Keys are slot numbers as strings, so slot 7 is saved as "7"; empty slots are skipped, and
      // a missing key loads as empty.
      ValueOutput items = output.child("Items");
      for (int slot = 0; slot < inventory.getSlots(); slot++) {
         if (!inventory.getStackInSlot(slot).isEmpty()) {
            items.store(Integer.toString(slot), ItemStack.CODEC, inventory.getStackInSlot(slot));
         }
      }
      if (customName != null) {
         // Only the name's plain text is written, and loading rebuilds it with Component.literal.
         output.putString("CustomName", customName.getString());
      }
   }

   @Override
   protected void loadAdditional(ValueInput input) {
      // Clearing first keeps slots that are absent from the save from holding their earlier
      // stacks.
      inventory.clearContent();
      input.child("Items").ifPresent(items -> {
         for (int slot = 0; slot < inventory.getSlots(); slot++) {
            // The lambda needs an effectively final copy of the loop counter.
            int index = slot;
            items.read(Integer.toString(slot), ItemStack.CODEC).ifPresent(stack -> inventory.setStackInSlot(index, stack));
         }
      });
      // A missing name loads as null, which brings back the default title.
      customName = input.getString("CustomName").map(Component::literal).orElse(null);
   }

   /**
    * The ingredients fall out when the machine is broken.
    */
   @Override
   public void preRemoveSideEffects(BlockPos pos, BlockState state) {
      if (level != null) {
         for (int slot = 0; slot < inventory.getSlots(); slot++) {
            // Runs before removal, while the slots still hold their stacks.
            Block.popResource(level, pos, inventory.getStackInSlot(slot));
         }
      }
   }
}
