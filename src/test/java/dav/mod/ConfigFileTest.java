package dav.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dav.mod.config.LotsOfFoodConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import net.neoforged.fml.config.ModConfig;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigFileTest {
	@Test
	void writesDefaultsThenReadsTheFile(@TempDir Path folder) throws Exception {
		ModConfig config = new ModConfig(ModConfig.Type.LOCAL, LotsOfFoodConfig.SPEC, "lotsoffoodrev-common.toml");
		config.load(folder);
		String text = Files.readString(folder.resolve("lotsoffoodrev-common.toml"));
		assertEquals(9, text.lines().filter(line -> line.contains(" = ")).count());
		assertTrue(LotsOfFoodConfig.ALLOW_NEW_FISH.get());
		Files.writeString(folder.resolve("lotsoffoodrev-common.toml"), text.replace("allowNewFish = true", "allowNewFish = false"));
		config.load(folder);
		assertFalse(LotsOfFoodConfig.ALLOW_NEW_FISH.get());
	}
}
