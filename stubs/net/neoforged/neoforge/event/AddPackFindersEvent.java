// Plain stand-in for the loader's pack finder event (not the loader's code): records the packs
// offered, each found on the classpath.
package net.neoforged.neoforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/**
 * Keeps packs of the event's type only, and fails when the classpath has no pack.mcmeta under the
 * location's path.
 */
public class AddPackFindersEvent extends Event implements IModBusEvent {
	private final PackType type;
	private final List<Pack> packs = new ArrayList<>();

	public AddPackFindersEvent(PackType type) {
		this.type = type;
	}

	public void addPackFinders(Identifier location, PackType packType, Component title, PackSource source, boolean alwaysActive,
			Pack.Position position) {
		if (packType != type) return;
		String root = "/" + location.getPath() + "/pack.mcmeta";
		if (AddPackFindersEvent.class.getResource(root) == null) throw new IllegalStateException("No pack at " + location);
		packs.add(new Pack(location, title, source, alwaysActive, position));
	}

	public List<Pack> packs() {
		return packs;
	}
}
