// Plain stand-in for the loader's config holder (not the loader's code): a spec, its type and its
// file name, loaded from the host's config folder.
package net.neoforged.fml.config;

import java.io.IOException;
import java.nio.file.Path;

import net.neoforged.neoforge.common.ModConfigSpec;

public record ModConfig(Type type, ModConfigSpec spec, String fileName) {
	public enum Type { COMMON, CLIENT, SERVER, STARTUP, LOCAL }

	public void load(Path configFolder) throws IOException {
		spec.load(configFolder.resolve(fileName));
	}
}
