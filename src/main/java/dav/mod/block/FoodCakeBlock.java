package dav.mod.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A cake eaten a slice per right click by a player who can eat; the block is gone after the last
 * slice.
 */
public final class FoodCakeBlock extends Block {
   public static final IntegerProperty BITES = BlockStateProperties.BITES;
   private final int slices;

   public FoodCakeBlock(BlockBehaviour.Properties properties, int slices) {
      super(properties);
      this.slices = slices;
   }

   @Override
   protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
      builder.add(BITES);
   }

   @Override
   public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
      return !level.getBlockState(pos.below()).isAir();
   }

   @Override
   protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
      if (!player.getFoodData().needsFood() && !player.getAbilities().instabuild) {
         return InteractionResult.PASS;
      }
      if (!level.isClientSide()) {
         // A slice gives 2 hunger and 0.1 saturation, as a vanilla cake slice does.
         player.getFoodData().eat(2, 0.4F);
         int bites = state.getValue(BITES) + 1;
         level.setBlock(pos, bites >= slices ? Blocks.AIR.defaultBlockState() : state.setValue(BITES, bites), UPDATE_ALL);
      }
      return InteractionResult.SUCCESS;
   }
}
