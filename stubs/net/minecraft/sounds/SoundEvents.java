// Plain stand-in for the game's sound events (not the game's code).
package net.minecraft.sounds;

/**
 * These events are plain named records and are not registered, unlike the game's registered sound
 * events.
 */
public final class SoundEvents {
	public static final SoundEvent FIRE_AMBIENT = new SoundEvent("block.fire.ambient");
	public static final SoundEvent GENERIC_DRINK = new SoundEvent("entity.generic.drink");
	public static final SoundEvent GENERIC_EAT = new SoundEvent("entity.generic.eat");
	public static final SoundEvent ARMOR_EQUIP_LEATHER = new SoundEvent("item.armor.equip_leather");
	public static final SoundEvent SNOWBALL_THROW = new SoundEvent("entity.snowball.throw");
	public static final SoundEvent WOOD_BREAK = new SoundEvent("block.wood.break");

	private SoundEvents() {
	}
}
