/*
 * Runs the mod's blocks through ModTest's level and player: crops, palm saplings, the coconut
 * projectile and coconut block, the dish, the ice cream machine, the picnic basket, caramel,
 * leaves and building blocks. Tests act through player calls such as useItemOn, useItem,
 * breakBlock and menu clicks, or through direct ticks. They then check block states, entity
 * health, packets and counts of dropped items. Config options are set inside the tests that depend
 * on them. Helpers such as plant, bonemeal, zombie, flyCoconuts, openMachine, put and render wrap
 * the shared steps.
 */
package dav.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dav.mod.block.IceCreamMachineBlock;
import dav.mod.block.crop.CornTopCrop;
import dav.mod.block.crop.CropBushBlock;
import dav.mod.block.entity.DishBlockEntity;
import dav.mod.block.entity.IceCreamMachineBlockEntity;
import dav.mod.client.IceCreamMachineScreen;
import dav.mod.config.LotsOfFoodConfig;
import dav.mod.entity.CoconutEntity;
import dav.mod.menu.IceCreamMachineMenu;
import dav.mod.menu.PicnicBasketMenu;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.Capabilities;

import org.junit.jupiter.api.Test;

class BlockJobsTest extends ModTest {
	/**
	 * Replaces whatever is in the main hand with one bone meal and uses it on the block's top
	 * face.
	 */
	private void bonemeal(BlockPos pos) {
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BONE_MEAL));
		player.useItemOn(InteractionHand.MAIN_HAND, pos, Direction.UP);
	}

	/**
	 * Sets the soil at POS with update flag 3, right-clicks its top with one seed, and returns the
	 * block above without checking that anything was planted.
	 */
	private BlockPos plant(String seeds, net.minecraft.world.level.block.Block soil) {
		level.setBlock(POS, soil.defaultBlockState(), 3);
		hold(seeds, 1);
		player.useItemOn(InteractionHand.MAIN_HAND, POS, Direction.UP);
		return POS.above();
	}

	@Test
	void seedsPlantOnTheirSoilGrowAndAreHarvestedByRightClick() {
		// Planting on stone leaves air above it.
		assertTrue(level.getBlockState(plant("chili_seeds", Blocks.STONE)).isAir(), "stone is no soil");
		BlockPos crop = plant("chili_seeds", Blocks.FARMLAND);
		assertTrue(level.getBlockState(crop).is(block("chili_bush")));
		// 200 random ticks are enough to bring the bush to its top age of 4.
		for (int tick = 0; tick < 200; tick++) level.randomTick(crop);
		assertEquals(4, level.getBlockState(crop).getValue(CropBushBlock.AGE_4));
		// Right-click harvest needs an empty hand.
		player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		player.useItemOn(InteractionHand.MAIN_HAND, crop, Direction.UP);
		// Harvesting resets the age to 0 and keeps the bush.
		assertEquals(0, level.getBlockState(crop).getValue(CropBushBlock.AGE_4), "replanted");
		assertTrue(dropped(item("chili")) > 0);
	}

	@Test
	void rightClickHarvestAndOneClickGrowthFollowTheirOptions() {
		BlockPos crop = plant("tomate_seeds", Blocks.GRASS_BLOCK);
		// With one-click growth on, a single bone meal brings the bush straight to age 4.
		LotsOfFoodConfig.GROW_ONE_CLICK.set(true);
		bonemeal(crop);
		assertEquals(4, level.getBlockState(crop).getValue(CropBushBlock.AGE_4));
		// With harvest turned off, the empty-hand click below must leave the age at 4 and drop
		// nothing.
		LotsOfFoodConfig.ALLOW_RIGHT_CLICK_HARVEST.set(false);
		player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		player.useItemOn(InteractionHand.MAIN_HAND, crop, Direction.UP);
		assertEquals(4, level.getBlockState(crop).getValue(CropBushBlock.AGE_4));
		assertTrue(level.droppedItems().isEmpty());
	}

	@Test
	void cornGrowsTwoBlocksHighAndBreaksAsOne() {
		BlockPos corn = plant("corn", Blocks.FARMLAND);
		// Random ticks on the bottom block also grow the top block, up to its age of 3.
		for (int tick = 0; tick < 200; tick++) level.randomTick(corn);
		assertTrue(level.getBlockState(corn.above()).is(block("corn_bush_top")));
		assertEquals(3, level.getBlockState(corn.above()).getValue(CornTopCrop.AGE_3));
		// Breaking only the bottom block must also remove the top.
		player.breakBlock(corn);
		assertTrue(level.getBlockState(corn.above()).isAir());
		assertTrue(dropped(item("corn")) > 0);
	}

	@Test
	void palmSaplingTakesOnlySandAndGrowsIntoAPalm() {
		assertTrue(level.getBlockState(plant("palm_tree_sapling", Blocks.DIRT)).isAir());
		// Runs the same checks with both tree generators: the mod's coconut logs and the legacy
		// jungle logs.
		for (boolean legacy : new boolean[] {false, true}) {
			LotsOfFoodConfig.USE_LEGACY_COCONUT_TREES.set(legacy);
			BlockPos sapling = plant("palm_tree_sapling", Blocks.RED_SAND);
			assertTrue(level.getBlockState(sapling).is(block("palm_tree_sapling")));
			// Some trunk shapes need water nearby, so a try may leave the sapling as it was.
			for (int tries = 0; tries < 30 && level.getBlockState(sapling).is(block("palm_tree_sapling")); tries++) bonemeal(sapling);
			assertTrue(level.getBlockState(sapling).is(legacy ? Blocks.JUNGLE_LOG : block("coconut_log")));
			// Clears 20 blocks up so the next round plants at POS in empty space.
			for (int y = 0; y < 20; y++) level.setBlock(sapling.offset(0, y, 0), Blocks.AIR.defaultBlockState(), 3);
		}
	}

	/**
	 * Spawns a zombie at POS height, at the given x and z.
	 */
	private Zombie zombie(double x, double z) {
		Zombie zombie = new Zombie(EntityTypes.ZOMBIE, level);
		zombie.setPos(x, POS.getY(), z);
		level.addFreshEntity(zombie);
		return zombie;
	}

	/** Ticks the coconuts in the level until each has hit something or fallen out of the world. */
	private void flyCoconuts() {
		// 400 ticks is the time each coconut is given to hit something or leave the world.
		for (int tick = 0; tick < 400; tick++) level.getEntitiesOfClass(CoconutEntity.class).forEach(CoconutEntity::tick);
		assertTrue(level.getEntitiesOfClass(CoconutEntity.class).isEmpty());
	}

	@Test
	void coconutIsThrownAndShotAndBreaksOpen() {
		// Puts the thrower into the level as an entity, so a coconut could collide with it.
		level.addFreshEntity(player);
		// Yaw 0 and pitch 0 throw along +z. The zombie at x 0.5, z 6.5 is in the path; the one at
		// x 1.2, z 3.5 is off to the side.
		player.snapTo(0.5, POS.getY(), 0.5, 0, 0);
		Zombie beside = zombie(1.2, 3.5), inPath = zombie(0.5, 6.5);
		ItemStack coconuts = hold("coconut", 3);
		player.useItem(InteractionHand.MAIN_HAND);
		// One of the three coconuts is used up by the throw.
		assertEquals(2, coconuts.getCount());
		flyCoconuts();
		// Only the zombie in the path loses health, 2 points from 20.
		assertEquals(List.of(20.0F, 18.0F), List.of(beside.getHealth(), inPath.getHealth()));
		// The hit is credited to the player set as the coconut's owner.
		assertSame(player, inPath.getLastDamageSource().getEntity());
		assertEquals(inPath.getBoundingBox().minZ(), level.droppedItems().get(0).getZ(), 1.0E-6, "broken open where it met the zombie");
		// A single hit leaves two open coconuts.
		assertEquals(2, dropped(item("open_coconut")));
		beside.discard();
		inPath.discard();
		// Thrown up and down with nothing below, it never hits the thrower and falls out of the world.
		for (float pitch : new float[] {-90, 90}) {
			player.snapTo(0.5, POS.getY(), 0.5, 0, pitch);
			player.useItem(InteractionHand.MAIN_HAND);
		}
		flyCoconuts();
		// The thrower is unhurt, and the open coconut count stays at 2, so a coconut that falls
		// out of the world drops nothing.
		assertEquals(20.0F, player.getHealth());
		assertEquals(2, dropped(item("open_coconut")));

		BlockPos dispenser = POS.offset(0, 10, 0);
		// The dispenser is 10 blocks up, facing north (-z), and the wolf is placed two blocks in
		// front of it.
		level.setBlock(dispenser, Blocks.DISPENSER.defaultBlockState().setValue(BlockStateProperties.FACING, Direction.NORTH), 3);
		Wolf wolf = new Wolf(EntityTypes.WOLF, level);
		wolf.setPos(0.5, dispenser.getY(), -2.5);
		level.addFreshEntity(wolf);
		DispenserBlock.dispenseFrom(level, dispenser, new ItemStack(item("coconut")));
		flyCoconuts();
		// The dispensed coconut lowers the wolf's health to 6, and two more open coconuts appear.
		assertEquals(6, wolf.getHealth());
		assertEquals(4, dropped(item("open_coconut")));
	}

	@Test
	void coconutBlockDropsACoconutAndOftenASaplingOrItselfWithSilkTouch() {
		// The coconut block's outline is inset by 1/16 on each side and is full height.
		assertEquals(new AABB(0.0625, 0, 0.0625, 0.9375, 1, 0.9375),
				block("coconut_block").getShape(block("coconut_block").defaultBlockState(), level, POS, null).bounds(), "inset a pixel, full height");
		for (int block = 0; block < 30; block++) {
			place(block("coconut_block").defaultBlockState());
			player.breakBlock(POS);
		}
		// Each of the 30 breaks drops exactly one coconut.
		assertEquals(30, dropped(item("coconut")));
		// Saplings are random, so the test only checks for more than 10 of them in 30 breaks.
		assertTrue(dropped(item("palm_tree_sapling")) > 10, "two saplings in three breaks");
		// Removes the earlier drops so the silk-touch counts start at zero.
		level.droppedItems().forEach(level::removeEntity);
		// A chili is enchanted here; the check only needs a held item with silk touch.
		ItemStack tool = hold("chili", 1);
		EnchantmentHelper.enchant(tool, Enchantments.SILK_TOUCH, 1);
		place(block("coconut_block").defaultBlockState());
		player.breakBlock(POS);
		// Silk touch drops the block itself and nothing else.
		assertEquals(List.of(1, 0, 0), List.of(dropped(item("coconut_block")), dropped(item("coconut")), dropped(item("palm_tree_sapling"))));
	}

	@Test
	void dishTakesOneFoodShowsItDropsItAndBreaksWithoutSupport() {
		// Stone under the dish gives it support; removing it later must break the dish.
		level.setBlock(POS.below(), Blocks.STONE.defaultBlockState(), 3);
		place(block("dish").defaultBlockState());
		DishBlockEntity dish = (DishBlockEntity)level.getBlockEntity(POS);
		hold("apple_juice", 1);
		player.useItemOn(InteractionHand.MAIN_HAND, POS, Direction.UP);
		assertTrue(dish.getFood().isEmpty(), "drinks stay off the dish");
		ItemStack sushi = hold("sushi", 3);
		// The second click must not add more, so the dish holds 1 sushi and the stack goes from 3
		// to 2.
		player.useItemOn(InteractionHand.MAIN_HAND, POS, Direction.UP);
		player.useItemOn(InteractionHand.MAIN_HAND, POS, Direction.UP);
		assertEquals(1, dish.getFood().getCount());
		assertEquals(2, sushi.getCount());
		// Pick-block on a filled dish gives the food it holds.
		assertTrue(block("dish").getCloneItemStack(level, POS, dish.getBlockState(), false).is(item("sushi")), "pick-block gives the food");

		// The clients are sent the turned food, and the renderer draws what a client has.
		DishBlockEntity client = new DishBlockEntity(POS, dish.getBlockState());
		// Builds a client copy from the tag in the last block entity packet sent.
		client.loadCustomOnly(TagValueInput.create(ProblemReporter.DISCARDING, level.registryAccess(),
				((ClientboundBlockEntityDataPacket)level.sentPackets.get(level.sentPackets.size() - 1)).getTag()));
		assertEquals(List.of(true, 1), List.of(client.getFood().is(item("sushi")), client.getOrientation()));
		// Makes the dish renderer through the mod's registered renderer factory.
		var renderer = MOD.renderers().blockEntityRenderers.get(dish.getType()).create(new net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider.Context(
				new net.minecraft.client.renderer.item.ItemModelResolver()));
		assertFalse(render(renderer, client).isEmpty());

		// A left click takes the food off and drops it.
		player.leftClickBlock(POS, Direction.UP);
		assertTrue(dish.getFood().isEmpty());
		assertEquals(1, dropped(item("sushi")));
		// Puts a second sushi on the dish. Breaking the dish then drops the food and the dish, for
		// totals of 2 sushi and 1 dish.
		player.useItemOn(InteractionHand.MAIN_HAND, POS, Direction.UP);
		level.setBlock(POS.below(), Blocks.AIR.defaultBlockState(), 3);
		assertTrue(level.getBlockState(POS).isAir());
		assertEquals(List.of(2, 1), List.of(dropped(item("sushi")), dropped(item("dish"))));
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static List<String> render(net.minecraft.client.renderer.blockentity.BlockEntityRenderer renderer, DishBlockEntity dish) {
		var state = renderer.createRenderState();
		renderer.extractRenderState(dish, state, 0, null, null);
		var nodes = new net.minecraft.client.renderer.SubmitNodeCollector();
		renderer.submit(state, new com.mojang.blaze3d.vertex.PoseStack(), nodes, null);
		return nodes.submitted;
	}

	/**
	 * Places a machine at POS, opens it with an empty hand, and checks that the open menu is the
	 * machine's.
	 */
	private IceCreamMachineMenu openMachine() {
		place(block("ice_cream_machine").defaultBlockState());
		player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		player.useItemOn(InteractionHand.MAIN_HAND, POS, Direction.UP);
		return assertInstanceOf(IceCreamMachineMenu.class, player.containerMenu);
	}

	/**
	 * Clicking PICKUP with a stack on the cursor places it into the slot.
	 */
	private void put(IceCreamMachineMenu menu, int slot, Item item) {
		menu.setCarried(new ItemStack(item));
		menu.clicked(slot, 0, ContainerInput.PICKUP, player);
	}

	@Test
	void iceCreamMachineMakesWhatItsIngredientsAllow() {
		IceCreamMachineMenu menu = openMachine();
		// The output is read from the slot at index INPUT_COUNT. A tomato alone gives nothing;
		// adding glass gives tomato juice.
		put(menu, 0, item("tomatoe"));
		assertTrue(menu.getSlot(IceCreamMachineMenu.INPUT_COUNT).getItem().isEmpty(), "no glass, no juice");
		put(menu, 1, item("glass"));
		assertTrue(menu.getSlot(IceCreamMachineMenu.INPUT_COUNT).getItem().is(item("tomate_juice")));
		// Taking the output uses up the inputs, so the machine's inventory ends empty.
		menu.clicked(IceCreamMachineMenu.INPUT_COUNT, 0, ContainerInput.PICKUP, player);
		assertTrue(menu.getCarried().is(item("tomate_juice")));
		IceCreamMachineBlockEntity machine = (IceCreamMachineBlockEntity)level.getBlockEntity(POS);
		assertTrue(machine.inventory().isEmpty());
		// The item capability on the top face is the machine's own inventory object.
		assertSame(machine.inventory(), level.getCapability(Capabilities.Item.BLOCK, POS, Direction.UP));

		put(menu, 2, item("strawberry"));
		// The draw calls show the machine's background, the strawberry in its slot, and the two
		// labels.
		assertEquals(List.of("blit lotsoffoodrev:textures/gui/ice_cream_machine.png 98,0 230x240", "item 1 lotsoffoodrev:strawberry 44,18",
				"text Screen 8,6", "text container.inventory 35,146"), drawScreen(menu, IceCreamMachineScreen.class));
	}

	@Test
	void iceCreamMachineFacesItsPlacerTakesTheItemsNameAndSignalsComparators() {
		level.setBlock(POS, Blocks.STONE.defaultBlockState(), 3);
		hold("ice_cream_machine", 1).set(DataComponents.CUSTOM_NAME, Component.literal("Parlour"));
		// The player stands at z 3.5 with yaw 90. The block placed on top of the stone ends up
		// facing WEST, NORTH after a clockwise turn, and EAST after a front-back mirror.
		player.snapTo(0.5, POS.getY() + 1, 3.5, 90, 0);
		player.useItemOn(InteractionHand.MAIN_HAND, POS, Direction.UP);
		BlockState state = level.getBlockState(POS.above());
		assertEquals(List.of(Direction.WEST, Direction.NORTH, Direction.EAST), List.of(state.getValue(IceCreamMachineBlock.FACING),
				state.rotate(Rotation.CLOCKWISE_90).getValue(IceCreamMachineBlock.FACING), state.mirror(Mirror.FRONT_BACK).getValue(IceCreamMachineBlock.FACING)));
		IceCreamMachineBlockEntity machine = (IceCreamMachineBlockEntity)level.getBlockEntity(POS.above());
		// The custom name on the item becomes the machine's display name.
		assertEquals("Parlour", machine.getDisplayName().getString());
		assertEquals(0, state.getAnalogOutputSignal(level, POS.above()));
		// An empty machine gives signal 0. A full stack of 64 in slot 0 raises it to 1.
		machine.inventory().setStackInSlot(0, new ItemStack(item("strawberry"), 64));
		assertEquals(1, state.getAnalogOutputSignal(level, POS.above()));
	}

	@Test
	void drinksMachineOptionOffOffersNothing() {
		// With the drinks option off, tomato plus glass gives no output.
		LotsOfFoodConfig.ALLOW_DRINKS_MACHINE.set(false);
		IceCreamMachineMenu menu = openMachine();
		put(menu, 0, item("tomatoe"));
		put(menu, 1, item("glass"));
		assertTrue(menu.getSlot(IceCreamMachineMenu.INPUT_COUNT).getItem().isEmpty());
	}

	@Test
	void picnicBasketOpensOnAGridKeepsOnlyFoodAndStaysInItsSlot() {
		// The basket is in hotbar slot 0, sushi in slot 1, and a cheese bucket in slot 2.
		ItemStack basket = hold("picnic_basket", 1);
		player.getInventory().setItem(1, new ItemStack(item("sushi"), 3));
		player.getInventory().setItem(2, new ItemStack(item("cheese_bucket")));
		player.useItem(InteractionHand.MAIN_HAND);
		PicnicBasketMenu menu = assertInstanceOf(PicnicBasketMenu.class, player.containerMenu);
		// Basket slots 0 and 5 sit at (62,17) and (98,35). The first main inventory slot, 9, sits
		// at (8,84), and the first hotbar slot, 36, at (8,142).
		assertEquals(List.of(62, 17, 98, 35, 8, 84, 8, 142), List.of(menu.getSlot(0).x, menu.getSlot(0).y, menu.getSlot(5).x, menu.getSlot(5).y,
				menu.getSlot(9).x, menu.getSlot(9).y, menu.getSlot(36).x, menu.getSlot(36).y));
		// Menu slots 37 and 38 are hotbar slots 1 and 2. Shift-clicking moves the sushi into the
		// basket, but the cheese bucket is not food and stays.
		menu.clicked(37, 0, ContainerInput.QUICK_MOVE, player);
		menu.clicked(38, 0, ContainerInput.QUICK_MOVE, player);
		assertTrue(player.getInventory().getItem(2).is(item("cheese_bucket")), "no food, not in the basket");
		// Slot 36 holds the open basket. Picking it up is refused, and a swap with button 0, its
		// hotbar index, is ignored.
		menu.clicked(36, 0, ContainerInput.PICKUP, player);
		menu.clicked(9, 0, ContainerInput.SWAP, player);
		assertSame(basket, player.getInventory().getItem(0), "the open basket stays in its slot");
		assertTrue(menu.getCarried().isEmpty());

		// Reopening shows the 3 sushi in basket slot 0, so the contents are kept on the basket
		// stack.
		player.useItem(InteractionHand.MAIN_HAND);
		assertEquals(3, player.containerMenu.getSlot(0).getItem().getCount(), "kept after reopening");
		assertTrue(player.containerMenu.stillValid(player));
		player.getInventory().setItem(0, ItemStack.EMPTY);
		assertFalse(player.containerMenu.stillValid(player), "closes once the basket leaves its slot");
	}

	@Test
	void caramelSlowsWhatWalksOnItAndLowersOnlyItsCollision() {
		BlockState caramel = place(block("caramel_block").defaultBlockState());
		// The collision box tops out at 15.175/16 while the outline stays a full block.
		assertEquals(List.of(15.175 / 16, 1.0), List.of(caramel.getCollisionShape(level, POS).bounds().maxY(),
				caramel.getBlock().getShape(caramel, level, POS, null).bounds().maxY()));
		Wolf wolf = new Wolf(EntityTypes.WOLF, level);
		wolf.setDeltaMovement(new Vec3(0.5, -0.1, 0.5));
		caramel.getBlock().stepOn(level, POS, caramel, wolf);
		// Walking on caramel scales the horizontal speed by 0.4 (0.5 becomes 0.2) and leaves the
		// vertical speed as it was.
		assertEquals(new Vec3(0.2, -0.1, 0.2), wolf.getDeltaMovement());
	}

	@Test
	void coconutLeavesDropThemselvesOnlyToShears() {
		// The leaves are broken once by hand and once with shears; only the shears drop them, so
		// the total is 1.
		for (ItemStack tool : List.of(ItemStack.EMPTY, new ItemStack(Items.SHEARS))) {
			place(block("coconut_leaves").defaultBlockState());
			player.setItemInHand(InteractionHand.MAIN_HAND, tool);
			player.breakBlock(POS);
		}
		assertEquals(1, dropped(item("coconut_leaves")));
	}

	@Test
	void buildingBlocksPlaceAndDropThemselves() {
		// Each block is placed on stone, then broken, and must drop exactly one of itself.
		for (String id : List.of("caramel_block", "sugar_bricks", "chocolate_stairs", "sugar_bricks_fence", "coconut_planks",
				"coconut_log", "coconut_slab", "coconut_door", "coconut_trapdoor", "coconut_button", "coconut_pressure_plate")) {
			level.setBlock(POS, Blocks.STONE.defaultBlockState(), 3);
			hold(id, 1);
			player.useItemOn(InteractionHand.MAIN_HAND, POS, Direction.UP);
			assertTrue(level.getBlockState(POS.above()).is(block(id)), id);
			player.breakBlock(POS.above());
			assertEquals(1, dropped(item(id)), id);
		}
	}
}
