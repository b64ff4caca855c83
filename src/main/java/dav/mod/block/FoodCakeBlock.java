package dav.mod.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CakeBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A cake whose seven slices each restore the cake's own nutrition, with nutrition / 20 as the
 * saturation modifier, to a player who can eat; the slice taken at bite 6 removes the block.
 */
public final class FoodCakeBlock extends CakeBlock {
   private final int nutrition;

   public FoodCakeBlock(BlockBehaviour.Properties properties, int nutrition) {
      super(properties);
      this.nutrition = nutrition;
   }

   @Override
   protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
      // When the player cannot eat, no food or block state changes.
      if (!player.canEat(false)) {
         return InteractionResult.PASS;
      }
      if (!level.isClientSide()) {
         player.getFoodData().eat(nutrition, nutrition / 20.0F);
         int bites = state.getValue(BITES);
         level.setBlock(pos, bites < MAX_BITES ? state.setValue(BITES, bites + 1) : Blocks.AIR.defaultBlockState(), UPDATE_ALL);
      }
      return InteractionResult.SUCCESS;
   }
}
