/*
 * Turns a coconut into a flying projectile, either thrown by a player or shot by a dispenser.
 * use() plays the throw sound, spawns a CoconutEntity only on the server at the player's eye and
 * launches it along the player's look, then takes one coconut unless the player is in creative.
 * DispenseBehavior spawns the same entity centred in the block the dispenser faces and pushes it
 * straight out with a slight lift. Both paths use SPEED and pass the stack to the entity through
 * setItem.
 */
package dav.mod.item;

import dav.mod.LotsOfFoodRev;
import dav.mod.entity.CoconutEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;

/**
 * A coconut that is thrown by players and shot by dispensers, breaking open where it lands.
 */
public final class CoconutItem extends Item {
 /**
  * Launch speed for both paths: the velocity argument of shootFromRotation, and the scale on the
  * dispenser's direction vector.
  */
 private static final float SPEED = 1.5F;

 public CoconutItem() {
  super(LotsOfFoodRev.itemProperties().stacksTo(16));
 }

 @Override
 public InteractionResult use(Level level, Player player, InteractionHand hand) {
  ItemStack stack = player.getItemInHand(hand);
  // Pitch is 0.4 / (r * 0.4 + 0.8) for r in [0, 1): 0.5 at r = 0, down toward about 0.33 as r
  // nears 1.
  level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.SNOWBALL_THROW, SoundSource.NEUTRAL,
    0.5F, 0.4F / (level.getRandom().nextFloat() * 0.4F + 0.8F));
  // Only the server adds the entity, so no client-only copy is spawned.
  if (!level.isClientSide()) {
   CoconutEntity coconut = new CoconutEntity(LotsOfFoodRev.COCONUT_ENTITY.get(), level);
   coconut.setOwner(player);
   coconut.setPos(player.getX(), player.getEyeY() - 0.1, player.getZ());
   coconut.setItem(stack);
   // Zero pitch offset and an inaccuracy of 1.0 at SPEED.
   coconut.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, SPEED, 1.0F);
   level.addFreshEntity(coconut);
  }
  // Creative players keep the coconut.
  if (!player.getAbilities().instabuild) {
   stack.shrink(1);
  }
  return InteractionResult.SUCCESS;
 }

 /**
  * Shoots one coconut out of the dispenser's face.
  */
 public static final class DispenseBehavior implements DispenseItemBehavior {
  @Override
  public ItemStack dispense(BlockSource source, ItemStack stack) {
   Direction facing = source.state().getValue(BlockStateProperties.FACING);
   BlockPos front = source.pos().relative(facing);
   CoconutEntity coconut = new CoconutEntity(LotsOfFoodRev.COCONUT_ENTITY.get(), source.level());
   // Adding 0.5 to each coordinate puts the coconut at the centre of the block in front.
   coconut.setPos(front.getX() + 0.5, front.getY() + 0.5, front.getZ() + 0.5);
   coconut.setItem(stack);
   // For NORTH the vector is (0, 0.1, -1), scaled to (0, 0.15, -1.5).
   coconut.setDeltaMovement(new Vec3(facing.getStepX(), facing.getStepY() + 0.1, facing.getStepZ()).scale(SPEED));
   source.level().addFreshEntity(coconut);
   stack.shrink(1);
   // The shrunk stack is returned so the dispenser keeps the rest.
   return stack;
  }
 }
}
