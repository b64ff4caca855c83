/*
 * Checks the mod's loot and world work from start to end: the injected pools in vanilla loot
 * tables, the config options that keep some injections out, fishing catches, zombie grape drops,
 * vanilla from jungle vines, cooking marshmallow sticks, and the generation of bushes and the
 * sweet house. Each test gets a new level and player from ModTest. The config is reloaded from the
 * written file before each test, so an option set inside one test ends with that test. Drops pile
 * up as item entities in the level, so a helper that counts them across runs must clear them in
 * between, as vanillaFromVines does.
 */
package dav.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dav.mod.config.LotsOfFoodConfig;
import dav.mod.world.gen.SweetHousePiece;
import dav.mod.world.gen.WorldGenRegistration;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.LootTableLoadEvent;

import org.junit.jupiter.api.Test;

class LootJobsTest extends ModTest {
	/**
	 * Reads the table from the loot table registry and keeps, in pool order, the names that start
	 * with the mod's lotsoffoodrev_ prefix. Unnamed pools are filtered out first, so startsWith
	 * never sees null, and an empty list means nothing was injected.
	 */
	private static List<String> injectedPools(String table) {
		LootTable loaded = BuiltInRegistries.registry(Registries.LOOT_TABLE).getValue(Identifier.parse(table));
		return loaded.pools().stream().map(LootPool::getName).filter(name -> name != null && name.startsWith("lotsoffoodrev_")).toList();
	}

	@Test
	void vanillaTablesDropTheInjectedLoot() {
		// Each of these vanilla tables must hold exactly one injected pool, so a second injection
		// into the same table makes the list longer and fails the check.
		assertEquals(List.of("lotsoffoodrev_inject_grass"), injectedPools("minecraft:blocks/short_grass"));
		assertEquals(List.of("lotsoffoodrev_inject_jungle_leaves"), injectedPools("minecraft:blocks/jungle_leaves"));
		assertEquals(List.of("lotsoffoodrev_inject_cherry_leaves"), injectedPools("minecraft:blocks/cherry_leaves"));
		assertEquals(List.of("lotsoffoodrev_inject_squid"), injectedPools("minecraft:entities/glow_squid"));
		var tables = BuiltInRegistries.registry(Registries.LOOT_TABLE);
		var horse = EntityTypes.WOLF.create(level, null);
		// Only one roll is made, with the entity as THIS_ENTITY, so this passes reliably only if
		// an entity that is not burning gets raw_horse on every roll.
		assertTrue(tables.getValue(Identifier.parse("minecraft:entities/horse")).getRandomItems(new LootContext(level, level.getRandom(), 0)
				.with(LootContextParams.THIS_ENTITY, horse)).stream().anyMatch(stack -> stack.is(item("raw_horse"))));
		// Setting this same entity on fire before the next roll is what should switch the drop to
		// cooked_horse.
		horse.igniteForSeconds(5);
		assertTrue(tables.getValue(Identifier.parse("minecraft:entities/horse")).getRandomItems(new LootContext(level, level.getRandom(), 0)
				.with(LootContextParams.THIS_ENTITY, horse)).stream().anyMatch(stack -> stack.is(item("cooked_horse"))), "a burning horse drops it cooked");
		// The squid table is rolled with no entity, and the raw_squid counts over all stacks of
		// one roll must sum to exactly 2, so that amount cannot vary between rolls.
		assertEquals(2, tables.getValue(Identifier.parse("minecraft:entities/squid")).getRandomItems(new LootContext(level, level.getRandom(), 0))
				.stream().filter(stack -> stack.is(item("raw_squid"))).mapToInt(ItemStack::getCount).sum());
	}

	@Test
	void extraMeatAndNewFishOptionsKeepTheirInjectionsOut() {
		LotsOfFoodConfig.ALLOW_EXTRA_MEAT.set(false);
		LotsOfFoodConfig.ALLOW_NEW_FISH.set(false);
		for (String name : List.of("minecraft:entities/horse", "minecraft:entities/squid")) {
			// A new empty table with the vanilla id goes through the load event, so any pool it
			// ends up with was added by a listener; with both options off, there may be none.
			LootTable table = new LootTable(Identifier.parse(name));
			NeoForge.EVENT_BUS.post(new LootTableLoadEvent(table.id(), table));
			assertTrue(table.pools().isEmpty(), name);
		}
	}

	/**
	 * Reuses one hook for every cast, and each retrieve adds that cast's catch for the given luck
	 * to the list.
	 */
	private List<ItemStack> fish(int casts, float luck) {
		FishingHook hook = new FishingHook(EntityTypes.FISHING_BOBBER, level);
		List<ItemStack> caught = new ArrayList<>();
		for (int cast = 0; cast < casts; cast++) caught.addAll(hook.retrieve(luck));
		return caught;
	}

	private static boolean modded(ItemStack stack) {
		return BuiltInRegistries.ITEM.getKey(stack.getItem()).getNamespace().equals(LotsOfFoodRev.MOD_ID);
	}

	@Test
	void fishingCatchesTheModsFish() {
		List<ItemStack> caught = fish(400, 0);
		// With 400 casts at luck 0, each of the four fish must be caught at least once.
		for (String fish : List.of("hake", "trout", "bass", "sole")) assertTrue(caught.stream().anyMatch(stack -> stack.is(item(fish))), fish);
		assertTrue(fish(400, -1).stream().noneMatch(stack -> stack.is(item("golden_fish"))), "bad luck gives no golden fish");
		// This option holds only until this test ends, because the config file is read again
		// before the next test.
		LotsOfFoodConfig.ALLOW_NEW_FISH.set(false);
		assertTrue(fish(400, 0).stream().noneMatch(LootJobsTest::modded));
	}

	@Test
	void zombiesDropGrapesOneTimeInTen() {
		// Each killed zombie leaves its drops in the level, so dropped counts them all. At one in
		// ten, 1000 kills give about 100 grapes, and the check accepts anything from 61 to 139.
		for (int zombie = 0; zombie < 1000; zombie++) level.killEntity(EntityTypes.ZOMBIE.create(level, null));
		int grapes = dropped(item("grapes"));
		assertTrue(grapes > 60 && grapes < 140, grapes + " grapes");
		// The zombies' grapes stay on the ground, so after 100 witch kills the total must be
		// exactly what it was.
		for (int witch = 0; witch < 100; witch++) level.killEntity(EntityTypes.WITCH.create(level, null));
		assertEquals(grapes, dropped(item("grapes")), "only zombies drop grapes");
	}

	/**
	 * Breaks a vine at POS the given number of times while holding a tool with that Fortune level,
	 * and returns the vanilla dropped. It then removes every dropped item entity, so the next call
	 * counts from zero and does not include this call's drops.
	 */
	private int vanillaFromVines(int breaks, int fortune) {
		ItemStack tool = new ItemStack(item("chili"));
		// A fortune of 0 leaves the held item unenchanted.
		if (fortune > 0) EnchantmentHelper.enchant(tool, Enchantments.FORTUNE, fortune);
		player.setItemInHand(InteractionHand.MAIN_HAND, tool);
		for (int vine = 0; vine < breaks; vine++) {
			// The vine is set again before each break, because breaking it removes the block.
			level.setBlock(POS, Blocks.VINE.defaultBlockState(), 3);
			player.breakBlock(POS);
		}
		int vanilla = dropped(item("vanilla"));
		level.droppedItems().forEach(level::removeEntity);
		return vanilla;
	}

	@Test
	void jungleVinesDropVanillaMoreOftenWithFortune() {
		level.setBiome(POS, Biomes.JUNGLE);
		// The expected counts are 2000 × 1/8 = 250 with no fortune and 2000 × 1/3 ≈ 667 with
		// Fortune III; the ranges around them allow for chance.
		int plain = vanillaFromVines(2000, 0);
		int fortune = vanillaFromVines(2000, 3);
		assertTrue(plain > 170 && plain < 330, plain + " of 2000 with no fortune, 250 expected");
		assertTrue(fortune > 560 && fortune < 780, fortune + " of 2000 with fortune III, 667 expected");
		// In creative mode no vanilla may drop. Creative is switched off again before the biome
		// change, so the last check can fail only because of the biome.
		player.getAbilities().instabuild = true;
		assertEquals(0, vanillaFromVines(200, 3), "not in creative");
		player.getAbilities().instabuild = false;
		level.setBiome(POS, Biomes.PLAINS);
		assertEquals(0, vanillaFromVines(200, 3), "only in jungles");
	}

	@Test
	void marshmallowIsCookedOnFireOrTheTopOfACampfire() {
		level.setBlock(POS.above(), Blocks.FIRE.defaultBlockState(), 3);
		hold("marshmallow_stick", 2);
		// Hitting the upper face of POS targets the fire above it. The call must return false, and
		// both sticks in the stack are cooked in one click.
		assertFalse(player.leftClickBlock(POS, Direction.UP), "the fire is not put out");
		assertTrue(player.getMainHandItem().is(item("cooked_marshmallow_stick")));
		assertEquals(2, player.getMainHandItem().getCount());
		// The fire is removed before the campfire is placed, so in the checks that follow only the
		// campfire can cook the stick.
		level.setBlock(POS.above(), Blocks.AIR.defaultBlockState(), 3);
		level.setBlock(POS, Blocks.CAMPFIRE.defaultBlockState(), 3);
		hold("marshmallow_stick", 1);
		// A hit on the campfire's north face returns true but leaves the stick raw; only a hit on
		// the upper face cooks it.
		assertTrue(player.leftClickBlock(POS, Direction.NORTH));
		assertTrue(player.getMainHandItem().is(item("marshmallow_stick")), "a campfire's side does not cook");
		player.leftClickBlock(POS, Direction.UP);
		assertTrue(player.getMainHandItem().is(item("cooked_marshmallow_stick")));
	}

	@Test
	void bushesGrowOnGrassAndTheSweetHouseGetsItsWitch() {
		// Lays a 17 by 17 square of grass blocks, from -8 to 8 on x and z, around POS for the bush
		// to grow on.
		for (int x = -8; x <= 8; x++) for (int z = -8; z <= 8; z++) level.setBlock(POS.offset(x, 0, z), Blocks.GRASS_BLOCK.defaultBlockState(), 2);
		var feature = BuiltInRegistries.registry(Registries.PLACED_FEATURE).getValue(WorldGenRegistration.id("strawberry_bush")).feature().value();
		RandomSource random = RandomSource.create(7);
		boolean placed = false;
		// The random is seeded with 7, so the attempts go the same way on every run. Up to 20
		// placements are tried one block above POS, and the loop stops at the first one that
		// succeeds.
		for (int attempt = 0; attempt < 20 && !placed; attempt++) placed = feature.place(level, level.getChunkSource().getGenerator(), random, POS.above());
		assertTrue(placed);

		BlockPos house = new BlockPos(0, 70, 0);
		// Builds the piece at (0, 70, 0) and post-processes it inside a box over chunk 0,0 up to y
		// 255. It reuses the random left over from the bush attempts, and afterwards exactly one
		// witch must be in the level.
		new SweetHousePiece(new StructureTemplateManager(), WorldGenRegistration.id("sweet_house"), house, 0, 1, 2).postProcess(level, null,
				level.getChunkSource().getGenerator(), random, new BoundingBox(0, 0, 0, 15, 255, 15), new ChunkPos(0, 0), house);
		assertEquals(1, level.getEntitiesOfClass(Witch.class).size());
	}
}
