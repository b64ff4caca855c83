// Plain stand-in for the game's enchantment keys (not the game's code); Fortune and Silk Touch are
// registered with the vanilla content.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Enchantments {
	public static final ResourceKey<Enchantment> FORTUNE = ResourceKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace("fortune"));
	public static final ResourceKey<Enchantment> SILK_TOUCH = ResourceKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace("silk_touch"));

	static {
		BuiltInRegistries.registry(Registries.ENCHANTMENT).register(FORTUNE.identifier(), new Enchantment("fortune"));
		BuiltInRegistries.registry(Registries.ENCHANTMENT).register(SILK_TOUCH.identifier(), new Enchantment("silk_touch"));
	}

	private Enchantments() {
	}
}
