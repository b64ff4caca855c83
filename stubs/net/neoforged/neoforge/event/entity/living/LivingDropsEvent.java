// Plain stand-in for the loader's death drops event (not the loader's code).
package net.neoforged.neoforge.event.entity.living;

import java.util.Collection;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

/**
 * Carries just the dying entity and its drop collection, with no damage source.
 */
public class LivingDropsEvent extends Event implements ICancellableEvent {
	private final LivingEntity entity;
	private final Collection<ItemEntity> drops;

	public LivingDropsEvent(LivingEntity entity, Collection<ItemEntity> drops) {
		this.entity = entity;
		this.drops = drops;
	}

	public LivingEntity getEntity() { return entity; }
	public Collection<ItemEntity> getDrops() { return drops; }
}
