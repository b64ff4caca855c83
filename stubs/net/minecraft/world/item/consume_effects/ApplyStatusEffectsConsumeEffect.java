// Plain stand-in for the game's apply-effects consume effect (not the game's code).
package net.minecraft.world.item.consume_effects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public record ApplyStatusEffectsConsumeEffect(MobEffectInstance effect) {
	public void apply(LivingEntity entity) {
		entity.addEffect(effect);
	}
}
