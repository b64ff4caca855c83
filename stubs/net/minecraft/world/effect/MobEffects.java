// Plain stand-in for the game's status effects (not the game's code), registered under their ids.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class MobEffects {
	public static final Holder<MobEffect> SPEED = effect("speed");
	public static final Holder<MobEffect> HASTE = effect("haste");
	public static final Holder<MobEffect> STRENGTH = effect("strength");
	public static final Holder<MobEffect> JUMP_BOOST = effect("jump_boost");
	public static final Holder<MobEffect> NAUSEA = effect("nausea");
	public static final Holder<MobEffect> REGENERATION = effect("regeneration");
	public static final Holder<MobEffect> NIGHT_VISION = effect("night_vision");
	public static final Holder<MobEffect> ABSORPTION = effect("absorption");
	public static final Holder<MobEffect> POISON = effect("poison");
	public static final Holder<MobEffect> HUNGER = effect("hunger");
	public static final Holder<MobEffect> RESISTANCE = effect("resistance");
	public static final Holder<MobEffect> FIRE_RESISTANCE = effect("fire_resistance");
	public static final Holder<MobEffect> WATER_BREATHING = effect("water_breathing");
	public static final Holder<MobEffect> SLOWNESS = effect("slowness");
	public static final Holder<MobEffect> INSTANT_HEALTH = effect("instant_health");

	private MobEffects() {
	}

	/**
	 * Registers an effect holding only its description id, without the category, colour and
	 * attribute changes the game's effects carry.
	 */
	private static Holder<MobEffect> effect(String name) {
		Registry<MobEffect> registry = BuiltInRegistries.MOB_EFFECT;
		MobEffect effect = registry.register(Identifier.withDefaultNamespace(name), new MobEffect("effect.minecraft." + name));
		return registry.wrapAsHolder(effect);
	}
}
