/*
 * Restores a fixed amount of health, set at construction, to the entity, with the entity's maximum
 * health capping the gain.
 */
package dav.mod.objects.item.effects;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class HealEffect implements IEffect {
	
	private final float Value;
	
	public HealEffect(final float Heal) {
		this.Value = Heal;
	}
	
	@Override
	public void applyEffect(final World WorldIn, final LivingEntity EntityIn) {
		EntityIn.func_70691_i(this.Value);
	}
}
