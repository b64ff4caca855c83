/*
 * Defines the upper half of a two-block corn plant, which must sit on a given bottom block and
 * keeps that bottom's age one step ahead of its own. Growing the top also rewrites the bottom's
 * age. Harvesting a ripe top breaks both halves with drops and places a fresh bottom below.
 * Removing the top breaks the bottom with it. Placement, survival and random ticks all check the
 * block below against the supplied bottom.
 */
package dav.mod.block.crop;

import dav.mod.config.LotsOfFoodConfig;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class CornTopCrop extends CropBushBlock {
   public static final IntegerProperty AGE_3 = BlockStateProperties.AGE_3;
   public static final int MAX_AGE = 3;
   private final Supplier<? extends Block> bottomSupplier;
   /**
    * There is one shape per age, indexed by ages 0 to 3, so the array length must match MAX_AGE +
    * 1.
    */
   private static final VoxelShape[] SHAPES = {
      Block.box(3.0, 0.0, 3.0, 12.5, 4.5, 13.0),
      Block.box(3.0, 0.0, 3.0, 12.5, 7.5, 13.0),
      Block.box(3.0, 0.0, 3.0, 12.5, 8.5, 13.0),
      Block.box(3.0, 0.0, 3.0, 12.5, 8.5, 13.0)
   };

   public CornTopCrop(BlockBehaviour.Properties properties, Supplier<? extends ItemLike> seedSupplier, Supplier<? extends Block> bottomSupplier) {
      super(properties, seedSupplier);
      // The bottom block is looked up through the supplier on each check rather than stored as a
      // block.
      this.bottomSupplier = Objects.requireNonNull(bottomSupplier, "bottomSupplier");
   }

   @Override
   protected IntegerProperty getAgeProperty() {
      return AGE_3;
   }

   @Override
   public int getMaxAge() {
      return MAX_AGE;
   }

   @Override
   public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
      return SHAPES[getAge(state)];
   }

   @Override
   protected boolean mayPlaceOn(BlockState ground, BlockGetter level, BlockPos pos) {
      return ground.is(this.bottomSupplier.get());
   }

   @Override
   public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
      return level.getBlockState(pos.below()).is(this.bottomSupplier.get());
   }

   @Override
   public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
      // Does not call the inherited random tick, so random ticks never age this block; they only
      // break it with drops when the bottom is gone.
      if (!level.getBlockState(pos.below()).is(this.bottomSupplier.get())) {
         level.destroyBlock(pos, true);
      }
   }

   @Override
   public void growCrops(Level level, BlockPos pos, BlockState state) {
      super.growCrops(level, pos, state);
      // Re-reads the state after super.growCrops because that call may have set a new age, or the
      // max age when the one-click config is on.
      BlockState current = level.getBlockState(pos);
      if (current.is(this)) {
         BlockPos below = pos.below();
         Block bottom = this.bottomSupplier.get();
         if (level.getBlockState(below).is(bottom)) {
            // The bottom's age is the top's age plus one: a top at age 2 gives a bottom at age 3,
            // and a top at 3 gives 4. The bottom block must define CropBushBlock.AGE_4.
            level.setBlock(below, bottom.defaultBlockState().setValue(CropBushBlock.AGE_4, getAge(current) + 1), UPDATE_ALL);
         }
      }
   }

   @Override
   public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
      if (this.isMaxAge(state) && LotsOfFoodConfig.ALLOW_RIGHT_CLICK_HARVEST.get()) {
         if (!level.isClientSide()) {
            BlockPos below = pos.below();
            Block bottom = this.bottomSupplier.get();
            level.destroyBlock(pos, true, player);
            if (level.getBlockState(below).is(bottom)) {
               level.destroyBlock(below, true, player);
            }

            // Places a bottom at age 0 below, whatever was there, so the plant starts over from
            // the lower half; the top is not replaced.
            level.setBlock(below, bottom.defaultBlockState().setValue(CropBushBlock.AGE_4, 0), UPDATE_ALL);
         }

         return InteractionResult.SUCCESS;
      }

      return InteractionResult.PASS;
   }

   @Override
   public void affectNeighborsAfterRemoval(BlockState oldState, ServerLevel level, BlockPos pos, boolean movedByPiston) {
      // A state change of this same block, such as a new age, keeps the bottom; only a change to
      // another block breaks it.
      if (!oldState.is(level.getBlockState(pos).getBlock())) {
         BlockPos below = pos.below();
         if (level.getBlockState(below).is(this.bottomSupplier.get())) {
            level.destroyBlock(below, true);
         }
      }

      super.affectNeighborsAfterRemoval(oldState, level, pos, movedByPiston);
   }

   @Override
   protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
      // Only AGE_3 is added, which replaces the parent's AGE_4 definition for this block.
      builder.add(AGE_3);
   }
}
