// Plain stand-in for the game's thrown item (not the game's code): an owner, a launch with spread,
// a flight with gravity that stops at the first block or entity its path meets, and the item it
// carries.
package net.minecraft.world.entity.projectile;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class ThrowableItemProjectile extends Entity implements ItemSupplier {
	private static final double GRAVITY = 0.03;
	private Entity owner;
	private ItemStack item = ItemStack.EMPTY;

	protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
		super(type, level);
	}

	protected abstract Item getDefaultItem();

	public Entity getOwner() { return owner; }
	public void setOwner(Entity owner) { this.owner = owner; }

	public void setItem(ItemStack stack) {
		item = stack.copyWithCount(1);
	}

	@Override
	public ItemStack getItem() {
		return item.isEmpty() ? new ItemStack(getDefaultItem()) : item;
	}

	/** Launches along the pitch and yaw given, with a random spread that grows with the inaccuracy. */
	public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
		double pitch = Math.toRadians(xRot);
		double yaw = Math.toRadians(yRot);
		Vec3 direction = new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(Math.toRadians(xRot + roll)), Math.cos(yaw) * Math.cos(pitch)).normalize();
		double spread = 0.0172275 * inaccuracy;
		setDeltaMovement(direction.add(random.triangle(0, spread), random.triangle(0, spread), random.triangle(0, spread)).scale(velocity));
	}

	/** The owner is never hit; only what can be hit by a projectile is. */
	protected boolean canHitEntity(Entity target) {
		return target != owner && target.isPickable();
	}

	/** Moves along its motion up to the first block or entity in the way, hits it, then slows and falls. */
	@Override
	public void tick() {
		Vec3 from = position();
		Vec3 to = from.add(getDeltaMovement().x(), getDeltaMovement().y(), getDeltaMovement().z());
		HitResult hit = null;
		for (int x = (int)Math.floor(Math.min(from.x(), to.x())); x <= Math.floor(Math.max(from.x(), to.x())); x++)
			for (int y = (int)Math.floor(Math.min(from.y(), to.y())); y <= Math.floor(Math.max(from.y(), to.y())); y++)
				for (int z = (int)Math.floor(Math.min(from.z(), to.z())); z <= Math.floor(Math.max(from.z(), to.z())); z++) {
					BlockPos pos = new BlockPos(x, y, z);
					VoxelShape shape = level().getBlockState(pos).getCollisionShape(level(), pos);
					if (!shape.isEmpty()) hit = nearer(hit, shape.bounds().move(pos).clip(from, to)
							.map(point -> new BlockHitResult(point, facing(from, to), pos, false)), from);
				}
		for (Entity target : level().getEntities())
			if (canHitEntity(target)) hit = nearer(hit, target.getBoundingBox().clip(from, to).map(point -> new EntityHitResult(target, point)), from);
		Vec3 end = hit == null ? to : hit.getLocation();
		setPos(end.x(), end.y(), end.z());
		super.tick();
		if (hit != null && !isRemoved()) onHit(hit);
		setDeltaMovement(getDeltaMovement().scale(0.99).add(0, -GRAVITY, 0));
	}

	private static HitResult nearer(HitResult best, Optional<? extends HitResult> found, Vec3 from) {
		return found.<HitResult>map(next -> best == null || next.getLocation().distanceToSqr(from) < best.getLocation().distanceToSqr(from) ? next : best)
				.orElse(best);
	}

	/** The face met: the side that the motion points most against. */
	private static Direction facing(Vec3 from, Vec3 to) {
		return Arrays.stream(Direction.values()).max(Comparator.comparingDouble(side -> side.getStepX() * (from.x() - to.x())
				+ side.getStepY() * (from.y() - to.y()) + side.getStepZ() * (from.z() - to.z()))).orElseThrow();
	}

	protected void onHit(HitResult result) {
		if (result instanceof EntityHitResult entityHit) onHitEntity(entityHit);
	}

	protected void onHitEntity(EntityHitResult result) {
	}
}
