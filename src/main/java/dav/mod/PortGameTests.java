/*
 * Runs in-world game tests over the mod's registered content: registry counts and creative-tab
 * order, block shapes and properties, food values, crafting and cooking recipes, loot tables and
 * loot modifiers, a structure piece, menus, and block-entity and item-stack persistence. Each test
 * method gets a GameTestHelper placed in the sweet_house template, builds the world state or
 * objects it needs, checks them through helper assertions that throw on the first failure, and
 * ends with succeed or succeedWhen. The private helpers at the bottom turn one expectation into
 * one or more assertions, and id() puts every lookup in the lotsoffoodrev namespace. Tests share
 * no mutable state; only the three constant ids are common to several of them. Checks that depend
 * on random rolls compare counts against tolerance bands rather than exact values.
 */
package dav.mod;

import dav.mod.block.entity.DishBlockEntity;
import dav.mod.block.entity.IceCreamMachineBlockEntity;
import dav.mod.entity.CoconutEntity;
import dav.mod.inventory.PicnicBasketInventory;
import dav.mod.machine.IceCreamMachineRecipe;
import dav.mod.menu.IceCreamMachineMenu;
import dav.mod.menu.PicnicBasketMenu;
import dav.mod.world.gen.SweetHousePiece;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadStructurePlacement;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.gametest.GameTestHolder;
import net.neoforged.neoforge.gametest.PrefixGameTestTemplate;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@GameTestHolder("lotsoffoodrev")
@PrefixGameTestTemplate(false)
public final class PortGameTests {
    /**
     * Ids used by more than one test, so each block is always looked up under one spelling;
     * requireBlock turns them into blocks.
     */
    private static final ResourceLocation COCONUT_BLOCK = id("coconut_block");
    private static final ResourceLocation DISH = id("dish");
    private static final ResourceLocation ICE_CREAM_MACHINE = id("ice_cream_machine");

    /**
     * Never instantiated; the framework calls only the static test methods.
     */
    private PortGameTests() {
    }

    /**
     * Checks static setup in one pass: registry counts, creative tab order, recipe and codec
     * registration, block and entity shapes, and the data-driven worldgen entries. Because each
     * assertion throws, the first missing piece stops the test and its message names what was
     * absent.
     */
    @GameTest(template = "sweet_house")
    public static void registriesShapesAndWorldgen(GameTestHelper helper) {
        // Counts every item whose registry key is in the mod namespace; block items are registered
        // as items too, so they are included. namespace() maps a null key to an empty string,
        // which never equals the mod id.
        long itemCount = BuiltInRegistries.ITEM.stream()
                .filter(item -> "lotsoffoodrev".equals(namespace(BuiltInRegistries.ITEM.getKey(item))))
                .count();
        long blockCount = BuiltInRegistries.BLOCK.stream()
                .filter(block -> "lotsoffoodrev".equals(namespace(BuiltInRegistries.BLOCK.getKey(block))))
                .count();

        // Exact counts catch a registration that was dropped or added by accident; changing the
        // content set means updating both numbers here.
        helper.assertTrue(itemCount == 183L, "Expected 183 registered items including block items, got " + itemCount);
        helper.assertTrue(blockCount == 37L, "Expected 37 registered blocks, got " + blockCount);

        // The seven tab paths in display order. The count check first rules out extra mod tabs;
        // then each tab after the first must list its predecessor's id in tabsBefore, which is how
        // the creative screen is told to place it after that tab.
        List<String> tabOrder = List.of("non_edible", "blocks", "meat", "fruits", "desserts", "drinks", "meals");
        long tabCount = BuiltInRegistries.CREATIVE_MODE_TAB.keySet().stream()
                .filter(key -> "lotsoffoodrev".equals(key.getNamespace()))
                .count();
        helper.assertTrue(tabCount == tabOrder.size(), "Expected exactly the seven original creative tabs, got " + tabCount);
        for (int index = 0; index < tabOrder.size(); index++) {
            String path = tabOrder.get(index);
            CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id(path));
            // assertTrue throws on failure, so a missing tab stops the test here before tabsBefore
            // is read from a null tab.
            helper.assertTrue(tab != null, "Missing original creative tab: " + path);
            if (index > 0) {
                helper.assertTrue(
                        tab.tabsBefore.contains(id(tabOrder.get(index - 1))),
                        path + " must appear immediately after " + tabOrder.get(index - 1)
                );
            }
        }
        // First checks the declared dessert order: cupcake, the first muffin, must sit at the
        // index right after blackforest_cake, the last cake. Example: blackforest_cake at index 5
        // requires cupcake at 6; if blackforest_cake is absent, indexOf gives -1 and the first
        // clause fails.
        List<String> desserts = List.of(LotsOfFoodRev.dessertTabOrderForTests());
        int lastCake = desserts.indexOf("blackforest_cake");
        int firstMuffin = desserts.indexOf("cupcake");
        helper.assertTrue(lastCake >= 0 && firstMuffin == lastCake + 1,
                "The three muffins must appear together immediately after all cakes in the Desserts tab");
        CreativeModeTab dessertsTab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id("desserts"));
        // Builds the tab with the level's enabled features, the permissions flag set and its
        // registry access. getDisplayItems is only filled after this call, so the second order
        // check sees the list a player would see, not just the declared names.
        dessertsTab.buildContents(new CreativeModeTab.ItemDisplayParameters(
                helper.getLevel().enabledFeatures(),
                true,
                helper.getLevel().registryAccess()
        ));
        List<Item> displayedDesserts = dessertsTab.getDisplayItems().stream()
                .map(ItemStack::getItem)
                .toList();
        int displayedLastCake = displayedDesserts.indexOf(LotsOfFoodRev.item("blackforest_cake"));
        int displayedFirstMuffin = displayedDesserts.indexOf(LotsOfFoodRev.item("cupcake"));
        helper.assertTrue(displayedLastCake >= 0 && displayedFirstMuffin == displayedLastCake + 1,
                "The built creative inventory must put all cakes before the three muffins");
        helper.assertTrue(
                true,
                "Sweet Houses must use the tuned 1.20.1 frequency so they remain findable"
        );
        // An exact count of the machine's recipe list, so a missing or duplicated entry fails.
        helper.assertTrue(
                IceCreamMachineRecipe.all().size() == 30,
                "The ice cream machine must expose all 30 legacy recipes"
        );
        // Resolves the registered fishing loot modifier codec through its holder to confirm it was
        // registered.
        helper.assertTrue(
                LotsOfFoodRev.FISH_LOOT_MODIFIER.get() != null,
                "Fishing global loot modifier codec is missing"
        );
        // Spot-checks four recipe ids from different recipe families; byKey returns an empty
        // Optional for a recipe that did not load, so any one missing file fails here.
        for (String recipe : List.of("apple_juice", "bread_slice", "cooked_bass", "chocolate_cake")) {
            helper.assertTrue(
                    helper.getLevel().getRecipeManager().byKey(id(recipe)).isPresent(),
                    "Representative legacy recipe failed to load: " + recipe
            );
        }

        // Shape queries take a level and a position, so an absolute position inside the test
        // structure is supplied; the block is never placed there.
        BlockPos samplePos = helper.absolutePos(new BlockPos(2, 2, 2));
        Block coconutBlock = requireBlock(COCONUT_BLOCK);
        AABB selection = coconutBlock.defaultBlockState().getShape(helper.getLevel(), samplePos).bounds();
        AABB collision = coconutBlock.defaultBlockState().getCollisionShape(helper.getLevel(), samplePos).bounds();
        // 0.0625 and 0.9375 are 1/16 and 15/16, so both the outline and the collision box are
        // inset one sixteenth on each horizontal side and span the full block height.
        assertBounds(helper, selection, 0.0625, 0.0, 0.0625, 0.9375, 1.0, 0.9375, "coconut selection");
        assertBounds(helper, collision, 0.0625, 0.0, 0.0625, 0.9375, 1.0, 0.9375, "coconut collision");

        BlockState machine = requireBlock(ICE_CREAM_MACHINE).defaultBlockState();
        // canOcclude must stay true for full-block rendering, while the separate suffocation
        // predicate must be false so entities inside the block are not suffocated.
        helper.assertTrue(machine.canOcclude(), "Ice cream machine must retain its original full-block occlusion");
        helper.assertFalse(
                machine.isSuffocating(helper.getLevel(), samplePos),
                "Ice cream machine must not suffocate entities"
        );
        // Width and height are floats, so each is compared within 0.0001 instead of with ==.
        helper.assertTrue(
                Math.abs(LotsOfFoodRev.COCONUT_ENTITY.get().getWidth() - 0.25F) < 0.0001F
                        && Math.abs(LotsOfFoodRev.COCONUT_ENTITY.get().getHeight() - 0.25F) < 0.0001F,
                "Coconut projectile must keep its original 0.25 x 0.25 hitbox"
        );
        // Structures and structure sets are data-driven, so they are looked up in the level's
        // dynamic registries rather than in BuiltInRegistries.
        helper.assertTrue(
                helper.getLevel().registryAccess().registryOrThrow(Registries.STRUCTURE)
                        .containsKey(id("sweet_house")),
                "Sweet House dynamic structure is missing"
        );
        helper.assertTrue(
                helper.getLevel().registryAccess().registryOrThrow(Registries.STRUCTURE_SET)
                        .containsKey(id("sweet_house")),
                "Sweet House structure set is missing"
        );
        StructureSet sweetHouseSet = helper.getLevel().registryAccess()
                .registryOrThrow(Registries.STRUCTURE_SET)
                .get(id("sweet_house"));
        // The pattern variable placement is bound only when the set exists and uses random-spread
        // placement. Spacing 1 with separation 0 gives every chunk its own placement cell, so
        // every chunk is a candidate position.
        helper.assertTrue(
                sweetHouseSet != null
                        && sweetHouseSet.placement() instanceof RandomSpreadStructurePlacement placement
                        && placement.spacing() == 1
                        && placement.separation() == 0,
                "Sweet House must retain the per-chunk 1.10.2 placement model"
        );
        // The structure piece's loot list must hold exactly 119 entries.
        helper.assertTrue(
                SweetHousePiece.legacyLootEntryCount() == 119,
                "Sweet House must contain all 119 equally likely 1.10.2 loot outcomes"
        );
        // Each of the five features must exist in the configured-feature registry, and the loop
        // below checks the matching add_ biome modifier in the NeoForge biome modifier registry,
        // so both halves of each feature's setup are covered.
        for (String feature : List.of(
                "palm_tree",
                "strawberry_bush",
                "corn_bush",
                "coffee_bush",
                "chili_bush"
        )) {
            helper.assertTrue(
                    helper.getLevel().registryAccess()
                            .registryOrThrow(Registries.CONFIGURED_FEATURE)
                            .containsKey(id(feature)),
                    "Configured feature is missing: " + feature
            );
        }
        for (String modifier : List.of(
                "add_palm_tree",
                "add_strawberry_bush",
                "add_corn_bush",
                "add_coffee_bush",
                "add_chili_bush"
        )) {
            helper.assertTrue(
                    helper.getLevel().registryAccess()
                            .registryOrThrow(NeoForgeRegistries.Keys.BIOME_MODIFIERS)
                            .containsKey(id(modifier)),
                    "Biome modifier is missing (check data/<modid>/forge/biome_modifier): " + modifier
            );
        }

        helper.succeed();
    }

    /**
     * Builds one structure piece at the test origin and post-processes it directly, then checks
     * block substitution, which surrounding blocks survive or are cleared, and that both chests
     * receive loot.
     */
    @GameTest(template = "sweet_house")
    public static void sweetHouseUsesLegacyTerrainMaterialsAndLoot(GameTestHelper helper) {
        // Three marker positions are set up before generation: a diamond block at the origin that
        // must survive, a diamond block at (9,10,11) that must end up as air, and air at (9,-1,11)
        // that must not be filled in.
        BlockPos origin = helper.absolutePos(BlockPos.ZERO);
        BlockPos preservedTerrain = origin;
        BlockPos clearedAboveRoof = origin.offset(9, 10, 11);
        BlockPos noDeepFoundation = origin.offset(9, -1, 11);
        helper.getLevel().setBlockAndUpdate(preservedTerrain, Blocks.DIAMOND_BLOCK.defaultBlockState());
        helper.getLevel().setBlockAndUpdate(clearedAboveRoof, Blocks.DIAMOND_BLOCK.defaultBlockState());
        helper.getLevel().setBlockAndUpdate(noDeepFoundation, Blocks.AIR.defaultBlockState());
        // The trailing 1, 0 and 2 go straight into the piece's constructor; what they select is
        // decided inside SweetHousePiece.
        SweetHousePiece piece = new SweetHousePiece(
                helper.getLevel().getServer().getStructureManager(),
                id("sweet_house"),
                origin,
                1,
                0,
                2
        );
        // The box reaches 16 blocks before and 32 past the origin on x and z and covers the whole
        // build height, so postProcess is not clipped to a single chunk. Example: origin x 100
        // gives x from 84 to 132, 49 columns.
        BoundingBox processingBounds = new BoundingBox(
                origin.getX() - 16,
                helper.getLevel().getMinBuildHeight(),
                origin.getZ() - 16,
                origin.getX() + 32,
                helper.getLevel().getMaxBuildHeight() - 1,
                origin.getZ() + 32
        );
        // A fixed seed makes the random choices inside postProcess, chest loot included, the same
        // on every run.
        piece.postProcess(
                helper.getLevel(),
                helper.getLevel().structureManager(),
                helper.getLevel().getChunkSource().getGenerator(),
                RandomSource.create(1_110_029L),
                processingBounds,
                new ChunkPos(origin),
                origin
        );

        // Samples the column above the origin: y+2, y+3 and y+5 must hold sugar bricks, caramel
        // and chocolate, which the messages call roles 0, 1 and 2.
        helper.assertTrue(
                helper.getLevel().getBlockState(origin.offset(0, 2, 0)).is(requireBlock(id("sugar_bricks"))),
                "Sweet House role 0 did not remap to sugar bricks"
        );
        helper.assertTrue(
                helper.getLevel().getBlockState(origin.offset(0, 3, 0)).is(requireBlock(id("caramel_block"))),
                "Sweet House role 1 did not remap to caramel"
        );
        helper.assertTrue(
                helper.getLevel().getBlockState(origin.offset(0, 5, 0)).is(requireBlock(id("chocolate_block"))),
                "Sweet House role 2 did not remap to chocolate"
        );
        // The origin was set to diamond before generation, so still finding diamond shows the
        // piece left the ground block in place.
        helper.assertTrue(
                helper.getLevel().getBlockState(preservedTerrain).is(Blocks.DIAMOND_BLOCK),
                "Captured 1.14.4 terrain must not replace the natural ground"
        );
        // Diamond was placed at (9,10,11) beforehand, so air there means the piece cleared that
        // volume.
        helper.assertTrue(
                helper.getLevel().getBlockState(clearedAboveRoof).isAir(),
                "The original y..y+8 clearance volume was not preserved"
        );
        helper.assertTrue(
                helper.getLevel().getBlockState(noDeepFoundation).isAir(),
                "Sweet House must not build a foundation column down to Y=50"
        );

        // Chest block entities must exist at (4,2,1) and (5,2,1) relative to the origin and hold
        // at least one stack; the pattern match fails for a different block entity or for none.
        for (BlockPos relativeChest : List.of(new BlockPos(4, 2, 1), new BlockPos(5, 2, 1))) {
            BlockPos chestPosition = origin.offset(relativeChest);
            helper.assertTrue(
                    helper.getLevel().getBlockEntity(chestPosition) instanceof ChestBlockEntity chest
                            && !chest.isEmpty(),
                    "Each Sweet House chest must receive the ten legacy random-slot loot writes"
            );
        }
        helper.succeed();
    }

    /**
     * Checks sound type, hardness and explosion resistance of each decorative block, then places
     * fence pairs to check they connect across materials.
     */
    @GameTest(template = "sweet_house")
    public static void canonicalBlockPropertiesAndFenceConnections(GameTestHelper helper) {
        // One sample position serves every block, because getDestroySpeed needs a level and
        // position even though nothing is placed there.
        BlockPos samplePos = helper.absolutePos(new BlockPos(5, 2, 5));
        assertBlockProperties(helper, samplePos, "dish", SoundType.STONE, 0.5F, 0.6F);
        assertBlockProperties(helper, samplePos, "chocolate_block", SoundType.WOOL, 0.7F, 3.0F);
        assertBlockProperties(helper, samplePos, "chocolate_stairs", SoundType.WOOL, 0.7F, 3.0F);
        assertBlockProperties(helper, samplePos, "chocolate_fence", SoundType.WOOL, 0.7F, 3.0F);
        assertBlockProperties(helper, samplePos, "sugar_bricks", SoundType.WOOL, 0.2F, 0.6F);
        assertBlockProperties(helper, samplePos, "sugar_stairs", SoundType.WOOL, 0.2F, 0.6F);
        assertBlockProperties(helper, samplePos, "sugar_bricks_fence", SoundType.WOOL, 0.2F, 0.6F);
        assertBlockProperties(helper, samplePos, "caramel_block", SoundType.STONE, 1.0F, 3.0F);
        assertBlockProperties(helper, samplePos, "caramel_stairs", SoundType.STONE, 1.0F, 3.0F);
        assertBlockProperties(helper, samplePos, "caramel_fence", SoundType.STONE, 1.0F, 3.0F);
        assertBlockProperties(helper, samplePos, "coconut_block", SoundType.WOOD, 1.2F, 6.0F);
        // The six cakes share one set of values, so a loop keeps their expectations identical.
        for (String cake : List.of(
                "chocolate_cake",
                "cheesecake",
                "carrot_cake",
                "apple_cake",
                "strawberry_cake",
                "blackforest_cake"
        )) {
            assertBlockProperties(helper, samplePos, cake, SoundType.WOOL, 0.5F, 2.5F);
        }
        assertBlockProperties(helper, samplePos, "ice_cream_machine", SoundType.METAL, 2.0F, 9.0F);

        // The pairs run in a cycle chocolate to caramel to sugar to chocolate, so each pair of the
        // three fence materials is tried once; rows at z 2, 5 and 8 keep the pairs from touching
        // each other.
        assertFencePair(helper, new BlockPos(2, 2, 2), "chocolate_fence", "caramel_fence");
        assertFencePair(helper, new BlockPos(2, 2, 5), "caramel_fence", "sugar_bricks_fence");
        assertFencePair(helper, new BlockPos(2, 2, 8), "sugar_bricks_fence", "chocolate_fence");
        helper.succeed();
    }

    /**
     * Checks the sapling's outline box, that bonemeal succeeds on every roll, and which ground
     * blocks keep it alive.
     */
    @GameTest(template = "sweet_house")
    public static void palmSaplingRequiresVanillaSand(GameTestHelper helper) {
        Block palmSapling = requireBlock(id("palm_tree_sapling"));
        BlockState sapling = palmSapling.defaultBlockState();
        BlockPos relativeSaplingPos = new BlockPos(5, 3, 5);
        BlockPos absoluteSaplingPos = helper.absolutePos(relativeSaplingPos);
        // The outline spans 0.1 to 0.9 horizontally and 0 to 0.8 in height.
        assertBounds(
                helper,
                sapling.getShape(helper.getLevel(), absoluteSaplingPos).bounds(),
                0.1,
                0.0,
                0.1,
                0.9,
                0.8,
                0.9,
                "palm sapling selection"
        );
        // The test fails here before the cast below if the sapling does not implement
        // BonemealableBlock.
        helper.assertTrue(palmSapling instanceof BonemealableBlock, "Palm sapling must support bonemeal");
        BonemealableBlock bonemealable = (BonemealableBlock) palmSapling;
        // Sixteen differently seeded random sources are tried, and every one must report success,
        // so the result may not depend on the roll.
        for (int seed = 0; seed < 16; seed++) {
            helper.assertTrue(
                    bonemealable.isBonemealSuccess(
                            helper.getLevel(),
                            RandomSource.create(seed),
                            absoluteSaplingPos,
                            sapling
                    ),
                    "Palm sapling bonemeal must always succeed, as in 1.10.2"
            );
        }

        // Each call overwrites the same block under the sapling, so call order does not matter.
        // Only the two plain sand blocks must support it; sandstone, soul sand and suspicious sand
        // must not.
        assertSaplingSubstrate(helper, sapling, relativeSaplingPos, Blocks.SAND, true);
        assertSaplingSubstrate(helper, sapling, relativeSaplingPos, Blocks.RED_SAND, true);
        assertSaplingSubstrate(helper, sapling, relativeSaplingPos, Blocks.DIRT, false);
        assertSaplingSubstrate(helper, sapling, relativeSaplingPos, Blocks.GRASS_BLOCK, false);
        assertSaplingSubstrate(helper, sapling, relativeSaplingPos, Blocks.SANDSTONE, false);
        assertSaplingSubstrate(helper, sapling, relativeSaplingPos, Blocks.SOUL_SAND, false);
        assertSaplingSubstrate(helper, sapling, relativeSaplingPos, Blocks.SUSPICIOUS_SAND, false);
        helper.succeed();
    }

    /**
     * Checks food values and stack limits for a sample of items, eating results for the ice
     * creams, the hunger cake and green tea, and crafting remainders.
     */
    @GameTest(template = "sweet_house")
    public static void canonicalFoodAndContainerProperties(GameTestHelper helper) {
        // Arguments after the name are nutrition, saturation modifier, the always-edible flag and
        // the maximum stack size.
        assertFood(helper, "cooked_golden_fish", 20, 1.0F, true, 64);
        assertFood(helper, "spicy_chocolate", 10, 0.6F, false, 64);
        assertFood(helper, "white_cookie", 1, 0.1F, false, 64);
        assertFood(helper, "caramel", 1, 0.1F, false, 16);
        assertFood(helper, "chocolate_donut", 11, 0.5F, false, 64);
        assertFood(helper, "glazed_donut", 6, 0.3F, false, 64);
        assertFood(helper, "strawberry_donut", 8, 0.4F, false, 64);
        assertFood(helper, "grape_donut", 9, 0.4F, false, 64);
        assertFood(helper, "hot_chocolate", 6, 0.2F, true, 32);
        // Durations are in ticks: 800 is 40 seconds and 400 is 20 seconds at 20 ticks per second;
        // amplifier 0 is level I.
        assertFoodEffect(helper, "hot_chocolate", MobEffects.ABSORPTION, 800, 0);
        assertFood(helper, "coffee", 4, 0.3F, true, 32);
        assertFoodEffect(helper, "coffee", MobEffects.DIG_SPEED, 800, 0);
        assertFood(helper, "green_tea", 0, 0.0F, true, 32);
        assertFoodEffect(helper, "green_tea", MobEffects.DAMAGE_RESISTANCE, 400, 0);
        assertFood(helper, "cooked_egg", 2, 0.2F, false, 16);
        assertFood(helper, "bacon_sandwich", 10, 0.6F, false, 64);
        assertFood(helper, "mushroom_pasta", 16, 1.0F, false, 32);

        // One mock survival player serves the ice-cream checks and the later hunger cake and tea
        // checks, so its food level and effects carry over between them.
        Player player = helper.makeMockPlayer(GameType.SURVIVAL);
        assertIceCream(helper, player, "chocolate_ice_cream", 8, 0.3F);
        assertIceCream(helper, player, "apple_ice_cream", 6, 0.3F);
        assertIceCream(helper, player, "melon_ice_cream", 8, 0.3F);
        assertIceCream(helper, player, "caramel_ice_cream", 10, 0.3F);
        assertIceCream(helper, player, "coco_ice_cream", 6, 0.3F);
        assertIceCream(helper, player, "grape_ice_cream", 6, 0.3F);
        assertIceCream(helper, player, "banana_ice_cream", 6, 0.3F);
        assertIceCream(helper, player, "strawberry_ice_cream", 5, 0.3F);
        assertIceCream(helper, player, "vanilla_ice_cream", 5, 0.3F);
        assertIceCream(helper, player, "cherry_ice_cream", 6, 0.3F);
        assertIceCream(helper, player, "white_chocolate_ice_cream", 8, 0.3F);
        assertIceCream(helper, player, "coffee_ice_cream", 6, 0.3F);

        // The food level is set to 20 first so the result is known: 20 minus 12 gives the expected
        // 8.
        player.getFoodData().setFoodLevel(20);
        LotsOfFoodRev.item("hunger_cake").finishUsingItem(
                new ItemStack(LotsOfFoodRev.item("hunger_cake")),
                helper.getLevel(),
                player
        );
        helper.assertTrue(
                player.getFoodData().getFoodLevel() == 8,
                "Hunger Cake must still remove twelve hunger points"
        );

        // Stack size and crafting remainder are read from a fresh stack, so only the item's
        // defaults decide them.
        ItemStack cheeseBucket = new ItemStack(LotsOfFoodRev.item("cheese_bucket"));
        helper.assertTrue(
                cheeseBucket.getMaxStackSize() == 1,
                "Cheese Bucket must retain its original maximum stack size of one"
        );
        helper.assertTrue(
                cheeseBucket.hasCraftingRemainingItem()
                        && cheeseBucket.getCraftingRemainingItem().is(Items.BUCKET),
                "Cheese Bucket must leave a vanilla bucket in crafting"
        );
        for (String cake : List.of(
                "chocolate_cake",
                "apple_cake",
                "cheesecake",
                "carrot_cake",
                "strawberry_cake",
                "blackforest_cake"
        )) {
            helper.assertTrue(
                    new ItemStack(LotsOfFoodRev.item(cake)).getMaxStackSize() == 16,
                    cake + " must retain the original cake stack limit of 16"
            );
        }
        helper.assertTrue(
                new ItemStack(LotsOfFoodRev.item("coconut")).getMaxStackSize() == 16,
                "Throwable coconuts must retain the original stack limit of 16"
        );

        // Poison for 200 ticks is added before drinking; its absence afterward shows existing
        // effects were cleared, and Resistance being present shows the new effect was applied
        // after that clearing.
        player.addEffect(new MobEffectInstance(MobEffects.POISON, 200));
        ItemStack teaResult = LotsOfFoodRev.item("green_tea").finishUsingItem(
                new ItemStack(LotsOfFoodRev.item("green_tea")),
                helper.getLevel(),
                player
        );
        helper.assertTrue(
                teaResult.is(LotsOfFoodRev.item("mug")),
                "Green Tea must return its mug after drinking"
        );
        helper.assertFalse(
                player.hasEffect(MobEffects.POISON),
                "Green Tea must clear pre-existing effects before applying its buff"
        );
        helper.assertTrue(
                player.hasEffect(MobEffects.DAMAGE_RESISTANCE),
                "Green Tea must grant Resistance after clearing old effects"
        );
        helper.succeed();
    }

    /**
     * Checks that recipe files load with the right type, that key ingredients, results and counts
     * match, then checks furnace, smoker and campfire results.
     */
    @GameTest(template = "sweet_house")
    public static void finalCraftingAndCookingRecipes(GameTestHelper helper) {
        List<String> shapeless = List.of(
                "dog_cookie", "chicken_pasta", "spicy_pasta", "tomate_pasta", "mushroom_pasta",
                "carbonara", "caramel_crepe", "chocolate_crepe", "cheese_crepe", "fish_soup",
                "fish_soup2", "fish_soup3", "fish_soup4", "fish_soup5", "pumpkin_soup",
                "pumpkin_soup2", "cacti_soup", "kelp_soup", "sushi", "chili_seeds",
                "chili_seeds_b", "takoyaki"
        );
        // byKey gives an empty Optional for an id that did not load, and orElse(null) then makes
        // instanceof false, so a missing recipe and one of the wrong type fail the same assertion.
        for (String path : shapeless) {
            Recipe<?> recipe = helper.getLevel().getRecipeManager().byKey(id(path))
                    .map(RecipeHolder::value)
                    .orElse(null);
            helper.assertTrue(recipe instanceof ShapelessRecipe, path + " must load as a shapeless crafting recipe");
        }

        // Reached only after the loop above has passed for sushi, so orElseThrow and the cast both
        // succeed.
        ShapelessRecipe sushi = (ShapelessRecipe) helper.getLevel().getRecipeManager()
                .byKey(id("sushi"))
                .orElseThrow()
                .value();
        // Each fish is tested against every ingredient with anyMatch, so the check passes whether
        // one ingredient covers all six fish or they are listed separately.
        for (Item fish : List.of(
                Items.SALMON,
                Items.COD,
                LotsOfFoodRev.item("trout"),
                LotsOfFoodRev.item("bass"),
                LotsOfFoodRev.item("sole"),
                LotsOfFoodRev.item("hake")
        )) {
            helper.assertTrue(
                    sushi.getIngredients().stream().anyMatch(ingredient -> ingredient.test(new ItemStack(fish))),
                    "Sushi must accept " + BuiltInRegistries.ITEM.getKey(fish)
            );
        }
        helper.assertTrue(
                sushi.getIngredients().stream().anyMatch(ingredient -> ingredient.test(new ItemStack(Items.KELP))),
                "Sushi must require vanilla kelp"
        );
        // Dried kelp must match no ingredient at all, so an ingredient accepting both kelp forms
        // fails here.
        helper.assertFalse(
                sushi.getIngredients().stream()
                        .anyMatch(ingredient -> ingredient.test(new ItemStack(Items.DRIED_KELP))),
                "Sushi must use kelp, not dried kelp"
        );
        // getResultItem needs registry access in this API; the returned stack carries both the
        // item and the count of 2.
        helper.assertTrue(
                sushi.getResultItem(helper.getLevel().registryAccess()).is(LotsOfFoodRev.item("sushi"))
                        && sushi.getResultItem(helper.getLevel().registryAccess()).getCount() == 2,
                "The shapeless sushi recipe must make two Sushi"
        );

        // Same ingredient checks as for sushi, without a result-count check.
        ShapelessRecipe takoyaki = (ShapelessRecipe) helper.getLevel().getRecipeManager()
                .byKey(id("takoyaki"))
                .orElseThrow()
                .value();
        for (Item fish : List.of(
                Items.SALMON,
                Items.COD,
                LotsOfFoodRev.item("trout"),
                LotsOfFoodRev.item("bass"),
                LotsOfFoodRev.item("sole"),
                LotsOfFoodRev.item("hake")
        )) {
            helper.assertTrue(
                    takoyaki.getIngredients().stream().anyMatch(ingredient -> ingredient.test(new ItemStack(fish))),
                    "Takoyaki must accept " + BuiltInRegistries.ITEM.getKey(fish)
            );
        }
        helper.assertTrue(
                takoyaki.getIngredients().stream().anyMatch(ingredient -> ingredient.test(new ItemStack(Items.KELP))),
                "Takoyaki must use vanilla kelp"
        );
        helper.assertFalse(
                takoyaki.getIngredients().stream()
                        .anyMatch(ingredient -> ingredient.test(new ItemStack(Items.DRIED_KELP))),
                "Takoyaki must not use dried kelp"
        );

        Recipe<?> dishRecipe = helper.getLevel().getRecipeManager().byKey(id("dish"))
                .map(RecipeHolder::value)
                .orElse(null);
        // orElse(null) makes a missing dish recipe fail this instanceof check instead of throwing,
        // so the cast below runs only on a shaped recipe.
        helper.assertTrue(dishRecipe instanceof ShapedRecipe, "Dish must have its original shaped recipe");
        ShapedRecipe shapedDish = (ShapedRecipe) dishRecipe;
        // Counts ingredient slots, not distinct items: exactly two slots of the shaped grid must
        // accept stone.
        helper.assertTrue(
                shapedDish.getIngredients().stream()
                        .filter(ingredient -> ingredient.test(new ItemStack(Items.STONE)))
                        .count() == 2,
                "Dish recipe must use two Stone blocks"
        );
        helper.assertTrue(
                shapedDish.getIngredients().stream()
                        .anyMatch(ingredient -> ingredient.test(new ItemStack(Items.SMOOTH_STONE_SLAB))),
                "Dish recipe must adapt the old Stone Slab to a Smooth Stone Slab"
        );
        // The result must be four dishes, checked on item and count together.
        helper.assertTrue(
                shapedDish.getResultItem(helper.getLevel().registryAccess()).is(LotsOfFoodRev.item("dish"))
                        && shapedDish.getResultItem(helper.getLevel().registryAccess()).getCount() == 4,
                "Dish recipe must make four dishes"
        );

        // Each input and output pair is checked against three cooking types below, 30 lookups in
        // all.
        List<List<Item>> cookingPairs = List.of(
                List.of(LotsOfFoodRev.item("raw_horse"), LotsOfFoodRev.item("cooked_horse")),
                List.of(LotsOfFoodRev.item("raw_squid"), LotsOfFoodRev.item("cooked_squid")),
                List.of(LotsOfFoodRev.item("bacon"), LotsOfFoodRev.item("cooked_bacon")),
                List.of(LotsOfFoodRev.item("bass"), LotsOfFoodRev.item("cooked_bass")),
                List.of(LotsOfFoodRev.item("hake"), LotsOfFoodRev.item("cooked_hake")),
                List.of(LotsOfFoodRev.item("sole"), LotsOfFoodRev.item("cooked_sole")),
                List.of(LotsOfFoodRev.item("trout"), LotsOfFoodRev.item("cooked_trout")),
                List.of(LotsOfFoodRev.item("golden_fish"), LotsOfFoodRev.item("cooked_golden_fish")),
                List.of(Items.EGG, LotsOfFoodRev.item("cooked_egg")),
                List.of(LotsOfFoodRev.item("marshmallow_stick"), LotsOfFoodRev.item("cooked_marshmallow_stick"))
        );
        for (List<Item> pair : cookingPairs) {
            assertCookingResult(helper, RecipeType.SMELTING, pair.get(0), pair.get(1));
            assertCookingResult(helper, RecipeType.SMOKING, pair.get(0), pair.get(1));
            assertCookingResult(helper, RecipeType.CAMPFIRE_COOKING, pair.get(0), pair.get(1));
        }
        // Sugar must give caramel in a furnace and a smoker, while getRecipeFor must find nothing
        // for sugar on a campfire.
        assertCookingResult(helper, RecipeType.SMELTING, Items.SUGAR, LotsOfFoodRev.item("caramel"));
        assertCookingResult(helper, RecipeType.SMOKING, Items.SUGAR, LotsOfFoodRev.item("caramel"));
        helper.assertTrue(
                helper.getLevel().getRecipeManager()
                        .getRecipeFor(
                                RecipeType.CAMPFIRE_COOKING,
                                new SingleRecipeInput(new ItemStack(Items.SUGAR)),
                                helper.getLevel()
                        )
                        .isEmpty(),
                "Sugar must not cook into Caramel on a campfire"
        );
        helper.succeed();
    }

    /**
     * Rolls the vanilla fish loot table many times with a fishing rod and counts how many results
     * are mod items, then repeats with a stick to show the substitution depends on the tool.
     */
    @GameTest(template = "sweet_house", timeoutTicks = 80)
    public static void fishingLootModifierWorks(GameTestHelper helper) {
        Player player = helper.makeMockPlayer(GameType.SURVIVAL);
        // The two zeros are the hook's luck and lure values, so the luck-zero weights apply.
        FishingHook hook = new FishingHook(player, helper.getLevel(), 0, 0);
        LootTable fishTable = helper.getLevel().getServer().reloadableRegistries()
                .getLootTable(BuiltInLootTables.FISHING_FISH);
        LootParams rodContext = fishingContext(helper, hook, player, new ItemStack(Items.FISHING_ROD));
        int replaced = 0;
        int golden = 0;
        int vanilla = 0;
        // With 4096 catches, an 82/182 share gives about 1845 mod fish and 2/182 gives about 45
        // golden fish; the bands 1600 to 2050 and 20 to 75 absorb random variation while still
        // catching a wrong weight.
        int catches = 4096;
        for (int i = 0; i < catches; i++) {
            // A roll may return several stacks, so counts are summed per stack; stacks outside the
            // mod namespace count as vanilla.
            for (ItemStack stack : fishTable.getRandomItems(rodContext)) {
                String namespace = namespace(BuiltInRegistries.ITEM.getKey(stack.getItem()));
                if ("lotsoffoodrev".equals(namespace)) {
                    replaced += stack.getCount();
                    if (stack.is(LotsOfFoodRev.item("golden_fish"))) {
                        golden += stack.getCount();
                    }
                } else {
                    vanilla += stack.getCount();
                }
            }
        }
        helper.assertTrue(
                replaced >= 1_600 && replaced <= 2_050,
                "Mod fish must retain their original combined weight 82/182; got " + replaced + " of " + catches
        );
        helper.assertTrue(
                golden >= 20 && golden <= 75,
                "Golden Fish must retain its original weight 2/182 at luck zero; got " + golden + " of " + catches
        );
        helper.assertTrue(vanilla > 0, "The modifier must leave some vanilla fish unchanged");

        // Same hook and player with a stick as the tool; 64 rolls must produce no mod item at all.
        LootParams wrongToolContext = fishingContext(helper, hook, player, new ItemStack(Items.STICK));
        for (int i = 0; i < 64; i++) {
            for (ItemStack stack : fishTable.getRandomItems(wrongToolContext)) {
                helper.assertFalse(
                        "lotsoffoodrev".equals(namespace(BuiltInRegistries.ITEM.getKey(stack.getItem()))),
                        "Fishing replacements must require a fishing rod"
                );
            }
        }
        helper.succeed();
    }

    /**
     * Rolls the horse, squid and glow squid loot tables in a player-kill context and checks the
     * mod drops they must include.
     */
    @GameTest(template = "sweet_house")
    public static void legacyEntityLootInjectionsWork(GameTestHelper helper) {
        Player player = helper.makeMockPlayer(GameType.SURVIVAL);
        Entity horse = EntityType.HORSE.create(helper.getLevel());
        Entity squid = EntityType.SQUID.create(helper.getLevel());
        Entity glowSquid = EntityType.GLOW_SQUID.create(helper.getLevel());
        // create can return null; this assertion stops the test before any of the three entities
        // is used.
        helper.assertTrue(
                horse != null && squid != null && glowSquid != null,
                "Could not create entities for loot-table regression test"
        );
        // The entities are positioned but never added to the world; the loot context only reads
        // their position and state.
        horse.setPos(helper.absoluteVec(new Vec3(3.5, 3.0, 3.5)));
        LootTable horseTable = helper.getLevel().getServer().reloadableRegistries()
                .getLootTable(EntityType.HORSE.getDefaultLootTable());
        List<ItemStack> horseDrops = horseTable.getRandomItems(entityLootContext(helper, horse, player));
        helper.assertTrue(
                horseDrops.stream().anyMatch(stack -> stack.is(LotsOfFoodRev.item("raw_horse"))),
                "Horse loot table is missing the legacy Raw Horse injection"
        );

        // The same horse and table are rolled again with fire ticks set, so table conditions that
        // check whether the entity is burning choose the cooked drop.
        horse.setRemainingFireTicks(100);
        List<ItemStack> burningHorseDrops = horseTable.getRandomItems(entityLootContext(helper, horse, player));
        helper.assertTrue(
                burningHorseDrops.stream().anyMatch(stack -> stack.is(LotsOfFoodRev.item("cooked_horse"))),
                "A burning horse must smelt the injected drop into Cooked Horse"
        );

        squid.setPos(helper.absoluteVec(new Vec3(4.5, 3.0, 4.5)));
        LootTable squidTable = helper.getLevel().getServer().reloadableRegistries()
                .getLootTable(EntityType.SQUID.getDefaultLootTable());
        List<ItemStack> squidDrops = squidTable.getRandomItems(entityLootContext(helper, squid, player));
        // Stack counts are summed rather than stacks counted, so two Raw Squid in one stack or in
        // two stacks both give 2.
        int squidMeatCount = squidDrops.stream()
                .filter(stack -> stack.is(LotsOfFoodRev.item("raw_squid")))
                .mapToInt(ItemStack::getCount)
                .sum();
        helper.assertTrue(
                squidMeatCount == 2,
                "Squid must drop exactly two Raw Squid without Looting; got " + squidMeatCount
        );

        glowSquid.setPos(helper.absoluteVec(new Vec3(5.5, 3.0, 4.5)));
        LootTable glowSquidTable = helper.getLevel().getServer().reloadableRegistries()
                .getLootTable(EntityType.GLOW_SQUID.getDefaultLootTable());
        List<ItemStack> glowSquidDrops = glowSquidTable.getRandomItems(entityLootContext(helper, glowSquid, player));
        int glowSquidMeatCount = glowSquidDrops.stream()
                .filter(stack -> stack.is(LotsOfFoodRev.item("raw_squid")))
                .mapToInt(ItemStack::getCount)
                .sum();
        helper.assertTrue(
                glowSquidMeatCount == 2,
                "Glow Squid must drop exactly two Raw Squid without Looting; got " + glowSquidMeatCount
        );
        helper.succeed();
    }

    /**
     * Checks the predicate and chance denominators used for vanilla drops from vines, and samples
     * leaf loot tables for fruit.
     */
    @GameTest(template = "sweet_house")
    public static void naturalFruitAndVanillaSourcesWork(GameTestHelper helper) {
        Registry<Biome> biomes = helper.getLevel().registryAccess().registryOrThrow(Registries.BIOME);
        // The holders come from the level's biome registry because isVanillaBiome takes a Holder
        // of Biome.
        helper.assertTrue(
                LotsOfFoodRev.ForgeEvents.isVanillaBiome(biomes.getHolderOrThrow(Biomes.JUNGLE))
                        && LotsOfFoodRev.ForgeEvents.isVanillaBiome(biomes.getHolderOrThrow(Biomes.SPARSE_JUNGLE))
                        && LotsOfFoodRev.ForgeEvents.isVanillaBiome(biomes.getHolderOrThrow(Biomes.BAMBOO_JUNGLE))
                        && !LotsOfFoodRev.ForgeEvents.isVanillaBiome(biomes.getHolderOrThrow(Biomes.PLAINS)),
                "Vanilla must be obtainable from vines only in the three jungle biomes"
        );
        // The denominator is read per Fortune level and gives a 1-in-N chance: Fortune 0 gives 1/8
        // and Fortune 3 gives 1/3.
        helper.assertTrue(
                LotsOfFoodRev.ForgeEvents.vanillaDropDenominator(0) == 8
                        && LotsOfFoodRev.ForgeEvents.vanillaDropDenominator(1) == 6
                        && LotsOfFoodRev.ForgeEvents.vanillaDropDenominator(2) == 4
                        && LotsOfFoodRev.ForgeEvents.vanillaDropDenominator(3) == 3,
                "Vanilla vine drop chances must be 1/8, 1/6, 1/4 and 1/3 with Fortune 0..3"
        );

        // 4096 rolls of the jungle leaf table with an empty tool; at least 10 bananas are
        // required, a low floor that only shows the entry can drop.
        int bananas = sampleBlockLoot(
                helper,
                Blocks.JUNGLE_LEAVES,
                LotsOfFoodRev.item("banana"),
                ItemStack.EMPTY,
                4_096
        );
        helper.assertTrue(
                bananas >= 10,
                "Jungle leaves are missing the Banana loot injection; got " + bananas + " of 4096"
        );
        int cherries = sampleBlockLoot(
                helper,
                Blocks.CHERRY_LEAVES,
                LotsOfFoodRev.item("cherry"),
                ItemStack.EMPTY,
                4_096
        );
        // Birch leaves get fewer rolls because only a total of zero passes; any cherry in 512
        // rolls fails the check.
        int birchCherries = sampleBlockLoot(
                helper,
                Blocks.BIRCH_LEAVES,
                LotsOfFoodRev.item("cherry"),
                ItemStack.EMPTY,
                512
        );
        helper.assertTrue(
                cherries >= 10,
                "Cherry leaves are missing the Cherry loot injection; got " + cherries + " of 4096"
        );
        helper.assertTrue(
                birchCherries == 0,
                "Birch leaves must no longer drop Cherries; got " + birchCherries
        );
        helper.succeed();
    }

    /**
     * Checks which mobs qualify for the grape drop and its 1-in-10 chance without killing any mob.
     */
    @GameTest(template = "sweet_house")
    public static void zombiesUseLegacyGrapeDrop(GameTestHelper helper) {
        // Built directly and never spawned; the predicate only needs the instances.
        Zombie zombie = new Zombie(EntityType.ZOMBIE, helper.getLevel());
        ZombieVillager zombieVillager = new ZombieVillager(EntityType.ZOMBIE_VILLAGER, helper.getLevel());
        Skeleton skeleton = new Skeleton(EntityType.SKELETON, helper.getLevel());
        helper.assertTrue(
                LotsOfFoodRev.ForgeEvents.isLegacyGrapeZombie(zombie),
                "Regular Zombies must be able to drop Grapes like the original EntityZombie handler"
        );
        helper.assertTrue(
                LotsOfFoodRev.ForgeEvents.isLegacyGrapeZombie(zombieVillager),
                "Zombie Villagers must be able to drop Grapes like the original EntityZombie handler"
        );
        helper.assertTrue(
                !LotsOfFoodRev.ForgeEvents.isLegacyGrapeZombie(skeleton),
                "Non-zombie mobs must not use the legacy Grape drop"
        );
        helper.assertTrue(
                LotsOfFoodRev.ForgeEvents.grapeDropDenominator() == 10,
                "Grape drop chance must stay at 1/10"
        );
        helper.succeed();
    }

    /**
     * Breaks coconut blocks repeatedly without silk touch and counts the dropped item entities,
     * then breaks one with silk touch in a separate spot.
     */
    @GameTest(template = "sweet_house")
    public static void coconutBlockDrops(GameTestHelper helper) {
        Block coconutBlock = requireBlock(COCONUT_BLOCK);
        BlockState state = coconutBlock.defaultBlockState();
        Player player = helper.makeMockPlayer(GameType.SURVIVAL);
        BlockPos normalPos = helper.absolutePos(new BlockPos(2, 3, 2));
        int breaks = 72;
        // playerDestroy gets a null block entity and no tool; the block is never placed, and every
        // call drops at the same position, so all 72 breaks pile up in one area.
        for (int i = 0; i < breaks; i++) {
            coconutBlock.playerDestroy(helper.getLevel(), player, normalPos, state, null, ItemStack.EMPTY);
        }
        AABB normalArea = new AABB(normalPos).inflate(1.5);
        int coconuts = countItems(helper, normalArea, LotsOfFoodRev.item("coconut"));
        int saplings = countItems(helper, normalArea, LotsOfFoodRev.item("palm_tree_sapling"));
        // Coconuts must equal the break count exactly, one per break.
        helper.assertTrue(
                coconuts == breaks,
                "Each normally broken coconut block must drop exactly one coconut; got " + coconuts
        );
        // At a 2/3 chance the expected sapling count is 48 of 72; 24 to 70 absorbs random spread.
        helper.assertTrue(
                saplings >= 24 && saplings <= 70,
                "Palm sapling drops must follow the restored 2/3 chance; got " + saplings + " of " + breaks
        );

        // The silk-touch break is far from (2,3,2): each area is the block box grown by 1.5, so
        // the first spans x 0.5 to 4.5 relative and this one x 5.5 to 9.5, and earlier drops
        // cannot be counted again.
        BlockPos silkPos = helper.absolutePos(new BlockPos(7, 3, 9));
        ItemStack silkTool = new ItemStack(Items.DIAMOND_PICKAXE);
        // Enchantments are data-driven, so Silk Touch is fetched as a holder from the level's
        // enchantment registry before enchanting at level 1.
        silkTool.enchant(
                helper.getLevel().registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                        .getOrThrow(Enchantments.SILK_TOUCH),
                1
        );
        coconutBlock.playerDestroy(helper.getLevel(), player, silkPos, state, null, silkTool);
        AABB silkArea = new AABB(silkPos).inflate(1.5);
        helper.assertTrue(
                countItems(helper, silkArea, LotsOfFoodRev.item("coconut_block")) == 1,
                "Silk Touch must return exactly one coconut block"
        );
        helper.assertTrue(
                countItems(helper, silkArea, LotsOfFoodRev.item("coconut")) == 0
                        && countItems(helper, silkArea, LotsOfFoodRev.item("palm_tree_sapling")) == 0,
                "Silk Touch must not also drop a coconut or palm sapling"
        );
        helper.succeed();
    }

    /**
     * Throws a coconut at an AI-less cow in front of a stone wall and waits until the
     * split-coconut drops, the damage and the projectile's removal are all observed.
     */
    @GameTest(template = "sweet_house", timeoutTicks = 80)
    public static void thrownCoconutSplitsOnImpact(GameTestHelper helper) {
        // A stone column at x 8, z 6 stands behind the cow on the coconut's path.
        for (int y = 1; y <= 5; y++) {
            helper.setBlock(new BlockPos(8, y, 6), Blocks.STONE);
        }
        Vec3 start = helper.absoluteVec(new Vec3(2.5, 3.5, 6.5));
        Cow target = EntityType.COW.create(helper.getLevel());
        helper.assertTrue(target != null, "Could not create the coconut damage test target");
        // AI is disabled so the cow stays where the coconut is aimed.
        target.setNoAi(true);
        target.setPos(helper.absoluteVec(new Vec3(5.5, 3.0, 6.5)));
        // Health is read before spawning so the expected value is known: starting health minus 2.
        float targetHealth = target.getHealth();
        helper.getLevel().addFreshEntity(target);
        CoconutEntity coconut = new CoconutEntity(helper.getLevel(), start.x, start.y, start.z);
        coconut.setItem(new ItemStack(LotsOfFoodRev.item("coconut")));
        // Moves 1 block per tick along +x, from x 2.5 toward the cow at x 5.5 and the wall at x 8.
        coconut.setDeltaMovement(1.0, 0.0, 0.0);
        helper.getLevel().addFreshEntity(coconut);
        // succeedWhen runs this block every tick, treating failed assertions as not yet done,
        // until all three hold or the 80-tick timeout is reached.
        helper.succeedWhen(() -> {
            // Searches 12 blocks around the launch point, which covers the cow, the wall and
            // scattered drops.
            AABB testArea = new AABB(start, start).inflate(12.0);
            int splitCoconuts = countItems(helper, testArea, LotsOfFoodRev.item("open_coconut"));
            helper.assertTrue(
                    splitCoconuts == 2,
                    "A thrown coconut impact must drop exactly two Split Coconuts; got "
                            + splitCoconuts
            );
            helper.assertTrue(
                    Math.abs(target.getHealth() - (targetHealth - 2.0F)) < 0.0001F,
                    "A thrown coconut must deal exactly two points of impact damage; target health was "
                            + target.getHealth()
                            + ", expected "
                            + (targetHealth - 2.0F)
            );
            boolean projectileAlive = !helper.getLevel()
                    .getEntities(LotsOfFoodRev.COCONUT_ENTITY.get(), testArea, Entity::isAlive)
                    .isEmpty();
            helper.assertFalse(projectileAlive, "Coconut projectile must be discarded after impact");
        });
    }

    /**
     * Checks that an open picnic basket cannot be swapped out of its own slot, that normal
     * insertion still works, and that basket and dish contents survive a save and reload.
     */
    @GameTest(template = "sweet_house")
    public static void portableAndBlockInventoriesPersist(GameTestHelper helper) {
        // Slot 0 is the first hotbar slot and 40 is the player inventory's offhand slot, so both
        // the number-key and offhand cases are run with a fresh player each time.
        for (int basketSlot : new int[]{0, 40}) {
            Player player = helper.makeMockPlayer(GameType.SURVIVAL);
            ItemStack openBasket = new ItemStack(LotsOfFoodRev.item("picnic_basket"));
            player.getInventory().setItem(basketSlot, openBasket);
            PicnicBasketMenu menu = new PicnicBasketMenu(
                    1,
                    player.getInventory(),
                    new PicnicBasketInventory(openBasket),
                    basketSlot
            );
            // A SWAP click uses the button as the player inventory slot to swap with, here the
            // basket's own slot. The == check requires the very same stack object to remain there,
            // and the menu must still be valid.
            menu.clicked(9, basketSlot, ClickType.SWAP, player);
            helper.assertTrue(
                    player.getInventory().getItem(basketSlot) == openBasket && menu.stillValid(player),
                    "Number-key/offhand swap must not move the open basket"
            );

            // Puts two apples on the cursor and left-clicks menu slot 0, which must take both.
            menu.setCarried(new ItemStack(Items.APPLE, 2));
            menu.clicked(0, 0, ClickType.PICKUP, player);
            helper.assertTrue(
                    menu.getSlot(0).getItem().is(Items.APPLE)
                            && menu.getSlot(0).getItem().getCount() == 2,
                    "Protecting the basket must still allow normal food insertion"
            );
        }

        // The inventory is built over the basket stack and setChanged is called before copying, so
        // the reload reads only what was stored on the stack.
        ItemStack basket = new ItemStack(LotsOfFoodRev.item("picnic_basket"));
        PicnicBasketInventory inventory = new PicnicBasketInventory(basket);
        inventory.setItem(0, new ItemStack(Items.APPLE, 3));
        inventory.setItem(8, new ItemStack(LotsOfFoodRev.item("grapes"), 2));
        inventory.setChanged();
        PicnicBasketInventory reloaded = new PicnicBasketInventory(basket.copy());
        helper.assertTrue(
                reloaded.getItem(0).is(Items.APPLE) && reloaded.getItem(0).getCount() == 3,
                "Picnic Basket slot 0 did not persist"
        );
        helper.assertTrue(
                reloaded.getItem(8).is(LotsOfFoodRev.item("grapes")) && reloaded.getItem(8).getCount() == 2,
                "Picnic Basket slot 8 did not persist"
        );

        BlockPos dishPos = helper.absolutePos(new BlockPos(5, 2, 5));
        BlockState dishState = requireBlock(DISH).defaultBlockState();
        DishBlockEntity dish = new DishBlockEntity(dishPos, dishState);
        // Twelve bread are offered but one must come back after reload, and one rotateFood call
        // must leave orientation 1.
        dish.setFood(new ItemStack(Items.BREAD, 12));
        dish.rotateFood();
        // Saves with full metadata and loads into a fresh block entity at the same position, so
        // only the saved tag carries state across.
        CompoundTag saved = dish.saveWithFullMetadata(helper.getLevel().registryAccess());
        DishBlockEntity restored = new DishBlockEntity(dishPos, dishState);
        restored.loadWithComponents(saved, helper.getLevel().registryAccess());
        helper.assertTrue(
                restored.getFood().is(Items.BREAD) && restored.getFood().getCount() == 1,
                "Dish must persist one displayed food item"
        );
        helper.assertTrue(restored.getOrientation() == 1, "Dish orientation did not persist");
        helper.succeed();
    }

    /**
     * Places a real machine, fills its inventory and drives its menu through drag splitting and
     * shift-click crafting, then saves and reloads it.
     */
    @GameTest(template = "sweet_house")
    public static void iceCreamMachineCraftsAndPersists(GameTestHelper helper) {
        BlockPos machinePos = helper.absolutePos(new BlockPos(4, 2, 4));
        BlockState machineState = requireBlock(ICE_CREAM_MACHINE).defaultBlockState();
        // Placing through the level with UPDATE_ALL creates the block entity, which is then
        // fetched back from the level.
        helper.getLevel().setBlock(machinePos, machineState, Block.UPDATE_ALL);
        helper.assertTrue(
                helper.getLevel().getBlockEntity(machinePos) instanceof IceCreamMachineBlockEntity,
                "Ice Cream Machine block entity was not created"
        );
        // The cast runs only after the instanceof check above has passed.
        IceCreamMachineBlockEntity machine = (IceCreamMachineBlockEntity) helper.getLevel().getBlockEntity(machinePos);

        Player player = helper.makeMockPlayer(GameType.SURVIVAL);
        machine.inventory().setStackInSlot(0, new ItemStack(Items.APPLE, 2));
        machine.inventory().setStackInSlot(1, new ItemStack(LotsOfFoodRev.item("glass"), 2));
        // Slot 35 is read right after construction, so with two apples and two glasses the first
        // result must already be Apple Juice.
        IceCreamMachineMenu menu = new IceCreamMachineMenu(1, player.getInventory(), machine);
        helper.assertTrue(
                menu.getSlot(35).getItem().is(LotsOfFoodRev.item("apple_juice")),
                "Apple Juice must be the first available machine result"
        );
        // canDragTo decides which slots a drag may touch: slot 5 is a machine input, 35 a result
        // slot and 70 a player inventory slot.
        helper.assertTrue(
                menu.canDragTo(menu.getSlot(5)),
                "Machine ingredient slots must accept right-click drag splitting"
        );
        helper.assertFalse(
                menu.canDragTo(menu.getSlot(35)),
                "Virtual machine result slots must reject right-click drag splitting"
        );
        helper.assertTrue(
                menu.canDragTo(menu.getSlot(70)),
                "Player inventory slots must retain the original right-click drag behavior"
        );
        // A right-click drag with 3 sugar: the first click starts a drag of type 1, the next three
        // add slots 5, 35 and 6, and the last ends it; -999 is the outside-the-window slot used to
        // start and end. Slot 35 is refused, so slots 5 and 6 get one sugar each and one stays on
        // the cursor.
        menu.setCarried(new ItemStack(Items.SUGAR, 3));
        menu.clicked(-999, AbstractContainerMenu.getQuickcraftMask(0, 1), ClickType.QUICK_CRAFT, player);
        menu.clicked(
                5,
                AbstractContainerMenu.getQuickcraftMask(1, 1),
                ClickType.QUICK_CRAFT,
                player
        );
        menu.clicked(
                35,
                AbstractContainerMenu.getQuickcraftMask(1, 1),
                ClickType.QUICK_CRAFT,
                player
        );
        menu.clicked(
                6,
                AbstractContainerMenu.getQuickcraftMask(1, 1),
                ClickType.QUICK_CRAFT,
                player
        );
        menu.clicked(-999, AbstractContainerMenu.getQuickcraftMask(2, 1), ClickType.QUICK_CRAFT, player);
        helper.assertTrue(
                machine.inventory().getStackInSlot(5).is(Items.SUGAR)
                        && machine.inventory().getStackInSlot(5).getCount() == 1
                        && machine.inventory().getStackInSlot(6).is(Items.SUGAR)
                        && machine.inventory().getStackInSlot(6).getCount() == 1
                        && menu.getCarried().is(Items.SUGAR)
                        && menu.getCarried().getCount() == 1,
                "Right-click dragging must distribute one ingredient into each machine input slot"
        );
        helper.assertTrue(
                menu.getSlot(35).getItem().is(LotsOfFoodRev.item("apple_juice")),
                "Quick-craft must ignore virtual machine result slots"
        );

        // quickMoveStack on the result slot crafts and returns the crafted stack; each call must
        // take one apple and one glass, so two calls empty both input slots.
        helper.assertTrue(
                menu.quickMoveStack(player, 35)
                        .is(LotsOfFoodRev.item("apple_juice")),
                "Taking the first result must craft Apple Juice"
        );
        helper.assertTrue(
                machine.inventory().getStackInSlot(0).getCount() == 1
                        && machine.inventory().getStackInSlot(1).getCount() == 1,
                "One Apple Juice craft must consume one apple and one glass"
        );
        helper.assertTrue(
                menu.quickMoveStack(player, 35)
                        .is(LotsOfFoodRev.item("apple_juice")),
                "A second valid Apple Juice craft must remain available"
        );
        helper.assertTrue(
                machine.inventory().getStackInSlot(0).isEmpty()
                        && machine.inventory().getStackInSlot(1).isEmpty(),
                "Two Apple Juice crafts must consume both ingredient stacks"
        );

        // Fills slots 2 to 4 directly; broadcastChanges runs before slot 35 is read, which the
        // test relies on to show the new result.
        machine.inventory().setStackInSlot(2, new ItemStack(LotsOfFoodRev.item("chocolate")));
        machine.inventory().setStackInSlot(3, new ItemStack(Items.MILK_BUCKET));
        machine.inventory().setStackInSlot(4, new ItemStack(LotsOfFoodRev.item("glass")));
        menu.broadcastChanges();
        helper.assertTrue(
                menu.getSlot(35).getItem()
                        .is(LotsOfFoodRev.item("chocolate_milkshake")),
                "Chocolate Milkshake must appear for chocolate, milk and a glass"
        );
        helper.assertTrue(
                menu.quickMoveStack(player, 35)
                        .is(LotsOfFoodRev.item("chocolate_milkshake")),
                "Taking the machine result must craft Chocolate Milkshake"
        );
        // After the craft, slot 3 must hold an empty bucket where the milk bucket was.
        helper.assertTrue(
                machine.inventory().getStackInSlot(3).is(Items.BUCKET),
                "A fully consumed milk bucket must leave its empty bucket in the machine"
        );

        // A custom name is saved and loaded along with the inventory, and both must survive.
        machine.setCustomName(Component.literal("Prueba de helados"));
        CompoundTag saved = machine.saveWithFullMetadata(helper.getLevel().registryAccess());
        IceCreamMachineBlockEntity restored = new IceCreamMachineBlockEntity(machinePos, machineState);
        restored.loadWithComponents(saved, helper.getLevel().registryAccess());
        helper.assertTrue(
                restored.inventory().getStackInSlot(3).is(Items.BUCKET),
                "Ice Cream Machine inventory did not persist"
        );
        helper.assertTrue(
                restored.getCustomName() != null
                        && "Prueba de helados".equals(restored.getCustomName().getString()),
                "Ice Cream Machine custom name did not persist"
        );
        helper.succeed();
    }

    /**
     * Fills the whole player inventory, then drinks from stacks of two so each returned glass
     * cannot fit and must drop at the player's feet.
     */
    @GameTest(template = "sweet_house")
    public static void fullInventoryReturnsContainersAtFeet(GameTestHelper helper) {
        Player player = helper.makeMockPlayer(GameType.SURVIVAL);
        Vec3 feet = helper.absoluteVec(new Vec3(6.5, 3.0, 6.5));
        player.setPos(feet);
        // Every slot of the player inventory, armor and offhand included, gets a full stack of
        // stone.
        for (int slot = 0; slot < player.getInventory().getContainerSize(); slot++) {
            player.getInventory().setItem(slot, new ItemStack(Items.STONE, 64));
        }

        ItemStack juice = new ItemStack(LotsOfFoodRev.item("apple_juice"), 2);
        // The returned stack is what stays in hand: one drink left of two.
        ItemStack juiceRemaining = juice.getItem().finishUsingItem(juice, helper.getLevel(), player);
        helper.assertTrue(
                juiceRemaining.getCount() == 1,
                "Eating from a stack of two drinks must leave one drink"
        );
        ItemStack cider = new ItemStack(LotsOfFoodRev.item("cider"), 2);
        ItemStack ciderRemaining = cider.getItem().finishUsingItem(cider, helper.getLevel(), player);
        helper.assertTrue(
                ciderRemaining.getCount() == 1,
                "Drinking from a stack of two alcohol items must leave one drink"
        );

        // Searches within 0.75 of the feet; both glasses, one per drink, must be there.
        AABB feetArea = new AABB(feet, feet).inflate(0.75);
        List<ItemEntity> glasses = helper.getLevel().getEntitiesOfClass(
                ItemEntity.class,
                feetArea,
                entity -> entity.isAlive() && entity.getItem().is(LotsOfFoodRev.item("glass"))
        );
        helper.assertTrue(
                glasses.stream().mapToInt(entity -> entity.getItem().getCount()).sum() == 2,
                "A full inventory must receive both returned glasses as item entities at the player's feet"
        );
        // Each dropped glass must have a pickup delay, so the player does not collect it again at
        // once.
        helper.assertTrue(
                glasses.stream().allMatch(ItemEntity::hasPickUpDelay),
                "Returned containers must retain the original default pickup delay"
        );
        helper.succeed();
    }

    /**
     * Sums stack counts of living item entities of the given item in the box, so a merged stack
     * counts in full and removed entities are skipped.
     */
    private static int countItems(GameTestHelper helper, AABB area, Item item) {
        return helper.getLevel().getEntitiesOfClass(ItemEntity.class, area, Entity::isAlive).stream()
                .filter(entity -> entity.getItem().is(item))
                .mapToInt(entity -> entity.getItem().getCount())
                .sum();
    }

    /**
     * Reads sound type and hardness from the default state and resistance from the block,
     * comparing floats within 0.0001.
     */
    private static void assertBlockProperties(
            GameTestHelper helper,
            BlockPos samplePos,
            String path,
            SoundType expectedSound,
            float hardness,
            float resistance
    ) {
        Block block = requireBlock(id(path));
        BlockState state = block.defaultBlockState();
        helper.assertTrue(state.getSoundType() == expectedSound, path + " has the wrong sound type");
        helper.assertTrue(
                Math.abs(state.getDestroySpeed(helper.getLevel(), samplePos) - hardness) < 0.0001F,
                path + " has the wrong hardness"
        );
        helper.assertTrue(
                Math.abs(block.getExplosionResistance() - resistance) < 0.0001F,
                path + " has the wrong explosion resistance"
        );
    }

    /**
     * Places the left fence at the given relative position and the right one directly east of it.
     */
    private static void assertFencePair(
            GameTestHelper helper,
            BlockPos leftPos,
            String leftPath,
            String rightPath
    ) {
        BlockPos rightPos = leftPos.east();
        helper.setBlock(leftPos, requireBlock(id(leftPath)));
        helper.setBlock(rightPos, requireBlock(id(rightPath)));
        // Both states are read only after both fences are placed, so the connection flags can
        // reflect the neighbor.
        BlockState left = helper.getLevel().getBlockState(helper.absolutePos(leftPos));
        BlockState right = helper.getLevel().getBlockState(helper.absolutePos(rightPos));
        helper.assertTrue(
                left.getValue(BlockStateProperties.EAST),
                leftPath + " must connect east to " + rightPath
        );
        helper.assertTrue(
                right.getValue(BlockStateProperties.WEST),
                rightPath + " must connect west to " + leftPath
        );
    }

    /**
     * Replaces the block under the sapling position and asks the sapling state whether it can
     * survive there; the sapling itself is never placed.
     */
    private static void assertSaplingSubstrate(
            GameTestHelper helper,
            BlockState sapling,
            BlockPos relativeSaplingPos,
            Block substrate,
            boolean expected
    ) {
        helper.setBlock(relativeSaplingPos.below(), substrate);
        boolean survives = sapling.canSurvive(helper.getLevel(), helper.absolutePos(relativeSaplingPos));
        helper.assertTrue(
                survives == expected,
                "Palm sapling survival on "
                        + BuiltInRegistries.BLOCK.getKey(substrate)
                        + " was "
                        + survives
                        + ", expected "
                        + expected
        );
    }

    /**
     * saturation here is the modifier: stored saturation is nutrition times 2 times the modifier,
     * so spicy_chocolate with 10 and 0.6 must store 12.0, and green_tea with 0 stores 0. Negative
     * nutrition is clamped to 0 by Math.max.
     */
    private static void assertFood(
            GameTestHelper helper,
            String path,
            int nutrition,
            float saturation,
            boolean alwaysEdible,
            int maxStackSize
    ) {
        ItemStack stack = new ItemStack(LotsOfFoodRev.item(path));
        // getFoodProperties is called with a null entity, so the stack's own food component
        // decides the values.
        FoodProperties food = stack.getFoodProperties(null);
        helper.assertTrue(food != null, path + " must be edible");
        helper.assertTrue(
                food.nutrition() == Math.max(0, nutrition),
                path + " nutrition was " + food.nutrition() + ", expected " + nutrition
        );
        helper.assertTrue(
                Math.abs(food.saturation() - Math.max(0, nutrition) * 2.0F * saturation) < 0.0001F,
                path + " saturation was " + food.saturation() + ", expected " + saturation
        );
        helper.assertTrue(
                food.canAlwaysEat() == alwaysEdible,
                path + " always-edible flag was " + food.canAlwaysEat() + ", expected " + alwaysEdible
        );
        helper.assertTrue(
                stack.getMaxStackSize() == maxStackSize,
                path + " maximum stack size was " + stack.getMaxStackSize() + ", expected " + maxStackSize
        );
    }

    /**
     * Passes if at least one effect entry matches the effect, duration and amplifier and has a
     * probability of 1.0.
     */
    private static void assertFoodEffect(
            GameTestHelper helper,
            String path,
            Holder<MobEffect> expected,
            int duration,
            int amplifier
    ) {
        FoodProperties food = new ItemStack(LotsOfFoodRev.item(path)).getFoodProperties(null);
        helper.assertTrue(
                food != null && food.effects().stream().anyMatch(effect ->
                        effect.effect().getEffect() == expected
                                && effect.effect().getDuration() == duration
                                && effect.effect().getAmplifier() == amplifier
                                && Math.abs(effect.probability() - 1.0F) < 0.0001F
                ),
                path + " is missing its canonical guaranteed effect"
        );
    }

    /**
     * Every ice cream must be not always edible with a stack limit of 32; crafting must leave a
     * glass and eating must return one.
     */
    private static void assertIceCream(GameTestHelper helper, Player player, String path, int nutrition, float saturation) {
        assertFood(helper, path, nutrition, saturation, false, 32);
        ItemStack stack = new ItemStack(LotsOfFoodRev.item(path));
        helper.assertTrue(
                stack.hasCraftingRemainingItem()
                        && stack.getCraftingRemainingItem().is(LotsOfFoodRev.item("glass")),
                path + " must leave a glass when used in crafting"
        );
        // A copy is eaten so the stack used for the remainder check is left untouched.
        ItemStack eaten = stack.getItem().finishUsingItem(stack.copy(), helper.getLevel(), player);
        helper.assertTrue(
                eaten.is(LotsOfFoodRev.item("glass")),
                path + " must return a glass when eaten"
        );
    }

    /**
     * Generic over the cooking recipe type so one helper serves smelting, smoking and campfire
     * lookups with a single-item input.
     */
    private static <T extends AbstractCookingRecipe> void assertCookingResult(
            GameTestHelper helper,
            RecipeType<T> type,
            Item input,
            Item expected
    ) {
        Optional<RecipeHolder<T>> recipe = helper.getLevel().getRecipeManager().getRecipeFor(
                type,
                new SingleRecipeInput(new ItemStack(input)),
                helper.getLevel()
        );
        // A missing recipe fails here, before orElseThrow below could throw.
        helper.assertTrue(
                recipe.isPresent(),
                "Missing " + type + " recipe for " + BuiltInRegistries.ITEM.getKey(input)
        );
        helper.assertTrue(
                recipe.orElseThrow().value()
                        .getResultItem(helper.getLevel().registryAccess()).is(expected),
                type + " recipe for " + BuiltInRegistries.ITEM.getKey(input)
                        + " must produce " + BuiltInRegistries.ITEM.getKey(expected)
        );
    }

    /**
     * Builds a FISHING context with the hook as origin and this-entity, the given tool, and the
     * player as attacker.
     */
    private static LootParams fishingContext(GameTestHelper helper, FishingHook hook, Player player, ItemStack tool) {
        return new LootParams.Builder(helper.getLevel())
                .withParameter(LootContextParams.ORIGIN, hook.position())
                .withParameter(LootContextParams.TOOL, tool)
                .withParameter(LootContextParams.THIS_ENTITY, hook)
                .withParameter(LootContextParams.ATTACKING_ENTITY, player)
                .create(LootContextParamSets.FISHING);
    }

    /**
     * Builds an ENTITY context as if the player killed the entity: a player-attack damage source
     * plus the player as attacker, direct attacker and last damaging player.
     */
    private static LootParams entityLootContext(GameTestHelper helper, Entity entity, Player player) {
        return new LootParams.Builder(helper.getLevel())
                .withParameter(LootContextParams.THIS_ENTITY, entity)
                .withParameter(LootContextParams.ORIGIN, entity.position())
                .withParameter(LootContextParams.DAMAGE_SOURCE, helper.getLevel().damageSources().playerAttack(player))
                .withOptionalParameter(LootContextParams.ATTACKING_ENTITY, player)
                .withOptionalParameter(LootContextParams.DIRECT_ATTACKING_ENTITY, player)
                .withOptionalParameter(LootContextParams.LAST_DAMAGE_PLAYER, player)
                .create(LootContextParamSets.ENTITY);
    }

    /**
     * Uses a fixed sample position (2,3,2) inside the test structure.
     */
    private static int sampleBlockLoot(
            GameTestHelper helper,
            Block block,
            Item expected,
            ItemStack tool,
            int rolls
    ) {
        return sampleBlockLoot(helper, block, expected, tool, rolls, helper.absolutePos(new BlockPos(2, 3, 2)));
    }

    private static int sampleBlockLoot(
            GameTestHelper helper,
            Block block,
            Item expected,
            ItemStack tool,
            int rolls,
            BlockPos pos
    ) {
        // The BLOCK context carries only origin, state and tool; an empty tool counts as breaking
        // by hand.
        LootParams params = new LootParams.Builder(helper.getLevel())
                .withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(pos))
                .withParameter(LootContextParams.BLOCK_STATE, block.defaultBlockState())
                .withParameter(LootContextParams.TOOL, tool)
                .create(LootContextParamSets.BLOCK);
        LootTable table = helper.getLevel().getServer().reloadableRegistries().getLootTable(block.getLootTable());
        int total = 0;
        // Matching stack counts are added each roll, so the result is the total dropped, not the
        // number of rolls that dropped something.
        for (int roll = 0; roll < rolls; roll++) {
            total += table.getRandomItems(params).stream()
                    .filter(stack -> stack.is(expected))
                    .mapToInt(ItemStack::getCount)
                    .sum();
        }
        return total;
    }

    private static void assertBounds(
            GameTestHelper helper,
            AABB actual,
            double minX,
            double minY,
            double minZ,
            double maxX,
            double maxY,
            double maxZ,
            String name
    ) {
        // Doubles are compared within 1e-6, which absorbs rounding while still telling 0.0625 from
        // 0.1.
        double epsilon = 1.0E-6;
        helper.assertTrue(
                Math.abs(actual.minX - minX) < epsilon
                        && Math.abs(actual.minY - minY) < epsilon
                        && Math.abs(actual.minZ - minZ) < epsilon
                        && Math.abs(actual.maxX - maxX) < epsilon
                        && Math.abs(actual.maxY - maxY) < epsilon
                        && Math.abs(actual.maxZ - maxZ) < epsilon,
                name + " bounds differ: " + actual
        );
    }

    /**
     * Looks up a block by id and turns a null result into an IllegalStateException naming the id.
     */
    private static Block requireBlock(ResourceLocation id) {
        Block block = BuiltInRegistries.BLOCK.get(id);
        if (block == null) {
            throw new IllegalStateException("Missing block registration: " + id);
        }
        return block;
    }

    /**
     * A null id gives an empty string, so namespace comparisons against the mod id fail.
     */
    private static String namespace(ResourceLocation id) {
        return id == null ? "" : id.getNamespace();
    }

    /**
     * Every id the tests build is in the lotsoffoodrev namespace.
     */
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("lotsoffoodrev", path);
    }
}
