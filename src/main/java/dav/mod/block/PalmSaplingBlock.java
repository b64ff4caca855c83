/*
 * Defines a palm sapling that may only be placed on, and stay on, sand or red sand, uses one fixed
 * box as its outline, and grows into the palm_tree configured feature. Growth goes straight from
 * advanceTree to the shared static grower, and every bonemeal attempt reports success.
 */
package dav.mod.block;

import dav.mod.world.gen.WorldGenRegistration;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealSource;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class PalmSaplingBlock extends SaplingBlock {
   /**
    * The box is in pixel units of a 16-unit block: 1.6 in from each side horizontally and 12.8
    * tall, and it is used for every state.
    */
   private static final VoxelShape LEGACY_SHAPE = box(1.6D, 0.0D, 1.6D, 14.4D, 12.8D, 14.4D);
   private static final ResourceKey<ConfiguredFeature<?, ?>> PALM_TREE = ResourceKey.create(Registries.CONFIGURED_FEATURE, WorldGenRegistration.id("palm_tree"));
   /**
    * The grower is built only from the palm_tree key, which is given both in the first weighted
    * list and as the last argument, with the other two lists empty.
    */
   private static final TreeGrower GROWER = new TreeGrower("lotsoffoodrev:palm", WeightedList.of(PALM_TREE), WeightedList.of(), WeightedList.of(), PALM_TREE);

   public PalmSaplingBlock(BlockBehaviour.Properties properties) {
      super(GROWER, properties);
   }

   @Override
   protected boolean mayPlaceOn(BlockState ground, BlockGetter level, BlockPos pos) {
      return ground.is(Blocks.SAND) || ground.is(Blocks.RED_SAND);
   }

   @Override
   public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
      // Reads the block directly under pos, so a sapling whose sand is removed fails this check.
      BlockState ground = level.getBlockState(pos.below());
      return ground.is(Blocks.SAND) || ground.is(Blocks.RED_SAND);
   }

   @Override
   public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
      return LEGACY_SHAPE;
   }

   @Override
   public void advanceTree(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
      // Hands growth straight to the grower along with the world's chunk generator; no stage value
      // is stepped first, so each call tries to place the tree.
      GROWER.growTree(level, level.getChunkSource().getGenerator(), pos, state, random);
   }

   public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state, BonemealSource source) {
      return true;
   }
}
