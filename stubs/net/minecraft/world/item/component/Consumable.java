// Plain stand-in for the game's consumable component (not the game's code): use time, animation,
// sound and the effects applied when consumed.
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;

public record Consumable(float consumeSeconds, ItemUseAnimation animation, SoundEvent sound,
		List<ApplyStatusEffectsConsumeEffect> onConsumeEffects) {
	public static Builder builder() {
		return new Builder();
	}

	public static final class Builder {
		private float consumeSeconds = 1.6F;
		private ItemUseAnimation animation = ItemUseAnimation.EAT;
		private SoundEvent sound = SoundEvents.GENERIC_EAT;
		private final List<ApplyStatusEffectsConsumeEffect> effects = new ArrayList<>();

		public Builder consumeSeconds(float seconds) {
			consumeSeconds = seconds;
			return this;
		}

		public Builder animation(ItemUseAnimation value) {
			animation = value;
			return this;
		}

		public Builder sound(SoundEvent value) {
			sound = value;
			return this;
		}

		/**
		 * Only status-effect effects can be added in this stub; the game's builder takes any
		 * consume effect.
		 */
		public Builder onConsume(ApplyStatusEffectsConsumeEffect effect) {
			effects.add(effect);
			return this;
		}

		public Consumable build() {
			return new Consumable(consumeSeconds, animation, sound, List.copyOf(effects));
		}
	}
}
