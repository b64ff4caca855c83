/*
 * A zero-food mug drink that applies one of three potion effects on the logical server and
 * describes that effect in its tooltip. The item of the stack picks the effect: GREEN_TE,
 * BLACK_TE, or any other tea as the fallback. giveEffect and the tooltip make the same three-way
 * choice, so a change to one must be copied to the other.
 */
package dav.mod.objects.items.food;

import dav.mod.init.ItemInit;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

public class TeDrink extends MugDrink
{
	public TeDrink(String Name)
	{
		super(Name, 0, 0.0F);
	}

	@Override
	protected void func_77849_c(ItemStack Stack, World WorldIn, EntityPlayer Player)
	{
		// Effects are applied only when field_72995_K is false, so the world-side check decides
		// where they take hold.
		if(!WorldIn.field_72995_K) {
			// Runs before the new effect is added, so the effect is applied after whatever this
			// call does.
			Player.func_70674_bp();
			Player.func_70690_d(giveEffect(Stack));
		}
	}

	private PotionEffect giveEffect(ItemStack Stack)
	{
		// Each effect lasts 400 ticks at amplifier 0; at 20 ticks per second that is the 0:20
		// shown in the tooltip.
		if (Stack.func_77973_b() == ItemInit.GREEN_TE)
			return new PotionEffect(MobEffects.field_76420_g, 400, 0);
		else if (Stack.func_77973_b() == ItemInit.BLACK_TE)
			return new PotionEffect(MobEffects.field_76427_o, 400, 0);
		else
			return new PotionEffect(MobEffects.field_76426_n, 400, 0);
	}

	@Override
	public void func_77624_a(ItemStack Stack, World WorldIn, List<String> Tooltip, ITooltipFlag FlagIn)
	{
		Tooltip.add(getFormat(TextFormatting.YELLOW, "tooltip.clearEffects"));

		if (Stack.func_77973_b() == ItemInit.GREEN_TE)
			Tooltip.add(getFormat(TextFormatting.GREEN, MobEffects.field_76420_g.func_76393_a()) + " (0:20)");
		else if (Stack.func_77973_b() == ItemInit.BLACK_TE)
			Tooltip.add(getFormat(TextFormatting.GREEN, MobEffects.field_76427_o.func_76393_a()) + " (0:20)");
		else
			Tooltip.add(getFormat(TextFormatting.GREEN, MobEffects.field_76426_n.func_76393_a()) + " (0:20)");
	}
}
