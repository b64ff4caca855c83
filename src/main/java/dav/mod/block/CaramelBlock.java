package dav.mod.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A sticky caramel block: what stands on it sinks in a little and is slowed.
 */
public final class CaramelBlock extends Block {
   // Full width, but 15.175 of 16 units tall, so the top sits just below a full block.
   private static final VoxelShape CARAMEL_SHAPE = box(0.0D, 0.0D, 0.0D, 16.0D, 15.175D, 16.0D);

   public CaramelBlock(BlockBehaviour.Properties properties) {
      super(properties);
   }

   @Override
   protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
      return CARAMEL_SHAPE;
   }

   @Override
   public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
      // Scales X and Z motion by 0.4 and keeps Y, so an X speed of 0.5 becomes 0.2 on each step.
      entity.setDeltaMovement(entity.getDeltaMovement().multiply(0.4D, 1.0D, 0.4D));
   }
}
