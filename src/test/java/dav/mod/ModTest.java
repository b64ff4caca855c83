package dav.mod;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import dav.mod.config.LotsOfFoodConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.loading.StandInHost;

import org.junit.jupiter.api.BeforeEach;

/** Starts the mod once in the stand-in host, as the game would, and gives each test a fresh world and player. */
abstract class ModTest {
	static final Path CONFIG_FOLDER = tempFolder();
	static final StandInHost.Loaded MOD = StandInHost.load(CONFIG_FOLDER);
	static final BlockPos POS = new BlockPos(0, 64, 0);

	final ServerLevel level = new ServerLevel();
	final ServerPlayer player = new ServerPlayer(level);

	/** Every test starts from the options in the config file the mod wrote. */
	@BeforeEach
	void readConfigFile() throws IOException {
		LotsOfFoodConfig.SPEC.load(CONFIG_FOLDER.resolve("lotsoffoodrev-common.toml"));
	}

	static Item item(String id) {
		return LotsOfFoodRev.item(id);
	}

	static Block block(String id) {
		return BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath(LotsOfFoodRev.MOD_ID, id));
	}

	ItemStack hold(String id, int count) {
		ItemStack stack = new ItemStack(item(id), count);
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		return stack;
	}

	/** How many of the item lie dropped in the level. */
	int dropped(Item item) {
		return level.droppedItems().stream().map(ItemEntity::getItem).filter(stack -> stack.is(item)).mapToInt(ItemStack::getCount).sum();
	}

	BlockState place(BlockState state) {
		level.setBlock(POS, state, Block.UPDATE_ALL);
		return level.getBlockState(POS);
	}

	/** Builds the screen that the client registered for the menu's type, draws it once and returns what was drawn. */
	List<String> drawScreen(AbstractContainerMenu menu, Class<?> screenType) {
		var screen = MOD.screens().screens.get(menu.getType()).create(menu, player.getInventory(), Component.literal("Screen"));
		assertInstanceOf(screenType, screen);
		GuiGraphics graphics = new GuiGraphics();
		screen.render(graphics, 0, 0, 0);
		return graphics.drawn;
	}

	private static Path tempFolder() {
		try {
			return Files.createTempDirectory("lotsoffoodrev-config");
		} catch (IOException error) {
			throw new IllegalStateException(error);
		}
	}
}
