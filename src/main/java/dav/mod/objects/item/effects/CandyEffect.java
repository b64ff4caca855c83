/*
 * Picks one of six short buffs at random from the world's generator and applies it to the entity.
 */
package dav.mod.objects.item.effects;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;

public class CandyEffect implements IEffect {
	
	@Override
	public void applyEffect(final World WorldIn, final LivingEntity EntityIn) {
		// nextInt(6) yields 0-5; cases 0-4 are listed and the default takes 5, so each buff has a
		// one-in-six chance. All of them last 100 ticks at amplifier 0, the first level.
		final int Value = WorldIn.field_73012_v.nextInt(6);
		switch (Value) {
		case 0:
			// Speed 5 seconds
			EntityIn.func_195064_c(new EffectInstance(Effects.field_76424_c, 100, 0));
			break;
		case 1:
			// Strength 5 seconds
			EntityIn.func_195064_c(new EffectInstance(Effects.field_76420_g, 100, 0));
			break;
		case 2:
			// Haste 5 seconds
			EntityIn.func_195064_c(new EffectInstance(Effects.field_76422_e, 100, 0));
			break;
		case 3:
			// Night Vision 5 seconds
			EntityIn.func_195064_c(new EffectInstance(Effects.field_76439_r, 100, 0));
			break;
		case 4:
			// Jump Boost 5 seconds
			EntityIn.func_195064_c(new EffectInstance(Effects.field_76430_j, 100, 0));
			break;
		default:
			// Regeneration 5 seconds
			EntityIn.func_195064_c(new EffectInstance(Effects.field_76428_l, 100, 0));
			break;
		}
	}
}
