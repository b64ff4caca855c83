// Plain stand-in for the loader's mod container (not the loader's code): loads registered configs
// from its config folder.
package net.neoforged.fml;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public final class ModContainer {
	private final String modId;
	private final Path configFolder;

	public ModContainer(String modId, Path configFolder) {
		this.modId = modId;
		this.configFolder = configFolder;
	}

	public String getModId() {
		return modId;
	}

	public void registerConfig(ModConfig.Type type, ModConfigSpec spec, String fileName) {
		try {
			new ModConfig(type, spec, fileName).load(configFolder);
		} catch (IOException error) {
			throw new UncheckedIOException(error);
		}
	}
}
