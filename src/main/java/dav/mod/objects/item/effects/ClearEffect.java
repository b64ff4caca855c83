/*
 * Removes every active potion effect from the entity it is applied to.
 */
package dav.mod.objects.item.effects;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class ClearEffect implements IEffect {
	
	@Override
	public void applyEffect(final World WorldIn, final LivingEntity EntityIn) {
		EntityIn.func_195061_cb();
	}
}
