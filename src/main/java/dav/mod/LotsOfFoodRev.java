/*
 * Registers the blocks, items, entity, menus, block entities, loot modifier codec, recipe
 * conditions and creative tabs the mod adds on NeoForge, and wires its gameplay and client hooks.
 * Static initializers run in textual order and fill the deferred registers: the config-backed
 * conditions first, then one block plus one block item for each id in BLOCK_IDS, one item for each
 * id in ITEM_IDS, and seven creative tabs chained in a fixed order. REGISTERED_BLOCKS and
 * REGISTERED_ITEMS keep each id's supplier, so factories, tabs and item() can look entries up by
 * name once registration runs. The constructor attaches the registers and listeners to the mod bus
 * and registers the config. ForgeEvents adds loot, drops and marshmallow cooking during play, and
 * ClientEvents registers screens, renderers and the chef hat model on the client.
 */
package dav.mod;

import com.mojang.serialization.MapCodec;

import dav.mod.block.CaramelBlock;
import dav.mod.block.CoconutStorageBlock;
import dav.mod.block.DishBlock;
import dav.mod.block.FoodCakeBlock;
import dav.mod.block.IceCreamMachineBlock;
import dav.mod.block.PalmSaplingBlock;
import dav.mod.block.crop.ChiliCrop;
import dav.mod.block.crop.CoffeeCrop;
import dav.mod.block.crop.CornCrop;
import dav.mod.block.crop.CornTopCrop;
import dav.mod.block.crop.GrapeCrop;
import dav.mod.block.crop.StrawberryCrop;
import dav.mod.block.crop.TomateCrop;
import dav.mod.block.crop.VanillaCrop;
import dav.mod.block.entity.DishBlockEntity;
import dav.mod.block.entity.IceCreamMachineBlockEntity;
import dav.mod.client.DishRenderer;
import dav.mod.client.IceCreamMachineScreen;
import dav.mod.client.PicnicBasketScreen;
import dav.mod.client.model.ChefHatModel;
import dav.mod.config.LotsOfFoodConfig;
import dav.mod.craft.ConfigCondition;
import dav.mod.entity.CoconutEntity;
import dav.mod.item.AlcoholItem;
import dav.mod.item.BassFoodItem;
import dav.mod.item.ChefHatItem;
import dav.mod.item.CoconutItem;
import dav.mod.item.CropPlantItem;
import dav.mod.item.DogCookieItem;
import dav.mod.item.FortuneCookieItem;
import dav.mod.item.GoldenFishItem;
import dav.mod.item.PicnicBasketItem;
import dav.mod.item.SquidFoodItem;
import dav.mod.item.TartarSteakItem;
import dav.mod.item.food.LegacyFoodFactory;
import dav.mod.menu.IceCreamMachineMenu;
import dav.mod.menu.PicnicBasketMenu;
import dav.mod.world.loot.FishLootModifier;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.DoubleHighBlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TintedParticleLeavesBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.NestedLootTable;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.event.LootTableLoadEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * The loader builds this class through the constructor below, passing the mod bus. The id string
 * equals MOD_ID, which every registry key, condition id and loot table id in this class uses as
 * its namespace.
 */
@Mod("lotsoffoodrev")
public final class LotsOfFoodRev {
	public static final String MOD_ID = "lotsoffoodrev";

	/**
	 * Holds the codecs of the recipe conditions defined in the static block below, so data files
	 * can name them as lotsoffoodrev:<name>.
	 */
	private static final DeferredRegister<MapCodec<? extends ICondition>> CONDITIONS =
			DeferredRegister.create(NeoForgeRegistries.Keys.CONDITION_CODECS, MOD_ID);

	static {
		// Each supplier is read when a condition is tested rather than now, so the result follows
		// the config value at that moment. simple_smelt and hard_smelt read the same flag with
		// opposite signs, so exactly one of them holds at any time.
		condition("can_cook_rotten", LotsOfFoodConfig.ALLOW_ROTTEN_FLESH_COOK::get);
		// Holds when DISABLE_UNCRAFT is false, so recipes guarded by it load only while the config
		// leaves them enabled.
		condition("is_uncrafteable", () -> !LotsOfFoodConfig.DISABLE_UNCRAFT.get());
		condition("simple_smelt", () -> !LotsOfFoodConfig.SMELT_BRICKS_TO_CARAMEL.get());
		condition("hard_smelt", LotsOfFoodConfig.SMELT_BRICKS_TO_CARAMEL::get);
	}
	/**
	 * Each register below only collects suppliers; nothing is built until the registry is filled
	 * after the register is attached to the mod bus in the constructor.
	 */
	private static final DeferredRegister<Block> BLOCKS =
			DeferredRegister.create(BuiltInRegistries.BLOCK, MOD_ID);
	private static final DeferredRegister<Item> ITEMS =
			DeferredRegister.create(BuiltInRegistries.ITEM, MOD_ID);
	private static final DeferredRegister<EntityType<?>> ENTITIES =
			DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, MOD_ID);
	private static final DeferredRegister<CreativeModeTab> TABS =
			DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MOD_ID);
	private static final DeferredRegister<MenuType<?>> MENUS =
			DeferredRegister.create(BuiltInRegistries.MENU, MOD_ID);
	private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
			DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, MOD_ID);
	private static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZERS =
			DeferredRegister.create(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, MOD_ID);
	/**
	 * Id-to-supplier maps filled only by the static blocks, in insertion order. Each id in
	 * BLOCK_IDS appears in both maps, because its block item shares the id. Looking up an id that
	 * was never put returns null, and calling get() on that throws.
	 */
	private static final Map<String, Supplier<Block>> REGISTERED_BLOCKS = new LinkedHashMap<>();
	private static final Map<String, Supplier<Item>> REGISTERED_ITEMS = new LinkedHashMap<>();

	/**
	 * Coconut projectile type: a 0.25 by 0.25 hitbox, tracked within 4 chunks and synced every 5
	 * ticks. build() takes the type's own key, so the id is given twice and both copies must
	 * match.
	 */
	public static final Supplier<EntityType<CoconutEntity>> COCONUT_ENTITY =
			ENTITIES.register("coconut", () -> EntityType.Builder.of(CoconutEntity::new, MobCategory.MISC)
					.sized(0.25F, 0.25F)
					.clientTrackingRange(4)
					.updateInterval(5)
					.build(ResourceKey.create(
							Registries.ENTITY_TYPE,
							Identifier.fromNamespaceAndPath(MOD_ID, "coconut"))));
	/**
	 * The factories passed to IMenuTypeExtension.create receive extra buffer data from the server
	 * when a menu opens client-side.
	 */
	public static final Supplier<MenuType<PicnicBasketMenu>> PICNIC_BASKET_MENU =
			MENUS.register("picnic_container", () -> IMenuTypeExtension.create(PicnicBasketMenu::new));
	public static final Supplier<MenuType<IceCreamMachineMenu>> ICE_CREAM_MENU =
			MENUS.register("ice_cream_container", () -> IMenuTypeExtension.create(IceCreamMachineMenu::new));
	/**
	 * The factory runs during block entity registration and fetches the dish block from
	 * REGISTERED_BLOCKS, so the block registry must already be filled by then; the machine entry
	 * below depends on its block the same way.
	 */
	public static final Supplier<BlockEntityType<DishBlockEntity>> DISH_BLOCK_ENTITY =
			BLOCK_ENTITIES.register("dish", () -> new BlockEntityType<>(
					DishBlockEntity::new, REGISTERED_BLOCKS.get("dish").get()));
	public static final Supplier<BlockEntityType<IceCreamMachineBlockEntity>> ICE_CREAM_MACHINE_BLOCK_ENTITY =
			BLOCK_ENTITIES.register("ice_cream_machine", () -> new BlockEntityType<>(
					IceCreamMachineBlockEntity::new, REGISTERED_BLOCKS.get("ice_cream_machine").get()));
	/**
	 * Codec for the fish_loot global loot modifier; the codec object itself belongs to
	 * FishLootModifier.
	 */
	public static final Supplier<MapCodec<FishLootModifier>> FISH_LOOT_MODIFIER =
			LOOT_MODIFIER_SERIALIZERS.register("fish_loot", () -> FishLootModifier.CODEC);

	/**
	 * Attaches every deferred register and listener to the mod bus. The static initializers have
	 * already queued all entries by the time this runs, so attaching only makes them take part in
	 * the registry events.
	 */
	public LotsOfFoodRev(IEventBus modBus, ModContainer container) {
		// Port26Checks is installed only in non-production runs, such as a development
		// environment.
		if (!FMLEnvironment.isProduction()) {
			Port26Checks.install(modBus);
		}
		BLOCKS.register(modBus);
		CONDITIONS.register(modBus);
		modBus.addListener(this::registerCapabilities);
		ITEMS.register(modBus);
		ENTITIES.register(modBus);
		MENUS.register(modBus);
		BLOCK_ENTITIES.register(modBus);
		LOOT_MODIFIER_SERIALIZERS.register(modBus);
		TABS.register(modBus);
		modBus.addListener(this::commonSetup);
		// LOCAL config saved as lotsoffoodrev-common.toml. The condition suppliers, loot hooks and
		// drop hooks read its values at the moment they run.
		container.registerConfig(ModConfig.Type.LOCAL, LotsOfFoodConfig.SPEC, "lotsoffoodrev-common.toml");
	}

	/**
	 * Lets a dispenser fire coconuts using CoconutItem's dispense behaviour.
	 */
	private void commonSetup(FMLCommonSetupEvent event) {
		// enqueueWork defers the call to the main thread instead of the parallel setup phase,
		// because the dispenser behaviour table is a shared map.
		event.enqueueWork(() -> DispenserBlock.registerBehavior(
				REGISTERED_ITEMS.get("coconut").get(),
				new CoconutItem.DispenseBehavior()));
	}

	/**
	 * Exposes the ice cream machine's inventory as its item-handler capability. The side argument
	 * is ignored, so every face and a null side all get the same inventory.
	 */
	private void registerCapabilities(RegisterCapabilitiesEvent event) {
		event.registerBlockEntity(
				Capabilities.Item.BLOCK,
				ICE_CREAM_MACHINE_BLOCK_ENTITY.get(),
				(blockEntity, side) -> blockEntity.inventory());
	}

	/**
	 * Registers one condition codec under name. The ConfigCondition carries its own namespaced id
	 * built from the same name and the supplier that decides whether it holds.
	 */
	private static void condition(String name, BooleanSupplier enabled) {
		CONDITIONS.register(name, () -> new ConfigCondition(
				Identifier.fromNamespaceAndPath(MOD_ID, name), enabled).codec());
	}

	/**
	 * Item.Properties must carry the item's key before the Item is built. Item factories call this
	 * without passing an id, and the id comes from the thread-local set by registerItem.
	 */
	public static Item.Properties itemProperties() {
		// Throws NullPointerException with this message if called by anything other than a factory
		// that registerItem is currently running, for example a static field initializer.
		String id = Objects.requireNonNull(ITEM_REGISTRATION_ID.get(),
				"Item factory called outside registration");
		return new Item.Properties().setId(ResourceKey.create(Registries.ITEM,
				Identifier.fromNamespaceAndPath(MOD_ID, id)));
	}

	/**
	 * Wraps factory so the registry id is visible to itemProperties() while the item is being
	 * built. The returned supplier is the deferred holder, not the item.
	 */
	private static Supplier<Item> registerItem(String id, Supplier<? extends Item> factory) {
		return ITEMS.register(id, () -> {
			// The previous value is kept so a nested factory call restores the outer id
			// afterwards. For example, building chili_seeds leaves the thread-local unset again
			// once it returns.
			String previous = ITEM_REGISTRATION_ID.get();
			ITEM_REGISTRATION_ID.set(id);
			try {
				return factory.get();
			} finally {
				// finally restores state even when the factory throws, so a failed item never
				// leaves its id behind for the next one.
				if (previous == null) {
					ITEM_REGISTRATION_ID.remove();
				} else {
					ITEM_REGISTRATION_ID.set(previous);
				}
			}
		});
	}

	/**
	 * Builds the block for one id from BLOCK_IDS. Every case sets the block's own key in its
	 * properties. Ids that copy another mod block call get() on that block's supplier, so
	 * BLOCK_IDS lists each base block before the ids that copy it, for example chocolate_block
	 * before chocolate_fence and chocolate_stairs.
	 */
	private static Block createBlock(String id) {
		return switch (id) {
			case "caramel_block" -> new CaramelBlock(BlockBehaviour.Properties.of()
					.setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(MOD_ID, id)))
					.mapColor(MapColor.WOOL).sound(SoundType.STONE).strength(1.0F, 3.0F));
			case "sugar_bricks" -> new Block(BlockBehaviour.Properties.of()
					.setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(MOD_ID, id)))
					.mapColor(MapColor.WOOL).sound(SoundType.WOOL).strength(0.2F, 0.6F));
			case "chocolate_block" -> new Block(BlockBehaviour.Properties.of()
					.setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(MOD_ID, id)))
					.mapColor(MapColor.WOOL).sound(SoundType.WOOL).strength(0.7F, 3.0F));
			// The stairs take both their base state and a full copy of the base block's
			// properties. The key is set after the copy so it replaces the key copied from
			// chocolate_block.
			case "chocolate_stairs" -> new StairBlock(
					REGISTERED_BLOCKS.get("chocolate_block").get().defaultBlockState(),
					BlockBehaviour.Properties.ofFullCopy(REGISTERED_BLOCKS.get("chocolate_block").get())
							.setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(MOD_ID, id))));
			case "caramel_stairs" -> new StairBlock(
					REGISTERED_BLOCKS.get("caramel_block").get().defaultBlockState(),
					BlockBehaviour.Properties.ofFullCopy(REGISTERED_BLOCKS.get("caramel_block").get())
							.setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(MOD_ID, id))));
			case "sugar_stairs" -> new StairBlock(
					REGISTERED_BLOCKS.get("sugar_bricks").get().defaultBlockState(),
					BlockBehaviour.Properties.ofFullCopy(REGISTERED_BLOCKS.get("sugar_bricks").get())
							.setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(MOD_ID, id))));
			case "chocolate_fence" -> new FenceBlock(BlockBehaviour.Properties.ofFullCopy(
					REGISTERED_BLOCKS.get("chocolate_block").get())
					.setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(MOD_ID, id))));
			case "caramel_fence" -> new FenceBlock(BlockBehaviour.Properties.ofFullCopy(
					REGISTERED_BLOCKS.get("caramel_block").get())
					.setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(MOD_ID, id))));
			case "sugar_bricks_fence" -> new FenceBlock(BlockBehaviour.Properties.ofFullCopy(
					REGISTERED_BLOCKS.get("sugar_bricks").get())
					.setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(MOD_ID, id))));
			// The sapling item is passed as a supplier because items register after blocks, so the
			// item does not exist yet when this block is built.
			case "coconut_block" -> new CoconutStorageBlock(BlockBehaviour.Properties.of()
					.setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(MOD_ID, id)))
					.mapColor(MapColor.WOOD).sound(SoundType.WOOD).strength(1.2F, 6.0F),
					() -> item("palm_tree_sapling"));
			// The coconut wood set copies the vanilla jungle blocks and uses the JUNGLE block set
			// type for door, trapdoor, pressure plate and button behaviour and sounds.
			case "coconut_log" -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.JUNGLE_LOG)
					.setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(MOD_ID, id))));
			case "coconut_leaves" -> new TintedParticleLeavesBlock(0.01F,
					BlockBehaviour.Properties.ofFullCopy(Blocks.JUNGLE_LEAVES)
							.setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(MOD_ID, id))));
			case "coconut_planks" -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.JUNGLE_PLANKS)
					.setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(MOD_ID, id))));
			case "coconut_door" -> new DoorBlock(BlockSetType.JUNGLE,
					BlockBehaviour.Properties.ofFullCopy(Blocks.JUNGLE_DOOR)
							.setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(MOD_ID, id))));
			case "coconut_trapdoor" -> new TrapDoorBlock(BlockSetType.JUNGLE,
					BlockBehaviour.Properties.ofFullCopy(Blocks.JUNGLE_TRAPDOOR)
							.setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(MOD_ID, id))));
			// The stair shape comes from coconut_planks, while the rest of the properties are
			// copied from jungle stairs.
			case "coconut_stairs" -> new StairBlock(
					REGISTERED_BLOCKS.get("coconut_planks").get().defaultBlockState(),
					BlockBehaviour.Properties.ofFullCopy(Blocks.JUNGLE_STAIRS)
							.setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(MOD_ID, id))));
			case "coconut_slab" -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.JUNGLE_SLAB)
					.setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(MOD_ID, id))));
			case "coconut_pressure_plate" -> new PressurePlateBlock(BlockSetType.JUNGLE,
					BlockBehaviour.Properties.ofFullCopy(Blocks.JUNGLE_PRESSURE_PLATE)
							.setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(MOD_ID, id))));
			// 30 is the press duration in ticks, the button's second argument.
			case "coconut_button" -> new ButtonBlock(BlockSetType.JUNGLE, 30,
					BlockBehaviour.Properties.ofFullCopy(Blocks.JUNGLE_BUTTON)
							.setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(MOD_ID, id))));
			case "coconut_fence" -> new FenceBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.JUNGLE_FENCE)
					.setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(MOD_ID, id))));
			// Six cake ids share one FoodCakeBlock setup that copies the vanilla cake with
			// strength 0.5 and resistance 2.5. The two groups differ only in the last argument, 3
			// or 4.
			case "chocolate_cake", "cheesecake", "carrot_cake" -> new FoodCakeBlock(
					BlockBehaviour.Properties.ofFullCopy(Blocks.CAKE)
							.setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(MOD_ID, id)))
							.strength(0.5F, 2.5F), 3);
			case "apple_cake", "strawberry_cake", "blackforest_cake" -> new FoodCakeBlock(
					BlockBehaviour.Properties.ofFullCopy(Blocks.CAKE)
							.setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(MOD_ID, id)))
							.strength(0.5F, 2.5F), 4);
			// Each crop gets its item as a supplier for the same reason as the coconut block:
			// items are built after blocks.
			case "chili_bush" -> new ChiliCrop(cropProperties(id), () -> item("chili_seeds"));
			case "tomate_bush" -> new TomateCrop(cropProperties(id), () -> item("tomate_seeds"));
			case "coffee_bush" -> new CoffeeCrop(cropProperties(id), () -> item("coffee_seeds"));
			case "vanilla_bush" -> new VanillaCrop(cropProperties(id), () -> item("vanilla"));
			case "strawberry_bush" -> new StrawberryCrop(cropProperties(id), () -> item("strawberry"));
			case "grape_bush" -> new GrapeCrop(cropProperties(id), () -> item("grapes"));
			// The two corn halves point at each other through suppliers. corn_bush is built first,
			// so a direct reference to corn_bush_top would not exist yet.
			case "corn_bush" -> new CornCrop(cropProperties(id), () -> item("corn"),
					() -> REGISTERED_BLOCKS.get("corn_bush_top").get());
			case "corn_bush_top" -> new CornTopCrop(cropProperties(id), () -> item("corn"),
					() -> REGISTERED_BLOCKS.get("corn_bush").get());
			case "palm_tree_sapling" -> new PalmSaplingBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_SAPLING)
					.setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(MOD_ID, id))));
			case "dish" -> new DishBlock(BlockBehaviour.Properties.of()
					.setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(MOD_ID, id)))
					.mapColor(MapColor.WOOL).sound(SoundType.STONE).strength(0.5F, 0.6F).noCollision());
			case "ice_cream_machine" -> new IceCreamMachineBlock(BlockBehaviour.Properties.of()
					.setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(MOD_ID, id)))
					.mapColor(MapColor.METAL).sound(SoundType.METAL).strength(2.0F, 9.0F)
					.isSuffocating((state, level, position) -> false));
			// Every id in BLOCK_IDS has its own case, so only an id added to the array without a
			// case reaches this plain brown block with strength 1.
			default -> new Block(BlockBehaviour.Properties.of()
					.setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(MOD_ID, id)))
					.mapColor(MapColor.COLOR_BROWN).strength(1.0F));
		};
	}

	/**
	 * Shared crop properties: a full copy of wheat with plant map colour and grass sounds. The key
	 * is set after the copy so each crop gets its own id.
	 */
	private static BlockBehaviour.Properties cropProperties(String id) {
		return BlockBehaviour.Properties.ofFullCopy(Blocks.WHEAT)
				.mapColor(MapColor.PLANT)
				.setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(MOD_ID, id)))
				.sound(SoundType.GRASS);
	}

	/**
	 * Matches the same six ids the FoodCakeBlock cases build. The static block uses it to cap
	 * those block items at 16 per stack instead of 64.
	 */
	private static boolean isCakeBlock(String id) {
		return id.equals("chocolate_cake") || id.equals("apple_cake") || id.equals("cheesecake")
				|| id.equals("carrot_cake") || id.equals("strawberry_cake") || id.equals("blackforest_cake");
	}

	/**
	 * Returns a copy so a caller cannot change the order of the desserts tab.
	 */
	static String[] dessertTabOrderForTests() {
		return DESSERTS.clone();
	}

	/**
	 * Every id here becomes a block and a block item of the same name. Order matters: createBlock
	 * reads the sugar, chocolate, caramel and coconut plank base blocks from earlier entries.
	 */
	private static final String[] BLOCK_IDS = {"apple_cake", "blackforest_cake", "caramel_block",
			"caramel_fence", "caramel_stairs", "carrot_cake", "cheesecake", "chili_bush", "chocolate_block",
			"chocolate_cake", "chocolate_fence", "chocolate_stairs", "coconut_block", "coconut_leaves",
			"coconut_log", "coconut_planks", "coconut_door", "coconut_trapdoor", "coconut_stairs", "coconut_slab",
			"coconut_pressure_plate", "coconut_button", "coconut_fence", "coffee_bush",
			"corn_bush", "corn_bush_top", "dish", "grape_bush", "ice_cream_machine", "palm_tree_sapling", "strawberry_bush",
			"strawberry_cake", "sugar_bricks", "sugar_bricks_fence", "sugar_stairs", "tomate_bush",
			"vanilla_bush"};
	/**
	 * Ids registered as plain items. An id must not also appear in BLOCK_IDS, since the map entry
	 * would be replaced and the item id registered twice.
	 */
	private static final String[] ITEM_IDS = {"apple_ice_cream", "apple_juice", "bacon", "bacon_sandwich",
			"banana", "banana_ice_cream", "banana_juice", "banana_split", "bass", "black_candy", "black_tea",
			"blue_candy", "bread_slice", "brown_candy", "bun_with_chocolate", "cacti_juice", "cacti_soup",
			"caramel", "caramel_apple", "caramel_crepe", "caramel_ice_cream", "caramel_milkshake", "caramel_pork",
			"carbonara", "carrot_juice", "cheese", "cheese_bucket", "cheese_crepe", "cheese_sandwich", "cheff_hat",
			"cherry", "cherry_ice_cream", "chicken_pasta", "chicken_sandwich", "chicken_soup", "chili",
			"chili_pasta", "chili_seeds", "chocolate", "chocolate_crepe", "chocolate_cupcake", "chocolate_donut",
			"chocolate_ice_cream", "chocolate_milkshake", "chorizo", "cider", "coco_ice_cream", "coco_milk", "coconut",
			"coffee", "coffee_ice_cream", "coffee_seeds", "cooked_bacon", "cooked_bass", "cooked_egg", "cooked_golden_fish",
			"cooked_hake", "cooked_horse", "cooked_marshmallow_stick", "cooked_sole", "cooked_squid", "cooked_trout",
			"corn", "crepe", "cupcake", "cyan_candy", "dog_cookie", "fish_and_chips", "fish_sandwich",
			"fish_soup", "fortune_cookie", "fruit_salad", "glass", "glazed_donut", "golden_fish", "grape_donut",
			"grape_ice_cream", "grape_juice", "grapes", "gray_candy",
			"green_candy", "green_tea", "hake", "ham_sandwich", "hot_chocolate", "hunger_cake", "kelp_soup",
			"light_blue_candy", "light_gray_candy", "lime_candy", "magenta_candy", "marshmallow",
			"marshmallow_stick", "meat_skewer", "melon_ice_cream", "melon_juice", "mug", "mushroom_pasta", "open_coconut",
			"orange_candy", "pasta", "pho_soup", "picnic_basket", "pink_candy", "pizza", "popcorn", "pumpkin_soup",
			"puree", "purified_flesh", "purple_candy", "raw_horse", "raw_squid", "red_candy", "rum", "sole",
			"spicy_chocolate", "spicy_pasta", "steak_and_fries", "steak_sandwich", "strawberry", "strawberry_cupcake",
			"strawberry_donut", "strawberry_ice_cream", "strawberry_milkshake", "sugar_crepe", "sushi", "takoyaki",
			"tartar_steak", "tomate_juice", "tomate_pasta", "tomate_seeds", "tomatoe", "trout", "vanilla",
			"vanilla_ice_cream", "vanilla_milkshake", "vege_soup", "vodka", "white_candy",
			"white_chocolate", "white_chocolate_ice_cream", "white_chocolate_milkshake", "white_cookie", "white_tea",
			"wine", "yellow_candy"};
	// Id of the item whose factory is currently running, read by itemProperties().
	private static final ThreadLocal<String> ITEM_REGISTRATION_ID = new ThreadLocal<>();
	static {
		// Queues each block and its item. Only suppliers are stored here; createBlock and the item
		// factories run later, during registration.
		for (String id : BLOCK_IDS) {
			// The lambda captures id, so each deferred factory builds its own block when
			// registration runs.
			Supplier<Block> block = BLOCKS.register(id, () -> createBlock(id));
			REGISTERED_BLOCKS.put(id, block);
			// The block item reuses the block's id. coconut_door gets a DoubleHighBlockItem so
			// placing it places both halves. Every other block gets a BlockItem whose stack size
			// is 16 for cakes and 64 otherwise. useBlockDescriptionPrefix makes the item use the
			// block's translation key.
			REGISTERED_ITEMS.put(id, registerItem(id, () -> id.equals("coconut_door")
					? new DoubleHighBlockItem(block.get(), itemProperties().useBlockDescriptionPrefix())
					: new BlockItem(block.get(), itemProperties().useBlockDescriptionPrefix()
							.stacksTo(isCakeBlock(id) ? 16 : 64))));
		}
		// Items with their own behaviour are picked by id. Paired raw and cooked ids pass false
		// for the raw id and true for the cooked one. Seed-like ids become CropPlantItems that
		// place their crop block through a supplier. Strawberry, grapes and corn are also edible,
		// for example strawberry with nutrition 3 and saturation modifier 0.3. Any id without a
		// branch goes to LegacyFoodFactory.createOrPlain.
		for (String id : ITEM_IDS) {
			// Constructor references such as ChefHatItem::new run inside registerItem, so any
			// itemProperties() call they make sees this id.
			if (id.equals("cheff_hat")) REGISTERED_ITEMS.put(id, registerItem(id, ChefHatItem::new));
			else if (id.equals("coconut")) REGISTERED_ITEMS.put(id, registerItem(id, CoconutItem::new));
			else if (id.equals("golden_fish")) REGISTERED_ITEMS.put(id, registerItem(id, () -> new GoldenFishItem(false)));
			else if (id.equals("cooked_golden_fish")) REGISTERED_ITEMS.put(id, registerItem(id, () -> new GoldenFishItem(true)));
			else if (id.equals("raw_squid")) REGISTERED_ITEMS.put(id, registerItem(id, () -> new SquidFoodItem(false)));
			else if (id.equals("cooked_squid")) REGISTERED_ITEMS.put(id, registerItem(id, () -> new SquidFoodItem(true)));
			else if (id.equals("tartar_steak")) REGISTERED_ITEMS.put(id, registerItem(id, TartarSteakItem::new));
			else if (id.equals("bass")) REGISTERED_ITEMS.put(id, registerItem(id, () -> new BassFoodItem(false)));
			else if (id.equals("cooked_bass")) REGISTERED_ITEMS.put(id, registerItem(id, () -> new BassFoodItem(true)));
			else if (id.equals("cider") || id.equals("wine") || id.equals("rum")) {
				// Cider, wine and rum share one AlcoholItem setup with false; vodka alone uses
				// true.
				REGISTERED_ITEMS.put(id, registerItem(id, () -> new AlcoholItem(false)));
			} else if (id.equals("vodka")) REGISTERED_ITEMS.put(id, registerItem(id, () -> new AlcoholItem(true)));
			else if (id.equals("fortune_cookie")) REGISTERED_ITEMS.put(id, registerItem(id, FortuneCookieItem::new));
			else if (id.equals("dog_cookie")) REGISTERED_ITEMS.put(id, registerItem(id, DogCookieItem::new));
			else if (id.equals("picnic_basket")) REGISTERED_ITEMS.put(id, registerItem(id, PicnicBasketItem::new));
			else if (id.equals("chili_seeds")) REGISTERED_ITEMS.put(id, registerItem(id, () -> new CropPlantItem(
					() -> REGISTERED_BLOCKS.get("chili_bush").get(), itemProperties())));
			else if (id.equals("tomate_seeds")) REGISTERED_ITEMS.put(id, registerItem(id, () -> new CropPlantItem(
					() -> REGISTERED_BLOCKS.get("tomate_bush").get(), itemProperties())));
			else if (id.equals("coffee_seeds")) REGISTERED_ITEMS.put(id, registerItem(id, () -> new CropPlantItem(
					() -> REGISTERED_BLOCKS.get("coffee_bush").get(), itemProperties())));
			else if (id.equals("vanilla")) REGISTERED_ITEMS.put(id, registerItem(id, () -> new CropPlantItem(
					() -> REGISTERED_BLOCKS.get("vanilla_bush").get(), itemProperties())));
			else if (id.equals("strawberry")) REGISTERED_ITEMS.put(id, registerItem(id, () -> new CropPlantItem(
					() -> REGISTERED_BLOCKS.get("strawberry_bush").get(), itemProperties()
							.food(new FoodProperties.Builder().nutrition(3).saturationModifier(0.3F).build()))));
			else if (id.equals("grapes")) REGISTERED_ITEMS.put(id, registerItem(id, () -> new CropPlantItem(
					() -> REGISTERED_BLOCKS.get("grape_bush").get(), itemProperties()
							.food(new FoodProperties.Builder().nutrition(4).saturationModifier(0.3F).build()))));
			else if (id.equals("corn")) REGISTERED_ITEMS.put(id, registerItem(id, () -> new CropPlantItem(
					() -> REGISTERED_BLOCKS.get("corn_bush").get(), itemProperties()
							.food(new FoodProperties.Builder().nutrition(3).saturationModifier(0.4F).build()))));
			else REGISTERED_ITEMS.put(id, registerItem(id, () -> LegacyFoodFactory.createOrPlain(id)));
		}
	}
	/**
	 * Tab contents, each listed in display order. Every entry must be an id from ITEM_IDS or
	 * BLOCK_IDS, since the tab calls get() on its map entry and a missing id fails when the tab is
	 * filled.
	 */
	private static final String[] NON_EDIBLE = {"cheff_hat", "picnic_basket", "glass", "mug", "chili_seeds",
			"tomate_seeds", "coffee_seeds", "vanilla", "coconut", "cheese_bucket", "dog_cookie"};
	/**
	 * Only the building and machine blocks go here. The cake block items are listed under DESSERTS
	 * and the crop blocks appear in no tab.
	 */
	private static final String[] BLOCK_TAB = {"caramel_block", "sugar_bricks", "chocolate_block", "chocolate_stairs",
			"caramel_stairs", "sugar_stairs", "chocolate_fence", "caramel_fence", "sugar_bricks_fence",
			"coconut_block", "coconut_log", "coconut_leaves", "coconut_planks", "coconut_stairs", "coconut_slab",
			"coconut_fence", "coconut_door", "coconut_trapdoor", "coconut_pressure_plate", "coconut_button",
			"palm_tree_sapling", "ice_cream_machine", "dish"};
	private static final String[] MEAT = {"raw_horse", "cooked_horse", "raw_squid", "cooked_squid", "bacon",
			"cooked_bacon", "bass", "cooked_bass", "hake", "cooked_hake", "sole", "cooked_sole", "trout", "cooked_trout",
			"golden_fish", "cooked_golden_fish", "caramel_pork", "tartar_steak", "chorizo", "meat_skewer",
			"purified_flesh"};
	private static final String[] FRUITS = {"strawberry", "cherry", "grapes", "banana", "open_coconut", "tomatoe", "chili", "corn"};
	private static final String[] DESSERTS = {"chocolate", "white_chocolate", "spicy_chocolate",
			"bun_with_chocolate", "white_cookie", "caramel", "caramel_apple", "chocolate_ice_cream",
			"apple_ice_cream", "melon_ice_cream", "caramel_ice_cream", "coco_ice_cream", "grape_ice_cream",
			"banana_ice_cream", "strawberry_ice_cream", "vanilla_ice_cream",
			"cherry_ice_cream", "white_chocolate_ice_cream", "coffee_ice_cream", "banana_split", "crepe",
			"caramel_crepe", "chocolate_crepe", "cheese_crepe", "sugar_crepe", "chocolate_donut",
			"glazed_donut", "strawberry_donut", "grape_donut", "black_candy", "red_candy", "green_candy",
			"brown_candy", "blue_candy", "purple_candy", "cyan_candy", "light_gray_candy", "gray_candy",
			"pink_candy", "lime_candy", "yellow_candy", "light_blue_candy", "magenta_candy", "orange_candy",
			"white_candy", "fortune_cookie", "marshmallow", "marshmallow_stick", "cooked_marshmallow_stick",
			"chocolate_cake", "apple_cake", "cheesecake", "carrot_cake", "strawberry_cake", "blackforest_cake",
			"cupcake", "chocolate_cupcake", "strawberry_cupcake"};
	private static final String[] DRINKS = {"apple_juice", "melon_juice", "grape_juice", "banana_juice",
			"coco_milk", "cacti_juice", "tomate_juice", "carrot_juice", "chocolate_milkshake",
			"strawberry_milkshake", "caramel_milkshake", "vanilla_milkshake", "white_chocolate_milkshake", "hot_chocolate",
			"coffee", "green_tea", "black_tea", "white_tea", "cider", "wine", "rum", "vodka"};
	private static final String[] MEALS = {"cheese", "pizza", "popcorn", "cooked_egg", "sushi",
			"fish_and_chips", "steak_and_fries", "takoyaki", "bread_slice", "cheese_sandwich", "ham_sandwich",
			"fish_sandwich", "chicken_sandwich", "bacon_sandwich", "steak_sandwich", "fish_soup", "chicken_soup",
			"pumpkin_soup", "cacti_soup", "vege_soup", "kelp_soup", "pho_soup", "puree", "pasta", "chicken_pasta",
			"spicy_pasta", "tomate_pasta", "mushroom_pasta", "carbonara", "chili_pasta", "fruit_salad", "hunger_cake"};
	/**
	 * Queues one creative tab. Title, icon and contents are resolved lazily, when the tab is built
	 * and displayed, so they can refer to items that are not yet registered now.
	 */
	private static void tab(String id, String title, String icon, String[] contents, String previousTab) {
		TABS.register(id, () -> {
			CreativeModeTab.Builder builder = CreativeModeTab.builder()
					.title(Component.translatable(title))
					.icon(() -> REGISTERED_ITEMS.get(icon).get().getDefaultInstance())
					.displayItems((parameters, output) -> {
						// Items are added in array order, which sets the order they appear in the
						// tab.
						for (String item : contents) output.accept(REGISTERED_ITEMS.get(item).get());
					});
			// withTabsBefore places this tab after the named one. The first tab passes null and is
			// not ordered against another tab.
			if (previousTab != null) {
				builder.withTabsBefore(Identifier.fromNamespaceAndPath(MOD_ID, previousTab));
			}
			return builder.build();
		});
	}
	static {
		// The calls chain each tab after the previous one: non_edible, blocks, meat, fruits,
		// desserts, drinks, then meals.
		tab("non_edible", "itemGroup.lotsoffoodrev.non_edible", "chili_seeds", NON_EDIBLE, null);
		tab("blocks", "itemGroup.lotsoffoodrev.blocks", "caramel_block", BLOCK_TAB, "non_edible");
		tab("meat", "itemGroup.lotsoffoodrev.meat", "raw_horse", MEAT, "blocks");
		tab("fruits", "itemGroup.lotsoffoodrev.fruits", "grapes", FRUITS, "meat");
		tab("desserts", "itemGroup.lotsoffoodrev.desserts", "chocolate_donut", DESSERTS, "fruits");
		tab("drinks", "itemGroup.lotsoffoodrev.drinks", "cacti_juice", DRINKS, "desserts");
		tab("meals", "itemGroup.lotsoffoodrev.meals", "pasta", MEALS, "drinks");
	}

	/**
	 * Game-bus handlers that run during play, both on the logical server and the client unless a
	 * method checks the side.
	 */
	@EventBusSubscriber(modid = MOD_ID)
	public static final class ForgeEvents {
		@SubscribeEvent
		public static void injectLegacyLoot(LootTableLoadEvent event) {
			// Picks the inject table suffix by the name of the vanilla table being loaded. Horse
			// and squid are read from config each time a table loads, so turning ALLOW_EXTRA_MEAT
			// or ALLOW_NEW_FISH off skips them on the next load. Squid and glow squid share the
			// squid table.
			String suffix = switch (event.getName().toString()) {
				case "minecraft:blocks/short_grass" -> "grass";
				case "minecraft:blocks/jungle_leaves" -> "jungle_leaves";
				case "minecraft:blocks/cherry_leaves" -> "cherry_leaves";
				case "minecraft:entities/horse" -> LotsOfFoodConfig.ALLOW_EXTRA_MEAT.get() ? "horse" : null;
				case "minecraft:entities/squid", "minecraft:entities/glow_squid" ->
						LotsOfFoodConfig.ALLOW_NEW_FISH.get() ? "squid" : null;
				default -> null;
			};
			// Any other table, or a disabled one, is left untouched.
			if (suffix == null) return;
			// For example short_grass gives lotsoffoodrev:inject/grass. The inject table is named by
			// its key and looked up when the pool rolls, since the loot tables are still being read
			// while this event runs.
			Identifier injectedTable = Identifier.fromNamespaceAndPath(MOD_ID, "inject/" + suffix);
			// The pool name includes the suffix, so each injected table gets its own distinct pool
			// name.
			event.getTable().addPool(LootPool.lootPool()
					.name("lotsoffoodrev_inject_" + suffix)
					.add(NestedLootTable.lootTableReference(
							ResourceKey.create(Registries.LOOT_TABLE, injectedTable))).build());
		}

		/**
		 * Zombies can drop grapes with a 1 in 10 chance, on the server only.
		 */
		@SubscribeEvent
		public static void dropGrapesFromLegacyZombies(LivingDropsEvent event) {
			LivingEntity entity = event.getEntity();
			// The client-side check keeps the extra ItemEntity from being made on the client,
			// where drops are not handled.
			if (entity.level().isClientSide() || !isLegacyGrapeZombie(entity)) return;
			// nextInt(10) is 0 on one roll in ten. For example, a roll of 3 returns here and no
			// grapes drop.
			if (entity.getRandom().nextInt(grapeDropDenominator()) != 0) return;
			event.getDrops().add(new ItemEntity(entity.level(), entity.getX(), entity.getY(), entity.getZ(),
					new ItemStack(item("grapes"))));
		}

		/**
		 * instanceof matches Zombie and every subclass of it, not just the plain zombie.
		 */
		public static boolean isLegacyGrapeZombie(Entity entity) {
			return entity instanceof Zombie;
		}

		/**
		 * Public so the drop chance can be read outside the event, for example by tests.
		 */
		public static int grapeDropDenominator() {
			return 10;
		}

		/**
		 * Breaking a vine in a jungle biome can drop vanilla, with better odds at higher Fortune.
		 * The event is not cancelled, so the vine still breaks normally.
		 */
		@SubscribeEvent
		public static void dropVanillaFromJungleVines(BreakBlockEvent event) {
			// The pattern match both limits this to the server and gives the ServerLevel needed
			// for the registry lookup and popResource.
			if (!(event.getLevel() instanceof ServerLevel level)) return;
			// Players in creative mode (instabuild) get no vanilla.
			if (!event.getState().is(Blocks.VINE) || event.getPlayer().getAbilities().instabuild) return;
			// The biome is read at the broken vine's own position.
			if (!isVanillaBiome(level.getBiome(event.getPos()))) return;
			// Reads the Fortune level on the main-hand item through the level's enchantment
			// registry. It is 0 when the item has no Fortune.
			int fortune = EnchantmentHelper.getItemEnchantmentLevel(
					level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.FORTUNE),
					event.getPlayer().getMainHandItem());
			// One roll in vanillaDropDenominator(fortune) succeeds. For example, Fortune 2 gives
			// nextInt(4), a 25% chance.
			if (level.getRandom().nextInt(vanillaDropDenominator(fortune)) != 0) return;
			// popResource spawns the stack as an item entity at the vine's position.
			Block.popResource(level, event.getPos(), new ItemStack(item("vanilla")));
		}

		/**
		 * Only jungle, sparse jungle and bamboo jungle count. Any other biome, including other
		 * warm ones, gives no vanilla.
		 */
		public static boolean isVanillaBiome(Holder<Biome> biome) {
			return biome.is(Biomes.JUNGLE) || biome.is(Biomes.SPARSE_JUNGLE) || biome.is(Biomes.BAMBOO_JUNGLE);
		}

		/**
		 * Maps a Fortune level to the odds 1 in 8, 6, 4 or 3. Level 3 and above all give 3. Zero
		 * or any negative value falls through to 8.
		 */
		public static int vanillaDropDenominator(int fortune) {
			if (fortune >= 3) return 3;
			if (fortune == 2) return 4;
			if (fortune == 1) return 6;
			return 8;
		}

		/**
		 * Left-clicking fire with a marshmallow stick cooks it. This counts a campfire clicked on
		 * its top face, a fire block itself, or a fire block sitting against the clicked face.
		 */
		@SubscribeEvent
		public static void cookMarshmallowOnFire(PlayerInteractEvent.LeftClickBlock event) {
			ItemStack held = event.getItemStack();
			// Both raw and cooked sticks pass this check. Both reach the cancel below, but only
			// the raw one is changed.
			if (!held.is(item("marshmallow_stick")) && !held.is(item("cooked_marshmallow_stick"))) return;
			BlockState state = event.getLevel().getBlockState(event.getPos());
			Direction face = event.getFace();
			// A campfire counts only when its top face is clicked. Clicking its side does nothing
			// here.
			boolean campfire = state.getBlock() instanceof CampfireBlock && face == Direction.UP;
			// By Java precedence this reads state is fire, or (face is not null and the block
			// beside that face is fire). The null check guards relative(face).
			boolean fire = state.is(Blocks.FIRE) || face != null
					&& event.getLevel().getBlockState(event.getPos().relative(face)).is(Blocks.FIRE);
			if (!campfire && !fire) return;
			// The swap and sound happen on the server only; the client sees the new stack when the
			// server syncs it.
			if (held.is(item("marshmallow_stick")) && !event.getLevel().isClientSide()) {
				event.getLevel().playSound(null, event.getPos(), SoundEvents.FIRE_AMBIENT,
						SoundSource.BLOCKS, 0.5F, 0.8F);
				// The whole held stack is replaced by cooked sticks of the same count. For
				// example, 5 raw sticks become 5 cooked ones with one click.
				event.getEntity().setItemInHand(event.getHand(), new ItemStack(
						item("cooked_marshmallow_stick"), held.getCount()));
			}
			// Cancelled on both sides and for both stick kinds, so the click does not go on to act
			// on the fire or campfire.
			event.setCanceled(true);
		}
	}

	/**
	 * Client-only handlers. Dist.CLIENT keeps this class from loading on a dedicated server, where
	 * the screen and model classes it uses are not available.
	 */
	@EventBusSubscriber(modid = MOD_ID, value = Dist.CLIENT)
	public static final class ClientEvents {
		@SubscribeEvent
		public static void clientExtensions(RegisterClientExtensionsEvent event) {
			// Gives the chef hat item a custom model when it is worn on the head.
			event.registerItem(new IClientItemExtensions() {
				private ChefHatModel hat;
				@Override
				public Model getHumanoidArmorModel(
						ItemStack stack, EquipmentClientInfo.LayerType type,
						Model original) {
					// The model is baked once, on the first call, and kept in this extension
					// instance. The same model is then returned for every stack and layer type.
					if (hat == null) hat = new ChefHatModel(Minecraft.getInstance().getEntityModels()
							.bakeLayer(ChefHatModel.LAYER));
					return hat;
				}
			}, item("cheff_hat"));
		}

		/**
		 * Links each menu type to the screen the client opens for it.
		 */
		@SubscribeEvent
		public static void registerScreens(RegisterMenuScreensEvent event) {
			event.register(PICNIC_BASKET_MENU.get(), (menu, inventory, title) ->
					new PicnicBasketScreen(menu, inventory, title));
			event.register(ICE_CREAM_MENU.get(), (menu, inventory, title) ->
					new IceCreamMachineScreen(menu, inventory, title));
		}

		/**
		 * The coconut entity is drawn as its item through ThrownItemRenderer at 0.5 scale. The
		 * dish block entity uses DishRenderer.
		 */
		@SubscribeEvent
		public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
			event.registerEntityRenderer(COCONUT_ENTITY.get(),
					context -> new ThrownItemRenderer<>(context, 0.5F, false));
			event.registerBlockEntityRenderer(DISH_BLOCK_ENTITY.get(), DishRenderer::new);
		}

		/**
		 * Registers the layer definition that the chef hat extension bakes through
		 * ChefHatModel.LAYER.
		 */
		@SubscribeEvent
		public static void registerModelLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
			event.registerLayerDefinition(ChefHatModel.LAYER, ChefHatModel::createLayer);
		}
	}

	/**
	 * Looks up an item by registry id. It must be called only after the items are registered, and
	 * an id not in either id array throws NullPointerException.
	 */
	public static Item item(String id) {
		return REGISTERED_ITEMS.get(id).get();
	}
}
