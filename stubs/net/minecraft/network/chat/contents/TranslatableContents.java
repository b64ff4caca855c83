// Plain stand-in for the game's translated text contents (not the game's code).
package net.minecraft.network.chat.contents;

public record TranslatableContents(String getKey) {
}
