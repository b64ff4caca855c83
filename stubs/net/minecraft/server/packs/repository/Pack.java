// Plain stand-in for the game's resource pack entry (not the game's code).
package net.minecraft.server.packs.repository;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public record Pack(Identifier location, Component title, PackSource source, boolean required, Position position) {
	public enum Position {
		TOP, BOTTOM
	}
}
