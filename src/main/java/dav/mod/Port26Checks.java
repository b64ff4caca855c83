/*
 * Registers ten NeoForge game tests that check the ported mod's registry contents, loot, saved
 * block-entity and item-component data, menu drag handling, worldgen tags and features,
 * translations and packaged assets. The CHECKS map drives everything: install puts each function
 * into the test-function registry, and the event listener then declares one test per name that
 * points back at that function's registry key. Every test shares one environment and the
 * sweet_house structure. Each check fails by throwing from assertTrue and otherwise ends with
 * succeed, so an assertion that passes never stops a check early.
 */
package dav.mod;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import dav.mod.block.crop.CropBushBlock;
import dav.mod.block.crop.CropSoilSupport;
import dav.mod.block.entity.DishBlockEntity;
import dav.mod.block.entity.IceCreamMachineBlockEntity;
import dav.mod.inventory.PicnicBasketInventory;
import dav.mod.menu.IceCreamMachineMenu;
import dav.mod.world.gen.PalmTreeFeature;
import dav.mod.world.gen.SweetHouseStructure;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.gametest.framework.FunctionGameTestInstance;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.gametest.framework.TestData;
import net.minecraft.gametest.framework.TestEnvironmentDefinition;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.ProblemReporter;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.storage.TagValueInput;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.RegisterGameTestsEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class Port26Checks {
    /**
     * Each key is both the test-function registry path and the test id, so renaming one renames
     * both. Map.of rejects duplicate keys when the class initialises, accepts at most ten pairs,
     * and gives no fixed iteration order, so nothing may depend on registration order.
     */
    private static final Map<String, Consumer<GameTestHelper>> CHECKS = Map.of(
            "content", Port26Checks::content, "dish_storage", Port26Checks::dishStorage,
            "machine_storage", Port26Checks::machineStorage, "basket_storage", Port26Checks::basketStorage,
            "worldgen", Port26Checks::worldgen, "translations", Port26Checks::translations,
            "palm_overworld", Port26Checks::palmOverworld, "dream_house_frequency", Port26Checks::dreamHouseFrequency,
            "sweet_house_processor", Port26Checks::sweetHouseProcessor, "presentation", Port26Checks::presentation);

    private static Identifier id(String name) {
        return Identifier.fromNamespaceAndPath("lotsoffoodrev", name);
    }

    /**
     * The functions must be registered on the bus before the test event fires, because register
     * builds ResourceKeys that only resolve once the DeferredRegister has populated TEST_FUNCTION.
     */
    public static void install(IEventBus bus) {
        DeferredRegister<Consumer<GameTestHelper>> functions =
                DeferredRegister.create(Registries.TEST_FUNCTION, "lotsoffoodrev");
        CHECKS.forEach((name, test) -> functions.register(name, () -> test));
        functions.register(bus);
        bus.addListener(Port26Checks::register);
    }

    /**
     * One environment, built from an AllOf with an empty list, is shared by all tests. Each
     * TestData uses the sweet_house structure, a limit of 100 ticks, zero setup ticks and marks
     * the test as required.
     */
    private static void register(RegisterGameTestsEvent event) {
        Holder<TestEnvironmentDefinition<?>> environment =
                event.registerEnvironment(id("port26"), new TestEnvironmentDefinition.AllOf(List.of()));
        CHECKS.forEach((name, test) -> event.registerTest(id(name), new FunctionGameTestInstance(
                ResourceKey.create(Registries.TEST_FUNCTION, id(name)),
                new TestData(environment, id("sweet_house"), 100, 0, true))));
    }

    /**
     * The leading slash makes the lookup absolute from the classpath root. A missing resource
     * throws a NullPointerException whose message is the path, and try-with-resources closes the
     * stream after reading.
     */
    private static byte[] asset(String path) throws IOException {
        try (InputStream stream = Objects.requireNonNull(
                LotsOfFoodRev.class.getResourceAsStream("/" + path), path)) {
            return stream.readAllBytes();
        }
    }

    /**
     * IOException is wrapped because a Consumer cannot throw checked exceptions, so a read failure
     * still ends the test with an error.
     */
    private static void presentation(GameTestHelper h) {
        try {
            String metadata = new String(asset("META-INF/neoforge.mods.toml"), StandardCharsets.UTF_8);
            // These are plain substring checks on the raw TOML, so a value written with different
            // spacing or quoting fails even if the file is valid.
            h.assertTrue(metadata.contains("iconFile=\"icon.png\"")
                    && metadata.contains("bannerFile=\"banner.png\"")
                    && metadata.contains("https://www.curseforge.com/members/sample-member/projects"),
                    "Incorrect mod presentation metadata");
            // Only non-emptiness is checked here; the image contents are not validated.
            h.assertTrue(asset("icon.png").length > 0 && asset("banner.png").length > 0,
                    "Mod images missing");
            // Compares the two files byte for byte, so re-encoding either PNG breaks the test even
            // if the pixels match.
            h.assertTrue(Arrays.equals(
                    asset("resourcepacks/legacy_textures_1_10_2/pack.png"),
                    asset("resourcepacks/legacy_textures_1_10_2/assets/lotsoffoodrev/"
                            + "textures/item/cooked_egg.png")),
                    "Legacy pack icon must be the exact legacy cooked egg texture");
        } catch (IOException error) {
            throw new IllegalStateException(error);
        }
        h.succeed();
    }

    private static void sweetHouseProcessor(GameTestHelper h) {
        // SINGLE_CODEC chooses the processor from processor_type, and the three material fields
        // give the permutation under test.
        JsonElement json = JsonParser.parseString("""
                {"processor_type":"lotsoffoodrev:sweet_house_materials",
                "material0":1,"material1":2,"material2":0}""");
        Codec<StructureProcessor> codec = StructureProcessorType.SINGLE_CODEC;
        StructureProcessor processor = codec.parse(JsonOps.INSTANCE, json).getOrThrow();
        // The block info carries no NBT, and process is called with a null template, so the
        // processor must work from the block state alone.
        StructureTemplate.StructureBlockInfo original =
                new StructureTemplate.StructureBlockInfo(BlockPos.ZERO,
                        BuiltInRegistries.BLOCK.getValue(id("caramel_block")).defaultBlockState(), null);
        StructureTemplate.StructureBlockInfo result = processor.process(h.getLevel(), BlockPos.ZERO,
                BlockPos.ZERO, original, original, new StructurePlaceSettings(), null);
        // With the permutation above, a caramel_block input must come out as sugar_bricks; a null
        // result also fails.
        h.assertTrue(result != null && result.state()
                        .is(BuiltInRegistries.BLOCK.getValue(id("sugar_bricks"))),
                "26.2 Sweet House processor must preserve the material permutation");
        // The round-trip only checks that re-parsing the encoded form succeeds, not that the
        // decoded processor equals the original.
        JsonElement encoded = codec.encodeStart(JsonOps.INSTANCE, processor).getOrThrow();
        h.assertTrue(codec.parse(JsonOps.INSTANCE, encoded).result().isPresent(),
                "Sweet House processor codec must round-trip");
        h.succeed();
    }

    private static void palmOverworld(GameTestHelper h) {
        ServerLevel level = h.getLevel();
        // The relative position is made absolute and then its Y is forced to 80, so the tree grows
        // at a fixed height whatever the test structure's origin is.
        BlockPos origin = h.absolutePos(new BlockPos(5, 2, 5)).atY(80);
        // Builds a 17 by 17 sand floor one block below the origin and clears 25 layers of air
        // above it, giving the feature dry sand and open space. UPDATE_CLIENTS sends the changes
        // without neighbour updates.
        for (int x = -8; x <= 8; x++) for (int z = -8; z <= 8; z++) {
            level.setBlock(origin.offset(x, -1, z), Blocks.SAND.defaultBlockState(), Block.UPDATE_CLIENTS);
            for (int y = 0; y < 25; y++)
                level.setBlock(origin.offset(x, y, z), Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
        }
        // The fixed seed 42 makes the tree shape repeatable between runs.
        boolean placed = new PalmTreeFeature().place(level, level.getChunkSource().getGenerator(),
                RandomSource.create(42L), origin);
        h.assertTrue(placed, "Palm feature must place a tree on dry Overworld sand");
        // Accepts either coconut_log or jungle log at the origin as the trunk block.
        h.assertTrue(level.getBlockState(origin).is(BuiltInRegistries.BLOCK.getValue(id("coconut_log")))
                || level.getBlockState(origin).is(Blocks.JUNGLE_LOG), "Palm trunk missing");
        h.succeed();
    }

    private static void dreamHouseFrequency(GameTestHelper h) {
        // Seed 729 fixes the sequence, so the count is repeatable for the same RandomSource
        // implementation.
        RandomSource random = RandomSource.create(729L);
        int accepted = 0;
        for (int i = 0; i < 64_000; i++) if (SweetHouseStructure.acceptDreamSurface(random)) accepted++;
        // At 1/64 the expected count over 64,000 draws is 1,000; the test allows plus or minus
        // 150, from 850 to 1,150.
        h.assertTrue(accepted >= 850 && accepted <= 1_150,
                "Dream fallback gate should accept about 1/64: " + accepted);
        h.succeed();
    }

    private static void translations(GameTestHelper h) {
        try (InputStream stream = LotsOfFoodRev.class.getResourceAsStream(
                "/assets/lotsoffoodrev/lang/en_us.json")) {
            JsonObject language = JsonParser.parseReader(
                    new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject();
            ArrayList<String> missing = new ArrayList<>();
            // Only items in the mod's namespace are checked. Items whose default hover name is not
            // translatable, such as a literal name, are skipped.
            for (Item item : BuiltInRegistries.ITEM) {
                if (!BuiltInRegistries.ITEM.getKey(item).getNamespace().equals("lotsoffoodrev")) continue;
                Component name = item.getDefaultInstance().getHoverName();
                // Every missing key is collected before asserting, so one failure lists all of
                // them.
                if (name.getContents() instanceof TranslatableContents translated
                        && !language.has(translated.getKey())) missing.add(translated.getKey());
            }
            h.assertTrue(missing.isEmpty(), "Missing actual item name keys: " + missing);
        } catch (IOException e) { throw new IllegalStateException(e); }
        h.succeed();
    }

    private static void content(GameTestHelper h) {
        long items = BuiltInRegistries.ITEM.stream()
                .filter(i -> BuiltInRegistries.ITEM.getKey(i).getNamespace().equals("lotsoffoodrev")).count();
        long blocks = BuiltInRegistries.BLOCK.stream()
                .filter(b -> BuiltInRegistries.BLOCK.getKey(b).getNamespace().equals("lotsoffoodrev")).count();
        BlockState slab = BuiltInRegistries.BLOCK.getValue(id("coconut_slab"))
                .defaultBlockState().setValue(BlockStateProperties.SLAB_TYPE, SlabType.DOUBLE);
        // Loot is rolled with no entity. The coconut_slab counts are summed over all stacks, so a
        // double slab passes whether it drops two single stacks or one stack of two.
        List<ItemStack> slabDrops = Block.getDrops(slab, h.getLevel(), h.absolutePos(BlockPos.ZERO), null);
        h.assertTrue(slabDrops.stream().filter(stack -> stack.is(LotsOfFoodRev.item("coconut_slab")))
                .mapToInt(ItemStack::getCount).sum() == 2,
                "Double coconut slab loot must still produce two slabs in 26.3");
        // The default state is treated as immature and must drop no chili. Setting AGE_4 to 4 must
        // drop at least one.
        BlockState crop = BuiltInRegistries.BLOCK.getValue(id("chili_bush")).defaultBlockState();
        List<ItemStack> immatureDrops = Block.getDrops(crop, h.getLevel(), h.absolutePos(BlockPos.ZERO), null);
        h.assertTrue(immatureDrops.stream().noneMatch(stack -> stack.is(LotsOfFoodRev.item("chili"))),
                "Immature chili must not bypass the migrated age condition");
        List<ItemStack> matureDrops = Block.getDrops(crop.setValue(CropBushBlock.AGE_4, 4),
                h.getLevel(), h.absolutePos(BlockPos.ZERO), null);
        h.assertTrue(matureDrops.stream().anyMatch(stack -> stack.is(LotsOfFoodRev.item("chili"))),
                "Mature chili must preserve its migrated crop drop");
        // The exact counts of 183 items and 37 blocks come after the loot checks, so loot failures
        // are reported first. Adding or removing any item or block means updating these numbers.
        h.assertTrue(items == 183 && blocks == 37, "Unexpected item/block count: " + items + "/" + blocks);
        // cider must carry the CONSUMABLE component and cheff_hat the EQUIPPABLE component on
        // their default stacks.
        h.assertTrue(LotsOfFoodRev.item("cider").getDefaultInstance().has(DataComponents.CONSUMABLE),
                "Alcohol must remain consumable");
        h.assertTrue(LotsOfFoodRev.item("cheff_hat").getDefaultInstance().has(DataComponents.EQUIPPABLE),
                "Chef hat must equip");
        h.succeed();
    }

    private static void dishStorage(GameTestHelper h) {
        BlockState state = BuiltInRegistries.BLOCK.getValue(id("dish")).defaultBlockState();
        // The entity is never placed in the level; its data is saved and loaded directly through
        // saveCustomOnly and loadCustomOnly.
        DishBlockEntity dish = new DishBlockEntity(BlockPos.ZERO, state);
        // One rotateFood call is made, so the restored orientation is expected to be 1.
        dish.setFood(new ItemStack(LotsOfFoodRev.item("sushi"))); dish.rotateFood();
        CompoundTag data = dish.saveCustomOnly(h.getLevel().registryAccess());
        DishBlockEntity restored = new DishBlockEntity(BlockPos.ZERO, state);
        // With ProblemReporter.DISCARDING, load problems are dropped, so a bad load shows up only
        // as the failed assertion below.
        restored.loadCustomOnly(TagValueInput.create(ProblemReporter.DISCARDING, h.getLevel().registryAccess(), data));
        h.assertTrue(restored.getFood().is(LotsOfFoodRev.item("sushi")) && restored.getOrientation() == 1,
                "Dish did not retain food/orientation");
        h.succeed();
    }

    private static void machineStorage(GameTestHelper h) {
        BlockState state = BuiltInRegistries.BLOCK.getValue(id("ice_cream_machine")).defaultBlockState();
        IceCreamMachineBlockEntity machine = new IceCreamMachineBlockEntity(BlockPos.ZERO, state);
        // Slot 34 holds 7 strawberries and the entity gets a custom name, so the saved data must
        // carry both the inventory and the name.
        machine.inventory().setStackInSlot(34, new ItemStack(LotsOfFoodRev.item("strawberry"), 7));
        machine.setCustomName(Component.literal("Port26"));
        CompoundTag data = machine.saveCustomOnly(h.getLevel().registryAccess());
        IceCreamMachineBlockEntity restored = new IceCreamMachineBlockEntity(BlockPos.ZERO, state);
        restored.loadCustomOnly(TagValueInput.create(ProblemReporter.DISCARDING, h.getLevel().registryAccess(), data));
        h.assertTrue(restored.inventory().getStackInSlot(34).getCount() == 7
                && restored.getDisplayName().getString().equals("Port26"), "Machine did not retain inventory/name");
        Player player = h.makeMockPlayer(GameType.SURVIVAL);
        // The menu is opened on the restored entity, so the drag below also proves the loaded
        // inventory is the one the menu edits.
        IceCreamMachineMenu menu = new IceCreamMachineMenu(263, player.getInventory(), restored);
        menu.setCarried(new ItemStack(LotsOfFoodRev.item("strawberry"), 4));
        // Quick-craft right-drag: start, add slots 0 and 1, then end
        menu.clicked(-999, 4, ContainerInput.QUICK_CRAFT, player);
        menu.clicked(0, 5, ContainerInput.QUICK_CRAFT, player);
        menu.clicked(1, 5, ContainerInput.QUICK_CRAFT, player);
        menu.clicked(-999, 6, ContainerInput.QUICK_CRAFT, player);
        // Four carried strawberries spread one each over slots 0 and 1 leave 1, 1 and 2 carried.
        h.assertTrue(restored.inventory().getStackInSlot(0).getCount() == 1
                && restored.inventory().getStackInSlot(1).getCount() == 1
                && menu.getCarried().getCount() == 2,
                "Machine right-drag must distribute one item per ingredient slot");
        h.succeed();
    }

    private static void basketStorage(GameTestHelper h) {
        ItemStack basket = new ItemStack(LotsOfFoodRev.item("picnic_basket"));
        // The inventory is built on the basket stack, and restored is read from a copy of that
        // stack. Slot 8 reads back 4 only if setItem wrote the contents into the stack's data
        // before the copy.
        PicnicBasketInventory inventory = new PicnicBasketInventory(basket);
        inventory.setItem(8, new ItemStack(LotsOfFoodRev.item("sushi"), 4));
        PicnicBasketInventory restored = new PicnicBasketInventory(basket.copy());
        h.assertTrue(restored.getItem(8).getCount() == 4, "Basket component did not retain its last slot");
        h.succeed();
    }

    private static void worldgen(GameTestHelper h) {
        // Air must not count as that soil, so a missing optional soil block that resolves to air
        // is rejected.
        h.assertTrue(!CropSoilSupport.isGoodNightsSleepGrass(Blocks.AIR.defaultBlockState()),
                "Missing optional soils must not resolve to air");
        var biomes = h.getLevel().registryAccess().lookupOrThrow(Registries.BIOME);
        // Each vanilla biome here must carry the mod's has_ tag for the feature it is paired with.
        for (var route : Map.of(Biomes.BEACH, "palm_tree", Biomes.FOREST, "strawberry_bush",
                Biomes.SAVANNA, "coffee_bush", Biomes.JUNGLE, "corn_bush").entrySet())
            h.assertTrue(biomes.getOrThrow(route.getKey())
                    .is(TagKey.create(Registries.BIOME, id("has_" + route.getValue()))),
                    "Missing native biome route: " + route);
        var placed = h.getLevel().registryAccess().lookupOrThrow(Registries.PLACED_FEATURE);
        for (String name : List.of("strawberry_bush", "coffee_bush", "corn_bush",
                "chili_bush", "palm_tree", "grape_bush")) {
            PlacedFeature feature = placed.getOrThrow(ResourceKey.create(Registries.PLACED_FEATURE, id(name))).value();
            TagKey<Biome> tag = TagKey.create(Registries.BIOME, id("has_" + name));
            // The check runs both ways over every biome: a tagged biome without the placed feature
            // fails, and so does an untagged biome whose generation settings contain it. The
            // mismatch message names the feature and the biome key.
            for (var biome : biomes.listElements().toList())
                h.assertTrue(biome.is(tag) == biome.value().getGenerationSettings().hasFeature(feature),
                        "Biome injection mismatch: " + name + " / " + biome.key());
        }
        h.succeed();
    }
}
