// Plain stand-in for the game's vanilla blocks (not the game's code): the ones the mod and its world
// touch, registered under their ids, with the dirt, sand and leaves tags.
package net.minecraft.world.level.block;

import java.util.List;
import java.util.function.Function;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.util.random.WeightedList;

public final class Blocks {
	public static final Block AIR = register("air", Block::new, BlockBehaviour.Properties.of().noCollision().replaceable());
	public static final Block STONE = register("stone", Block::new, BlockBehaviour.Properties.of().strength(1.5F, 6.0F));
	public static final Block GRASS_BLOCK = register("grass_block", Block::new, BlockBehaviour.Properties.of().strength(0.6F));
	public static final Block DIRT = register("dirt", Block::new, BlockBehaviour.Properties.of().strength(0.5F));
	public static final Block FARMLAND = register("farmland", Block::new, BlockBehaviour.Properties.of().strength(0.6F));
	/**
	 * Sand falls in the game; here it is a plain Block.
	 */
	public static final Block SAND = register("sand", Block::new, BlockBehaviour.Properties.of().strength(0.5F));
	public static final Block RED_SAND = register("red_sand", Block::new, BlockBehaviour.Properties.of().strength(0.5F));
	/**
	 * The game's water is a liquid block that flows; here it is a plain Block without collision.
	 */
	public static final Block WATER = register("water", Block::new, BlockBehaviour.Properties.of().noCollision().replaceable());
	public static final Block SHORT_GRASS = register("short_grass", Block::new, BlockBehaviour.Properties.of().noCollision().replaceable());
	public static final Block PINK_TULIP = register("pink_tulip", Block::new, BlockBehaviour.Properties.of().noCollision());
	public static final Block OXEYE_DAISY = register("oxeye_daisy", Block::new, BlockBehaviour.Properties.of().noCollision());
	public static final Block ALLIUM = register("allium", Block::new, BlockBehaviour.Properties.of().noCollision());
	public static final Block CACTUS = register("cactus", Block::new, BlockBehaviour.Properties.of().strength(0.4F));
	public static final Block DEAD_BUSH = register("dead_bush", Block::new, BlockBehaviour.Properties.of().noCollision().replaceable());
	/**
	 * The game's snow is a layered block; here it is a plain Block.
	 */
	public static final Block SNOW = register("snow", Block::new, BlockBehaviour.Properties.of().replaceable());
	public static final Block ICE = register("ice", Block::new, BlockBehaviour.Properties.of().strength(0.5F));
	public static final Block COBBLESTONE = register("cobblestone", Block::new, BlockBehaviour.Properties.of().strength(2.0F, 6.0F));
	public static final Block STRUCTURE_BLOCK = register("structure_block", Block::new, BlockBehaviour.Properties.of().strength(-1.0F));
	public static final Block CHEST = register("chest", ChestBlock::new, BlockBehaviour.Properties.of().strength(2.5F));
	/**
	 * The game's fire spreads and burns out; here it is a plain Block.
	 */
	public static final Block FIRE = register("fire", Block::new, BlockBehaviour.Properties.of().noCollision().replaceable());
	public static final Block CAMPFIRE = register("campfire", CampfireBlock::new, BlockBehaviour.Properties.of().strength(2.0F));
	public static final Block DISPENSER = register("dispenser", DispenserBlock::new, BlockBehaviour.Properties.of().strength(3.5F));
	public static final Block VINE = register("vine", Block::new, BlockBehaviour.Properties.of().noCollision().replaceable());
	public static final Block CAKE = register("cake", CakeBlock::new, BlockBehaviour.Properties.of().strength(0.5F));
	public static final Block WHEAT = register("wheat", CropBlock::new, BlockBehaviour.Properties.of().noCollision());
	/**
	 * The game's oak grower names its tree features; this one gets empty lists and null.
	 */
	public static final Block OAK_SAPLING = register("oak_sapling", properties -> new SaplingBlock(
			new TreeGrower("oak", WeightedList.of(), WeightedList.of(), WeightedList.of(), null), properties),
			BlockBehaviour.Properties.of().noCollision());
	public static final Block JUNGLE_LOG = register("jungle_log", RotatedPillarBlock::new, BlockBehaviour.Properties.of().strength(2.0F));
	public static final Block JUNGLE_PLANKS = register("jungle_planks", Block::new, BlockBehaviour.Properties.of().strength(2.0F, 3.0F));
	public static final Block JUNGLE_STAIRS = register("jungle_stairs", properties -> new StairBlock(JUNGLE_PLANKS.defaultBlockState(), properties),
			BlockBehaviour.Properties.ofFullCopy(JUNGLE_PLANKS));
	public static final Block JUNGLE_SLAB = register("jungle_slab", SlabBlock::new, BlockBehaviour.Properties.ofFullCopy(JUNGLE_PLANKS));
	public static final Block JUNGLE_FENCE = register("jungle_fence", FenceBlock::new, BlockBehaviour.Properties.ofFullCopy(JUNGLE_PLANKS));
	public static final Block JUNGLE_DOOR = register("jungle_door", properties -> new DoorBlock(BlockSetType.JUNGLE, properties),
			BlockBehaviour.Properties.of().strength(3.0F));
	public static final Block JUNGLE_TRAPDOOR = register("jungle_trapdoor", properties -> new TrapDoorBlock(BlockSetType.JUNGLE, properties),
			BlockBehaviour.Properties.of().strength(3.0F));
	public static final Block JUNGLE_PRESSURE_PLATE = register("jungle_pressure_plate",
			properties -> new PressurePlateBlock(BlockSetType.JUNGLE, properties), BlockBehaviour.Properties.of().noCollision().strength(0.5F));
	public static final Block JUNGLE_BUTTON = register("jungle_button", properties -> new ButtonBlock(BlockSetType.JUNGLE, 30, properties),
			BlockBehaviour.Properties.of().noCollision().strength(0.5F));
	public static final Block JUNGLE_LEAVES = register("jungle_leaves", LeavesBlock::new, BlockBehaviour.Properties.of().strength(0.2F));
	public static final Block OAK_LEAVES = register("oak_leaves", LeavesBlock::new, BlockBehaviour.Properties.of().strength(0.2F));
	public static final Block SPRUCE_LEAVES = register("spruce_leaves", LeavesBlock::new, BlockBehaviour.Properties.of().strength(0.2F));
	public static final Block BIRCH_LEAVES = register("birch_leaves", LeavesBlock::new, BlockBehaviour.Properties.of().strength(0.2F));
	public static final Block DARK_OAK_LEAVES = register("dark_oak_leaves", LeavesBlock::new, BlockBehaviour.Properties.of().strength(0.2F));
	public static final Block ACACIA_LEAVES = register("acacia_leaves", LeavesBlock::new, BlockBehaviour.Properties.of().strength(0.2F));
	public static final Block CHERRY_LEAVES = register("cherry_leaves", LeavesBlock::new, BlockBehaviour.Properties.of().strength(0.2F));

	static {
		// The game loads tags from data packs, and its dirt, sand and leaves tags hold more
		// blocks; here they are bound once, at class load, to these fixed lists.
		BuiltInRegistries.BLOCK.bindTag(BlockTags.DIRT, ids("dirt", "grass_block", "farmland"));
		BuiltInRegistries.BLOCK.bindTag(BlockTags.SAND, ids("sand", "red_sand"));
		BuiltInRegistries.BLOCK.bindTag(BlockTags.LEAVES, ids("jungle_leaves", "oak_leaves", "spruce_leaves", "birch_leaves",
				"dark_oak_leaves", "acacia_leaves", "cherry_leaves"));
	}

	private Blocks() {
	}

	private static List<Identifier> ids(String... paths) {
		return java.util.Arrays.stream(paths).map(Identifier::withDefaultNamespace).toList();
	}

	private static Block register(String name, Function<BlockBehaviour.Properties, Block> factory, BlockBehaviour.Properties properties) {
		Identifier id = Identifier.withDefaultNamespace(name);
		return BuiltInRegistries.BLOCK.register(id, factory.apply(properties.setId(ResourceKey.create(Registries.BLOCK, id))));
	}
}
