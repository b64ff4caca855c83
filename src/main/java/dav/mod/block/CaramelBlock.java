package dav.mod.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A caramel block, a little lower than a full block.
 */
public final class CaramelBlock extends Block {
   // Full width, but 15.175 of 16 units tall, so the top sits just below a full block.
   private static final VoxelShape CARAMEL_SHAPE = box(0.0D, 0.0D, 0.0D, 16.0D, 15.175D, 16.0D);

   public CaramelBlock(BlockBehaviour.Properties properties) {
      super(properties);
   }

   @Override
   public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
      return CARAMEL_SHAPE;
   }
}
