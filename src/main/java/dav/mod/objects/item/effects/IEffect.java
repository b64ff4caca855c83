/*
 * A single action applied to an entity in a world; because it is functional, a lambda can
 * implement it.
 */
package dav.mod.objects.item.effects;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

@FunctionalInterface
public interface IEffect {
	
	public void applyEffect(final World WorldIn, final LivingEntity EntityIn);
}
