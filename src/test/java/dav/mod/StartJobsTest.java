/*
 * Checks what loading the mod sets up: how many entries it adds to each registry, the config file
 * it writes, the order of its creative tabs, its recipes and the conditions that control them, the
 * legacy texture pack, the client renderers, the hat model and basket screen, and the game tests
 * it registers. Every test reads from MOD, the mod that ModTest loads once for the whole class.
 * Each test still gets a new level, a new player and options reloaded from the config file.
 * Several checks fix exact counts, so adding or removing an entry, an option or a game test
 * changes them.
 */
package dav.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import dav.mod.client.PicnicBasketScreen;
import dav.mod.client.model.ChefHatModel;
import dav.mod.config.LotsOfFoodConfig;
import dav.mod.menu.PicnicBasketMenu;

import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.gametest.framework.FunctionGameTestInstance;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.ReloadableServerResources;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.Test;

class StartJobsTest extends ModTest {
	/**
	 * Counts the entries in the registry under key whose id is in the mod's namespace; the type
	 * parameter ties the registry's values to the getKey call.
	 */
	private static <T> long count(ResourceKey<? extends Registry<T>> key) {
		Registry<T> registry = BuiltInRegistries.registry(key);
		return registry.stream().filter(value -> registry.getKey(value).getNamespace().equals(LotsOfFoodRev.MOD_ID)).count();
	}

	@Test
	void loadRegistersEverythingAndWritesTheConfigFile() throws Exception {
		// These are exact totals of mod entries per registry, so registering or removing a single
		// entry breaks the matching line.
		assertEquals(37, count(Registries.BLOCK));
		assertEquals(183, count(Registries.ITEM));
		assertEquals(1, count(Registries.ENTITY_TYPE));
		assertEquals(2, count(Registries.MENU));
		assertEquals(2, count(Registries.BLOCK_ENTITY_TYPE));
		assertEquals(1, count(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS));
		assertEquals(4, count(NeoForgeRegistries.Keys.CONDITION_CODECS));
		assertEquals(7, count(Registries.CREATIVE_MODE_TAB));
		// Every mod block must also have its item under the mod's namespace; a block whose asItem
		// key lies in another namespace fails here.
		BuiltInRegistries.BLOCK.stream().filter(block -> BuiltInRegistries.BLOCK.getKey(block).getNamespace().equals(LotsOfFoodRev.MOD_ID))
				.forEach(block -> assertEquals(LotsOfFoodRev.MOD_ID, BuiltInRegistries.ITEM.getKey(block.asItem()).getNamespace()));
		String file = Files.readString(CONFIG_FOLDER.resolve("lotsoffoodrev-common.toml"));
		// Each option is written as a key = value line, so counting the lines that contain " = "
		// gives 9 options; any other line containing " = " would be counted as well.
		assertEquals(9, file.lines().filter(line -> line.contains(" = ")).count());
	}

	@Test
	void tabsFollowOneAnotherAndListItemsInTheCodesOrder() {
		Registry<CreativeModeTab> tabs = BuiltInRegistries.registry(Registries.CREATIVE_MODE_TAB);
		List<String> order = new ArrayList<>();
		String previous = null;
		// The tabs must chain in this list's order: the first has no tab before it, and each later
		// tab names exactly the tab just before it, so reordering them breaks the check.
		for (String name : List.of("non_edible", "blocks", "meat", "fruits", "desserts", "drinks", "meals")) {
			CreativeModeTab tab = tabs.getValue(Identifier.fromNamespaceAndPath(LotsOfFoodRev.MOD_ID, name));
			assertEquals(previous == null ? List.of() : List.of(Identifier.fromNamespaceAndPath(LotsOfFoodRev.MOD_ID, previous)), tab.tabsBefore());
			assertFalse(tab.getIconItem().isEmpty());
			previous = name;
		}
		// The desserts tab's display items, by item path, must match dessertTabOrderForTests
		// element for element, order included.
		for (ItemStack stack : tabs.getValue(Identifier.fromNamespaceAndPath(LotsOfFoodRev.MOD_ID, "desserts")).getDisplayItems())
			order.add(BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath());
		assertEquals(Arrays.asList(LotsOfFoodRev.dessertTabOrderForTests()), order);
	}

	@Test
	void recipesLoadWithTheirConditionsAsConfigured() {
		// With the options as written in the config file, these four recipes load and
		// caramel_from_sugar_bricks does not.
		assertTrue(ReloadableServerResources.RECIPES.containsKey(Identifier.fromNamespaceAndPath(LotsOfFoodRev.MOD_ID, "cooked_bass_from_smoking")));
		assertTrue(ReloadableServerResources.RECIPES.containsKey(Identifier.fromNamespaceAndPath(LotsOfFoodRev.MOD_ID, "sugar_from_bricks")));
		assertTrue(ReloadableServerResources.RECIPES.containsKey(Identifier.fromNamespaceAndPath(LotsOfFoodRev.MOD_ID, "caramel_from_sugar")));
		assertTrue(ReloadableServerResources.RECIPES.containsKey(Identifier.fromNamespaceAndPath(LotsOfFoodRev.MOD_ID, "purified_flesh")));
		assertFalse(ReloadableServerResources.RECIPES.containsKey(Identifier.fromNamespaceAndPath(LotsOfFoodRev.MOD_ID, "caramel_from_sugar_bricks")));
		// With every option turned the other way, each condition turns too.
		LotsOfFoodConfig.SMELT_BRICKS_TO_CARAMEL.set(true);
		LotsOfFoodConfig.DISABLE_UNCRAFT.set(true);
		LotsOfFoodConfig.ALLOW_ROTTEN_FLESH_COOK.set(false);
		// Each condition is decoded anew by condition, so it reads the options as they were set
		// just above.
		assertEquals(List.of(true, false, false, false),
				List.of(condition("hard_smelt"), condition("simple_smelt"), condition("is_uncrafteable"), condition("can_cook_rotten")));
		// The crafting recipes the port's checks name make the item of their name, the numbered and _b ones too.
		for (String id : List.of("apple_juice", "bread_slice", "chocolate_cake", "dog_cookie", "chicken_pasta", "spicy_pasta", "tomate_pasta",
				"mushroom_pasta", "carbonara", "caramel_crepe", "chocolate_crepe", "cheese_crepe", "fish_soup", "fish_soup2", "fish_soup3",
				"fish_soup4", "fish_soup5", "pumpkin_soup", "pumpkin_soup2", "cacti_soup", "kelp_soup", "chili_seeds", "chili_seeds_b", "takoyaki")) {
			// Every listed recipe except chocolate_cake must be shapeless. Its result must be the
			// item named by the id with one trailing digit or _b removed: fish_soup3 gives
			// fish_soup, chili_seeds_b gives chili_seeds, and takoyaki stays takoyaki.
			JsonObject recipe = ReloadableServerResources.RECIPES.get(Identifier.fromNamespaceAndPath(LotsOfFoodRev.MOD_ID, id));
			assertEquals(id.equals("chocolate_cake") ? "minecraft:crafting_shaped" : "minecraft:crafting_shapeless", recipe.get("type").getAsString(), id);
			assertEquals(item(id.replaceAll("(\\d|_b)$", "")), BuiltInRegistries.ITEM.getValue(Identifier.parse(recipe.getAsJsonObject("result").get("id").getAsString())), id);
		}
		// The ingredients are checked as text. The kelp entry includes its quotes so that
		// minecraft:dried_kelp cannot match it, and the check that follows keeps dried kelp out
		// entirely.
		String takoyaki = ReloadableServerResources.RECIPES.get(Identifier.fromNamespaceAndPath(LotsOfFoodRev.MOD_ID, "takoyaki")).get("ingredients").toString();
		for (String ingredient : List.of("minecraft:salmon", "minecraft:cod", "lotsoffoodrev:trout", "lotsoffoodrev:bass", "lotsoffoodrev:sole",
				"lotsoffoodrev:hake", "\"minecraft:kelp\"")) assertTrue(takoyaki.contains(ingredient), ingredient);
		assertFalse(takoyaki.contains("dried_kelp"));
	}

	/**
	 * Builds a JSON object whose type is lotsoffoodrev:name, decodes it with the condition codec
	 * registered under that name, and tests the result with an empty context. A decode error
	 * throws from getOrThrow and fails the calling test.
	 */
	private static boolean condition(String name) {
		JsonObject json = new JsonObject();
		json.addProperty("type", LotsOfFoodRev.MOD_ID + ":" + name);
		return BuiltInRegistries.registry(NeoForgeRegistries.Keys.CONDITION_CODECS)
				.getValue(Identifier.fromNamespaceAndPath(LotsOfFoodRev.MOD_ID, name)).decode(json).getOrThrow().test(ICondition.IContext.EMPTY);
	}

	@Test
	void legacyTexturePackIsOfferedAndShipped() throws Exception {
		// The mod must offer exactly one pack, and its location path must name a folder on the
		// test classpath that holds pack.mcmeta. A null stream means the file is not shipped, and
		// try-with-resources closes the stream when it is found.
		assertEquals(1, MOD.packs().packs().size());
		String path = MOD.packs().packs().get(0).location().getPath();
		try (InputStream mcmeta = getClass().getClassLoader().getResourceAsStream(path + "/pack.mcmeta")) {
			assertTrue(mcmeta != null, path);
		}
	}

	@Test
	void clientScreensRenderersAndHatModelAreRegistered() {
		// The coconut entity and the dish block entity must each have a renderer registered on the
		// client side.
		assertTrue(MOD.renderers().entityRenderers.containsKey(LotsOfFoodRev.COCONUT_ENTITY.get()));
		assertTrue(MOD.renderers().blockEntityRenderers.containsKey(BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(
				Identifier.fromNamespaceAndPath(LotsOfFoodRev.MOD_ID, "dish"))));
		// The client extensions for cheff_hat must return a ChefHatModel for a stack of that item;
		// the other two arguments are passed as null.
		ChefHatModel hat = assertInstanceOf(ChefHatModel.class, MOD.clientExtensions().items.get(item("cheff_hat"))
				.getHumanoidArmorModel(new ItemStack(item("cheff_hat")), null, null));
		// Each cube array is boxed into a list so that equality compares the values rather than
		// the array identity. Exactly two cubes must be on the head, in this order.
		assertEquals(List.of(List.of(-4F, -14F, -4F, 8F, 6F, 8F, 0F, 0F), List.of(-5F, -18F, -5F, 10F, 4F, 10F, 0F, 16F)), hat.head().cubes().stream()
				.map(cube -> IntStream.range(0, cube.length).mapToObj(index -> cube[index]).toList()).toList());
		HumanoidRenderState wearer = new HumanoidRenderState();
		// A yaw of 90 degrees must reach the head as π/2 radians after setupAnim, and with
		// crouching set, the head's y must be 1.0.
		wearer.yRot = 90;
		wearer.isCrouching = true;
		hat.setupAnim(wearer);
		assertEquals(List.of((float)Math.PI / 2, 1.0F), List.of(hat.head().yRot, hat.head().y), "follows the head");
		// The 9-slot container holds sushi in slot 4 only, so the screen draws one item. The drawn
		// list must match in order: the background, that item, the title, then the inventory
		// label.
		SimpleContainer basket = new SimpleContainer(9);
		basket.setItem(4, new ItemStack(item("sushi")));
		assertEquals(List.of("blit minecraft:textures/gui/container/dispenser.png 125,37 176x166", "item 1 lotsoffoodrev:sushi 80,35",
				"text Screen 8,6", "text container.inventory 8,72"), drawScreen(new PicnicBasketMenu(1, player.getInventory(), basket, 0), PicnicBasketScreen.class));
	}

	@Test
	void everyRegisteredGameTestPasses() {
		// Exactly 10 game tests must be registered. Each one runs on its own new ServerLevel, and
		// any exception thrown from run fails this test.
		assertEquals(10, MOD.tests().size());
		for (Map.Entry<Identifier, FunctionGameTestInstance> test : MOD.tests().entrySet())
			test.getValue().run(new ServerLevel());
	}
}
