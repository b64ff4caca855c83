package dav.mod.block.entity;

import dav.mod.machine.LegacyMachineRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.TagValueInput;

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
      setChanged();
   }

   public int getOrientation() {
      return orientation;
   }

   public void rotateFood() {
      orientation = (orientation + 1) % 4;
      setChanged();
   }

   @Override
   protected void saveAdditional(CompoundTag tag, RegistryAccess registries) {
      if (!food.isEmpty()) {
         tag.put("Food", food.save());
      }
      tag.putInt("Oriented", orientation);
   }

   @Override
   protected void loadAdditional(TagValueInput input) {
      food = input.child("Food").map(child -> ItemStack.parse(child.tag())).orElse(ItemStack.EMPTY);
      orientation = input.getIntOr("Oriented", 0);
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
