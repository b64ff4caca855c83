// Plain stand-in for the game's sound event (not the game's code).
package net.minecraft.sounds;

public record SoundEvent(String name) {
}
