/*
 * Keeps one food item on a dish through DishBlockEntity. A right click with eaten food on an empty
 * dish stores one copy of it, a right click on a full dish turns the food a quarter, and a left
 * click pops the food out and clears it. Food and turn change only on the server, yet both use
 * paths return SUCCESS on both sides. Survival depends on the block below: canSurvive is checked
 * when the dish is placed and again in updateShape whenever the block underneath changes. Pick
 * block returns the stored food when there is some.
 */
package dav.mod.block;

import dav.mod.block.entity.DishBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A flat dish. Right click puts one food on an empty dish or turns the food on a full one; a left
 * click drops the food. It stands only on a solid block and breaks when that goes.
 */
public final class DishBlock extends Block implements EntityBlock {
   /**
    * One pixel in from each side and 1.125 of 16 pixels tall, so the dish lies almost flat on the
    * block under it.
    */
   private static final VoxelShape DISH_SHAPE = box(1.0D, 0.0D, 1.0D, 15.0D, 1.125D, 15.0D);

   public DishBlock(BlockBehaviour.Properties properties) {
      super(properties);
   }

   @Override
   public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
      return new DishBlockEntity(pos, state);
   }

   @Override
   public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
      return DISH_SHAPE;
   }

   @Override
   public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
      BlockState below = level.getBlockState(pos.below());
      // Air and replaceable blocks cannot hold the dish; any other block can, whether or not it is
      // full.
      return !below.isAir() && !below.canBeReplaced();
   }

   @Override
   protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess scheduledTickAccess, BlockPos pos, Direction direction,
         BlockPos neighborPos, BlockState neighborState, RandomSource random) {
      // Only a change below triggers the check, and returning air removes the dish; changes from
      // other directions fall through to the default.
      return direction == Direction.DOWN && !canSurvive(state, level, pos) ? Blocks.AIR.defaultBlockState()
            : super.updateShape(state, level, scheduledTickAccess, pos, direction, neighborPos, neighborState, random);
   }

   @Override
   public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state, boolean includeData) {
      // A full dish gives a copy of its food, so the picked stack never shares the stored one; an
      // empty dish falls back to the dish's own item.
      if (level.getBlockEntity(pos) instanceof DishBlockEntity dish && !dish.getFood().isEmpty()) {
         return dish.getFood().copy();
      }
      return super.getCloneItemStack(level, pos, state, includeData);
   }

   @Override
   protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
      // Without its block entity the dish does nothing, so the use passes on.
      if (!(level.getBlockEntity(pos) instanceof DishBlockEntity dish)) {
         return InteractionResult.PASS;
      }
      // A full dish ignores the held item and turns its food, so food is never swapped or stacked.
      if (!dish.getFood().isEmpty()) {
         if (!level.isClientSide()) {
            dish.rotateFood();
         }
         return InteractionResult.SUCCESS;
      }
      // Only eaten food goes on the dish, one item at a time.
      if (stack.getItem().getUseAnimation(stack) != ItemUseAnimation.EAT) {
         // This falls back to useWithoutItem, which turns only full dishes, so a non-food item
         // used on an empty dish ends in PASS.
         return InteractionResult.TRY_WITH_EMPTY_HAND;
      }
      if (!level.isClientSide()) {
         // Exactly one item is stored: from a stack of 12 bread, 11 stay in hand, or all 12 in
         // creative.
         dish.setFood(stack.copyWithCount(1));
         if (!player.getAbilities().instabuild) {
            stack.shrink(1);
         }
      }
      return InteractionResult.SUCCESS;
   }

   @Override
   protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
      // Same result as using a full dish with an item in hand: the food turns.
      if (level.getBlockEntity(pos) instanceof DishBlockEntity dish && !dish.getFood().isEmpty()) {
         if (!level.isClientSide()) {
            dish.rotateFood();
         }
         return InteractionResult.SUCCESS;
      }
      return InteractionResult.PASS;
   }

   @Override
   public void attack(BlockState state, Level level, BlockPos pos, Player player) {
      // The food drops only on the server but is cleared on both sides, so breaking the dish
      // afterwards finds it empty and does not drop it twice.
      if (level.getBlockEntity(pos) instanceof DishBlockEntity dish && !dish.getFood().isEmpty()) {
         if (!level.isClientSide()) {
            popResource(level, pos, dish.getFood());
         }
         dish.setFood(ItemStack.EMPTY);
      }
   }
}
