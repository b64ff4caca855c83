/*
 * Defines a crop with ages 0 to 4 whose seed item comes from a supplier, with optional one-click
 * growth and right-click harvesting controlled by config. Both interaction entry points funnel
 * into use, which breaks a ripe crop with its drops and replants it at age 0 on the server.
 * Subclasses change the age property, placement and growth by overriding these hooks, and
 * CornTopCrop builds its two-block logic on growCrops and use.
 */
package dav.mod.block.crop;

import dav.mod.config.LotsOfFoodConfig;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

public class CropBushBlock extends CropBlock {
   public static final IntegerProperty AGE_4 = IntegerProperty.create("age", 0, 4);
   public static final int MAX_AGE = 4;
   /**
    * This is resolved only when getBaseSeedId asks for it, so the seed item only needs to exist by
    * that time.
    */
   private final Supplier<? extends ItemLike> seedSupplier;

   public CropBushBlock(BlockBehaviour.Properties properties, Supplier<? extends ItemLike> seedSupplier) {
      super(properties);
      this.seedSupplier = Objects.requireNonNull(seedSupplier, "seedSupplier");
   }

   @Override
   protected IntegerProperty getAgeProperty() {
      return AGE_4;
   }

   @Override
   public int getMaxAge() {
      return MAX_AGE;
   }

   @Override
   protected ItemLike getBaseSeedId() {
      return this.seedSupplier.get();
   }

   /**
    * Bush crops stand on grass or farmland, or on the optional dream grass.
    */
   @Override
   protected boolean mayPlaceOn(BlockState ground, BlockGetter level, BlockPos pos) {
      return ground.is(Blocks.GRASS_BLOCK) || ground.is(Blocks.FARMLAND) || CropSoilSupport.isGoodNightsSleepGrass(ground);
   }

   @Override
   public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state, boolean includeData) {
      // Picking the block gives the seed item, not a crop block item.
      return new ItemStack(this.getBaseSeedId());
   }

   @Override
   public void growCrops(Level level, BlockPos pos, BlockState state) {
      if (LotsOfFoodConfig.GROW_ONE_CLICK.get()) {
         // With the config on, one grow call jumps to full age; UPDATE_CLIENTS sends the change to
         // clients without neighbor updates.
         level.setBlock(pos, this.getStateForAge(this.getMaxAge()), UPDATE_CLIENTS);
      } else {
         super.growCrops(level, pos, state);
      }
   }

   @Override
   protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
      // Runs from the Block constructor, before subclass fields are set, so getAgeProperty must
      // return a constant such as a static field.
      builder.add(this.getAgeProperty());
   }

   /**
    * The random source is not used; this only forwards to growCrops, so the config's one-click
    * rule applies here too.
    */
   protected final void finishOrAdvance(Level level, BlockPos pos, BlockState state, RandomSource random) {
      this.growCrops(level, pos, state);
   }

   @Override
   protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
      return this.use(state, level, pos, player, InteractionHand.MAIN_HAND, hit);
   }

   @Override
   protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
      InteractionResult result = this.use(state, level, pos, player, hand, hit);
      if (result == InteractionResult.PASS) {
         // When an item is in hand and there is nothing to harvest, the game is asked to retry the
         // click as an empty-hand use.
         return InteractionResult.TRY_WITH_EMPTY_HAND;
      }

      // Any result other than PASS or FAIL is reported as SUCCESS.
      return result == InteractionResult.FAIL ? InteractionResult.FAIL : InteractionResult.SUCCESS;
   }

   public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
      if (this.isMaxAge(state) && LotsOfFoodConfig.ALLOW_RIGHT_CLICK_HARVEST.get()) {
         if (!level.isClientSide()) {
            level.destroyBlock(pos, true, player);
            // Breaking with drops first and then setting age 0 replants in place. The client only
            // returns SUCCESS and waits for the server's change.
            level.setBlock(pos, this.getStateForAge(0), UPDATE_ALL);
         }

         return InteractionResult.SUCCESS;
      }

      return InteractionResult.PASS;
   }

   @Override
   public boolean canBeReplaced(BlockState state, BlockPlaceContext context) {
      // Returning false means that placing another block here never overwrites the crop.
      return false;
   }
}
