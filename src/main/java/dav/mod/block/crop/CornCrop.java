package dav.mod.block.crop;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Lower block of corn. From age 1 it keeps a top block above it one age behind; it grows only while
 * the block above is air or its own top.
 */
public final class CornCrop extends CropBushBlock {
   private final Supplier<Block> top;

   public CornCrop(BlockBehaviour.Properties properties, Supplier<Item> corn, Supplier<Block> top) {
      super(properties, corn);
      this.top = top;
   }

   private boolean canGrowUp(BlockGetter level, BlockPos above) {
      BlockState state = level.getBlockState(above);
      return state.isAir() || state.is(top.get());
   }

   @Override
   public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
      // The crop grows as any other does, while the space above is free; the top follows the new age.
      if (!canGrowUp(level, pos.above())) {
         return;
      }
      super.randomTick(state, level, pos, random);
      if (!level.getBlockState(pos).equals(state)) {
         placeTop(level, pos);
      }
   }

   @Override
   public void growCrops(Level level, BlockPos pos, BlockState state) {
      if (!canGrowUp(level, pos.above())) {
         return;
      }
      super.growCrops(level, pos, state);
      placeTop(level, pos);
   }

   private void placeTop(Level level, BlockPos pos) {
      int age = getAge(level.getBlockState(pos));
      if (age >= 1) {
         level.setBlock(pos.above(), top.get().defaultBlockState().setValue(CornTopCrop.AGE_3, age - 1), UPDATE_CLIENTS);
      }
   }

   @Override
   public boolean isValidBonemealTarget(Level level, BlockPos pos, BlockState state) {
      return !isMaxAge(state) && canGrowUp(level, pos.above());
   }

   @Override
   public void affectNeighborsAfterRemoval(BlockState oldState, ServerLevel level, BlockPos pos, boolean movedByPiston) {
      super.affectNeighborsAfterRemoval(oldState, level, pos, movedByPiston);
      // Breaking the bottom also breaks the top.
      if (!level.getBlockState(pos).is(this) && level.getBlockState(pos.above()).is(top.get())) {
         level.destroyBlock(pos.above(), true);
      }
   }
}
