/*
 * Supplies Food values for items: several fixed constants plus factory methods that each build a
 * new Food from Food.Builder. The methods set the first value from Hunger and the second from
 * Saturation, and the one-argument forms default it to 0.6F. They differ only in the extra builder
 * calls they add: func_221451_a in the meat methods, func_221455_b in the edible ones,
 * func_221457_c in getSnack, and both func_221457_c and func_221455_b in getEdibleSnack.
 */
package dav.mod.init;

import net.minecraft.item.Food;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

public class FoodInit
{
	/**
	 * Built by the same chain as any other getEdible call, here with 3 and 0.1F.
	 */
	public static final Food CANDY = getEdible(3, 0.1F);
	
	/**
	 * The teas set both values to 0 and carry one effect each; EffectInstance takes its duration
	 * in ticks, so 400 is 20 seconds at 20 ticks per second, and amplifier 0 is the effect's first
	 * level.
	 */
	public static final Food GREEN_TEA = new Food.Builder().func_221456_a(0).func_221454_a(0.0F)
			.func_221452_a(new EffectInstance(Effects.field_76420_g, 400, 0), 1.0F).func_221455_b().func_221453_d();
	
	public static final Food BLACK_TEA = new Food.Builder().func_221456_a(0).func_221454_a(0.0F)
			.func_221452_a(new EffectInstance(Effects.field_76427_o, 400, 0), 1.0F).func_221455_b().func_221453_d();
	
	public static final Food WHITE_TEA = new Food.Builder().func_221456_a(0).func_221454_a(0.0F)
			.func_221452_a(new EffectInstance(Effects.field_76426_n, 400, 0), 1.0F).func_221455_b().func_221453_d();
	
	/**
	 * The alcohol drinks set 5 or 7 with 0.1F and give the same effect for 600 or 800 ticks, that
	 * is 30 or 40 seconds.
	 */
	public static final Food WEAK_ALCOHOL = new Food.Builder().func_221456_a(5).func_221454_a(0.1F)
			.func_221452_a(new EffectInstance(Effects.field_76431_k, 600, 0), 1.0F).func_221455_b().func_221453_d();
	
	public static final Food STRONG_ALCOHOL = new Food.Builder().func_221456_a(7).func_221454_a(0.1F)
			.func_221452_a(new EffectInstance(Effects.field_76431_k, 800, 0), 1.0F).func_221455_b().func_221453_d();
	
	
	public static Food get(int Hunger)
	{
		return new Food.Builder().func_221456_a(Hunger).func_221454_a(0.6F).func_221453_d();
	}
	
	public static Food get(int Hunger, float Saturation)
	{
		return new Food.Builder().func_221456_a(Hunger).func_221454_a(Saturation).func_221453_d();
	}
	
	public static Food getMeat(int Hunger)
	{
		return new Food.Builder().func_221456_a(Hunger).func_221454_a(0.6F).func_221451_a().func_221453_d();
	}
	
	public static Food getMeat(int Hunger, float Saturation)
	{
		return new Food.Builder().func_221456_a(Hunger).func_221454_a(Saturation).func_221451_a().func_221453_d();
	}
	
	public static Food getEdible(int Hunger)
	{
		return new Food.Builder().func_221456_a(Hunger).func_221454_a(0.6F).func_221455_b().func_221453_d();
	}
	
	public static Food getEdible(int Hunger, float Saturation)
	{
		return new Food.Builder().func_221456_a(Hunger).func_221454_a(Saturation).func_221455_b().func_221453_d();
	}
	
	public static Food getSnack(int Hunger, float Saturation)
	{
		return new Food.Builder().func_221456_a(Hunger).func_221454_a(Saturation).func_221457_c().func_221453_d();
	}
	
	public static Food getEdibleSnack(int Hunger, float Saturation)
	{
		return new Food.Builder().func_221456_a(Hunger).func_221454_a(Saturation).func_221457_c().func_221455_b().func_221453_d();
	}
	
}
