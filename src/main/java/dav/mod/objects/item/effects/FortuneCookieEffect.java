/*
 * Shows a random fortune message to players, and does nothing for other entities.
 */
package dav.mod.objects.item.effects;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class FortuneCookieEffect implements IEffect {
	
	@Override
	public void applyEffect(final World WorldIn, final LivingEntity EntityIn) {
		if (EntityIn instanceof PlayerEntity) {
			// nextInt(19) picks a suffix from 0 to 18, e.g. key fortune.text.message7; passing
			// true shows it on the action bar rather than in chat.
			final ITextComponent Message = new TranslationTextComponent("fortune.text.message" + String.valueOf(WorldIn.field_73012_v.nextInt(19)));
			((PlayerEntity) EntityIn).func_146105_b(Message, true);
		}
	}
}
