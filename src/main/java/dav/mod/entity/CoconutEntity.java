package dav.mod.entity;

import dav.mod.LotsOfFoodRev;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * A thrown coconut: it flies with gravity and, on hitting a living entity or a solid block, deals 2
 * damage to what it hit, drops two open coconuts and is gone.
 */
public class CoconutEntity extends Entity {
 private static final double GRAVITY = 0.03;

 public CoconutEntity(EntityType<? extends CoconutEntity> type, Level level) {
  super(type, level);
 }

 @Override
 public void tick() {
  Vec3 motion = getDeltaMovement();
  // The flight is checked in steps of at most half a block, so a fast coconut cannot pass through
  // a thin block or a mob between two ticks.
  int steps = Math.max(1, (int)Math.ceil(Math.sqrt(motion.x() * motion.x() + motion.y() * motion.y() + motion.z() * motion.z()) / 0.5));
  for (int step = 0; step < steps; step++) {
   double x = getX() + motion.x() / steps;
   double y = getY() + motion.y() / steps;
   double z = getZ() + motion.z() / steps;
   for (Entity other : level().getEntities()) {
    if (other instanceof LivingEntity living && Math.abs(other.getX() - x) < 0.75 && Math.abs(other.getY() + 0.9 - y) < 1.2
      && Math.abs(other.getZ() - z) < 0.75) {
     living.hurt(2.0F);
     breakOpen(x, y, z);
     return;
    }
   }
   BlockState state = level().getBlockState(new BlockPos((int)Math.floor(x), (int)Math.floor(y), (int)Math.floor(z)));
   if (!state.canBeReplaced()) {
    breakOpen(getX(), getY(), getZ());
    return;
   }
   setPos(x, y, z);
  }
  setDeltaMovement(new Vec3(motion.x() * 0.99, motion.y() * 0.99 - GRAVITY, motion.z() * 0.99));
 }

 private void breakOpen(double x, double y, double z) {
  if (!level().isClientSide()) {
   level().addFreshEntity(new ItemEntity(level(), x, y, z, new ItemStack(LotsOfFoodRev.item("open_coconut"), 2)));
  }
  discard();
 }
}
