/*
 * A thrown coconut projectile shown as the coconut item. On the server, when it hits, super.onHit
 * first sends entity hits to onHitEntity for 2 damage credited to the thrower. onHit then drops
 * two open coconuts, broadcasts entity event 3 and removes the projectile. Clients answer that
 * event with eight snowball particles.
 */
package dav.mod.entity;

import dav.mod.LotsOfFoodRev;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class CoconutEntity extends ThrowableItemProjectile {
    public CoconutEntity(EntityType<? extends CoconutEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected Item getDefaultItem() {
        // The item the projectile shows when no other stack was given to it.
        return LotsOfFoodRev.item("coconut");
    }

    @Override
    public void handleEntityEvent(byte id) {
        // Event 3 is the one sent from the impact handler below, so each client shows the burst
        // where the coconut broke.
        if (id == 3) {
            for (int index = 0; index < 8; ++index) {
                // All eight particles start at the impact point with zero velocity.
                level().addParticle(ParticleTypes.ITEM_SNOWBALL, getX(), getY(), getZ(), 0.0D, 0.0D, 0.0D);
            }
        }
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        if (level() instanceof ServerLevel server) {
            // The damage source is thrown, with this projectile as the direct cause and its owner
            // as the attacker.
            result.getEntity().hurtServer(server, damageSources().thrown(this, getOwner()), 2.0F);
        }
    }

    @Override
    protected void onHit(HitResult result) {
        // super.onHit sends the hit on to onHitEntity first, so damage lands before the drop
        // appears.
        super.onHit(result);
        if (!level().isClientSide()) {
            ItemEntity drop = new ItemEntity(level(), getX(), getY(), getZ(), new ItemStack(LotsOfFoodRev.item("open_coconut"), 2));
            // The default delay stops the two halves from being picked up the instant they appear.
            drop.setDefaultPickUpDelay();
            drop.snapTo(getX(), getY(), getZ(), 0, 0);
            level().addFreshEntity(drop);
            // The event must be sent before the entity is removed, so clients still get the
            // particles.
            level().broadcastEntityEvent(this, (byte)3);
            discard();
        }
    }
}
