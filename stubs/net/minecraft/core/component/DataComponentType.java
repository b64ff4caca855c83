// Plain stand-in for the game's data component type (not the game's code).
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {
}
