package dav.mod.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The coconut hanging from a palm tree. Its loot table drops the coconut; breaking it also drops a
 * palm sapling two times out of three.
 */
public final class CoconutStorageBlock extends Block {
   private final Supplier<Item> sapling;

   public CoconutStorageBlock(BlockBehaviour.Properties properties, Supplier<Item> sapling) {
      super(properties);
      this.sapling = sapling;
   }

   @Override
   public void affectNeighborsAfterRemoval(BlockState oldState, ServerLevel level, BlockPos pos, boolean movedByPiston) {
      // nextInt(3) is non-zero two times out of three, so a sapling drops with chance 2/3.
      if (!movedByPiston && level.getRandom().nextInt(3) != 0) {
         popResource(level, pos, new ItemStack(sapling.get()));
      }
   }
}
