// Plain stand-in for the game's mob (not the game's code): target, navigation, persistence.
package net.minecraft.world.entity;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
	private final PathNavigation navigation = new PathNavigation();
	private LivingEntity target;
	private boolean persistenceRequired;

	protected Mob(EntityType<?> type, Level level) {
		super(type, level);
	}

	public PathNavigation getNavigation() { return navigation; }
	public LivingEntity getTarget() { return target; }
	public void setTarget(LivingEntity value) { target = value; }
	public void setPersistenceRequired() { persistenceRequired = true; }
	public boolean isPersistenceRequired() { return persistenceRequired; }

	/**
	 * Returns the data untouched; the game's mob also rolls its spawn bonuses and handedness here.
	 */
	public Object finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason reason, Object data) {
		return data;
	}
}
