/*
 * Places a template-based house piece whose three material slots can be switched among caramel,
 * sugar and chocolate blocks, with optional swapping of cobblestone for another mod's block. In
 * each chunk pass, postProcess clears air above the floor, places the template through a processor
 * that drops terrain and remaps materials, fills the two chests with random food and spawns one
 * persistent witch. Material choices, the cobblestone flag, a chest bitmask and a witch flag are
 * saved to NBT. A reloaded piece therefore rebuilds the same processor and does not refill chests
 * that were already filled or spawn a second witch once one has been added. Chest filling must
 * follow template placement, because it reads the chest block entities that the template creates.
 */
package dav.mod.world.gen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.TemplateStructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockIgnoreProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

/**
 * Unlike a plain template piece, it keeps per-piece progress (chestsFilled, witchSpawned) that
 * changes during generation and is written back through addAdditionalSaveData.
 */
public final class SweetHousePiece extends TemplateStructurePiece {
    /**
     * These NBT keys are shared by the tag constructor and addAdditionalSaveData, so a rename must
     * be made in both places.
     */
    private static final String MATERIAL_0_TAG = "Material0";
    private static final String MATERIAL_1_TAG = "Material1";
    private static final String MATERIAL_2_TAG = "Material2";
    private static final String CHESTS_FILLED_TAG = "ChestsFilled";
    private static final String WITCH_SPAWNED_TAG = "WitchSpawned";
    private static final String DELUSION_COBBLESTONE_TAG = "DelusionCobblestone";
    /**
     * These arrays are indexed by a material number from 0 to 2: 0 selects caramel, 1 sugar and 2
     * chocolate. All three arrays must keep that order so that blocks, stairs and fences of one
     * slot match.
     */
    private static final String[] MATERIAL_BLOCKS = {"caramel_block", "sugar_bricks", "chocolate_block"};
    private static final String[] MATERIAL_STAIRS = {"caramel_stairs", "sugar_stairs", "chocolate_stairs"};
    private static final String[] MATERIAL_FENCES = {"caramel_fence", "sugar_bricks_fence", "chocolate_fence"};
    /**
     * These positions are relative to the template. The array index is also the bit number in
     * chestsFilled, so index 0 uses mask 1 and index 1 uses mask 2.
     */
    private static final BlockPos[] CHEST_POSITIONS = {new BlockPos(4, 2, 1), new BlockPos(5, 2, 1)};
    /**
     * The processor discards template blocks of these types, so the house does not overwrite the
     * ground at its site with the dirt, sand or plants that were captured in the template.
     */
    private static final Set<Block> CAPTURED_TERRAIN = Set.of(
            Blocks.DIRT,
            Blocks.GRASS_BLOCK,
            Blocks.SAND,
            Blocks.SHORT_GRASS,
            Blocks.PINK_TULIP,
            Blocks.OXEYE_DAISY,
            Blocks.ALLIUM,
            Blocks.CACTUS,
            Blocks.DEAD_BUSH
    );
    // Entry "#candy" picks one of these at random
    private static final String[] CANDIES = {
            "black_candy", "red_candy", "green_candy", "brown_candy", "blue_candy",
            "purple_candy", "cyan_candy", "light_gray_candy", "gray_candy", "pink_candy",
            "lime_candy", "yellow_candy", "light_blue_candy", "magenta_candy", "orange_candy",
            "white_candy"
    };
    /**
     * Every entry has equal weight, and min and max are inclusive. Entries made with loot are
     * resolved in the lotsoffoodrev namespace, vanilla entries carry a minecraft: prefix, and the
     * "#candy" entry is expanded through CANDIES.
     */
    private static final LootSpec[] LEGACY_LOOT = {
            loot("cacti_soup", 1, 3), loot("caramel", 4, 8), loot("cheesecake"),
            loot("chili_pasta", 1, 3), loot("hot_chocolate", 1, 3), loot("chocolate", 2, 3),
            loot("spicy_chocolate", 2, 3), loot("chorizo", 2, 3), loot("cider", 1, 3),
            loot("pumpkin_soup", 1, 3), loot("cooked_hake", 1, 3), loot("caramel_crepe", 1, 3),
            loot("chocolate_crepe", 1, 3), loot("cheese_crepe", 1, 3), loot("sugar_crepe", 1, 3),
            loot("fish_soup", 1, 3), loot("cheese", 2, 5), loot("carrot_cake"), loot("chocolate_cake"),
            loot("caramel_ice_cream", 2, 4), loot("chocolate_ice_cream", 2, 4), loot("coco_ice_cream", 2, 4),
            loot("melon_ice_cream", 2, 4), loot("apple_ice_cream", 2, 4), loot("grape_ice_cream", 2, 4),
            loot("cacti_juice", 2, 4), loot("carrot_juice", 2, 4), loot("coco_milk", 2, 4),
            loot("melon_juice", 2, 4), loot("apple_juice", 2, 4), loot("grape_juice", 2, 4),
            loot("chocolate_milkshake", 1, 3), loot("open_coconut", 3, 7), loot("cooked_egg", 3, 7),
            loot("bun_with_chocolate", 2, 3), loot("#candy", 3, 7), loot("spicy_pasta", 1, 3),
            loot("chicken_pasta", 1, 3), loot("pasta", 1, 3), loot("chili", 2, 5), loot("pizza", 3, 5),
            loot("cooked_golden_fish"), loot("caramel_apple", 1, 3), loot("caramel_pork", 1, 2),
            loot("kelp_soup", 1, 3), loot("grapes", 2, 5), loot("cheese_sandwich", 1, 2),
            loot("ham_sandwich", 1, 2), loot("fish_sandwich", 1, 2), loot("chicken_sandwich", 1, 2),
            loot("cooked_bass", 1, 3), loot("cooked_sole", 1, 3), loot("vege_soup", 1, 3),
            loot("tartar_steak", 1, 2), loot("sushi", 3, 6), loot("apple_cake"),
            loot("strawberry_cupcake", 5, 10), loot("cooked_trout", 1, 3), loot("wine", 1, 3),
            vanilla("cooked_beef", 2, 3), vanilla("apple", 4, 7), vanilla("golden_apple", 2, 3), vanilla("cake"),
            vanilla("mushroom_stew"), vanilla("cooked_chicken", 2, 4), vanilla("cookie", 10, 29),
            vanilla("cooked_cod", 1, 3), vanilla("melon_slice", 8, 17), vanilla("cooked_porkchop", 2, 3),
            vanilla("carrot", 4, 6), vanilla("baked_potato", 3, 4), loot("cooked_bacon", 2, 5),
            loot("cupcake", 5, 10), loot("rum", 1, 3), vanilla("cooked_mutton", 2, 3),
            loot("chocolate_cupcake", 5, 10), loot("banana", 2, 5), loot("banana_ice_cream", 2, 4),
            loot("banana_juice", 2, 4), loot("fortune_cookie", 4, 9), loot("fruit_salad", 2, 4),
            loot("cooked_squid", 2, 5), loot("takoyaki", 2, 5), loot("vodka", 1, 2),
            loot("strawberry_ice_cream", 2, 4), loot("chocolate_donut", 2, 4), loot("strawberry_donut", 2, 4),
            loot("glazed_donut", 2, 4), loot("grape_donut", 2, 4), loot("tomate_juice", 2, 4),
            loot("tomate_pasta", 1, 3), loot("mushroom_pasta", 1, 3), loot("carbonara", 1, 3),
            loot("steak_and_fries", 1, 2), loot("chicken_soup", 1, 3), loot("pho_soup", 1, 2),
            loot("vanilla", 3, 7), loot("cherry", 3, 7), loot("vanilla_ice_cream", 2, 4),
            loot("cherry_ice_cream", 2, 4), loot("banana_split"), loot("marshmallow", 8, 17),
            loot("fish_and_chips", 1, 3), loot("strawberry_milkshake", 1, 3), loot("caramel_milkshake", 1, 3),
            loot("vanilla_milkshake", 1, 3), loot("meat_skewer", 4, 9), loot("blackforest_cake"),
            loot("steak_sandwich", 1, 2), loot("white_chocolate", 2, 3), loot("white_cookie", 10, 29),
            loot("white_chocolate_ice_cream", 2, 4), loot("white_chocolate_milkshake", 1, 3),
            loot("green_tea", 1, 3), loot("black_tea", 1, 3), loot("white_tea", 1, 3), loot("coffee", 1, 3),
            loot("coffee_ice_cream", 2, 4), vanilla("potato", 4, 6)
    };

    /**
     * A material slot holds an index into the MATERIAL_* arrays. It is fixed at construction
     * because the processor is built from it.
     */
    private final int material0;
    private final int material1;
    private final int material2;
    private final boolean useDelusionCobblestone;
    /**
     * Bit i is set once chest i has been filled. A value of 3 means both chests are done.
     */
    private int chestsFilled;
    private boolean witchSpawned;

    /**
     * Same as the full constructor, with the cobblestone swap turned off.
     */
    public SweetHousePiece(
            final StructureTemplateManager templateManager,
            final Identifier template,
            final BlockPos position,
            final int material0,
            final int material1,
            final int material2
    ) {
        this(templateManager, template, position, material0, material1, material2, false);
    }

    public SweetHousePiece(
            final StructureTemplateManager templateManager,
            final Identifier template,
            final BlockPos position,
            final int material0,
            final int material1,
            final int material2,
            final boolean useDelusionCobblestone
    ) {
        // The template identifier is also passed as the template name. The placement settings are
        // created from the same material values that the fields keep for saving.
        super(WorldGenRegistration.SWEET_HOUSE_PIECE, 0, templateManager, template, template.toString(),
                settings(material0, material1, material2, useDelusionCobblestone), position);
        this.material0 = material0;
        this.material1 = material1;
        this.material2 = material2;
        this.useDelusionCobblestone = useDelusionCobblestone;
    }

    /**
     * Loads a saved piece. The place settings are rebuilt from the tag, so this constructor and
     * the saved fields must agree. The defaults 0, 2 and 1 map caramel to caramel, chocolate to
     * chocolate and sugar to sugar, so a tag without material keys gives an unchanged house.
     */
    public SweetHousePiece(final StructureTemplateManager templateManager, final CompoundTag tag) {
        super(WorldGenRegistration.SWEET_HOUSE_PIECE, tag, templateManager, ignored -> settings(
                readMaterial(tag, MATERIAL_0_TAG, 0),
                readMaterial(tag, MATERIAL_1_TAG, 2),
                readMaterial(tag, MATERIAL_2_TAG, 1),
                tag.getBooleanOr(DELUSION_COBBLESTONE_TAG, false)
        ));
        this.material0 = readMaterial(tag, MATERIAL_0_TAG, 0);
        this.material1 = readMaterial(tag, MATERIAL_1_TAG, 2);
        this.material2 = readMaterial(tag, MATERIAL_2_TAG, 1);
        this.useDelusionCobblestone = tag.getBooleanOr(DELUSION_COBBLESTONE_TAG, false);
        // A missing progress key reads as "nothing done", so chests and the witch are still
        // handled for such pieces.
        this.chestsFilled = tag.getIntOr(CHESTS_FILLED_TAG, 0);
        this.witchSpawned = tag.getBooleanOr(WITCH_SPAWNED_TAG, false);
    }

    private static int readMaterial(final CompoundTag tag, final String key, final int fallback) {
        return tag.getIntOr(key, fallback);
    }

    /**
     * With no rotation or mirror, template-relative offsets such as the witch's (5, 3, 7) map
     * straight onto world offsets. Structure blocks are ignored before the custom processor sees
     * them.
     */
    private static StructurePlaceSettings settings(
            final int material0,
            final int material1,
            final int material2,
            final boolean useDelusionCobblestone
    ) {
        return new StructurePlaceSettings()
                .setRotation(Rotation.NONE)
                .setMirror(Mirror.NONE)
                .addProcessor(BlockIgnoreProcessor.STRUCTURE_BLOCK)
                .addProcessor(new LegacyTemplateProcessor(material0, material1, material2, useDelusionCobblestone));
    }

    /**
     * This writes every key that the tag constructor reads, including the progress fields, so
     * partial generation survives a save and reload.
     */
    @Override
    protected void addAdditionalSaveData(final StructurePieceSerializationContext context, final CompoundTag tag) {
        super.addAdditionalSaveData(context, tag);
        tag.putInt(MATERIAL_0_TAG, this.material0);
        tag.putInt(MATERIAL_1_TAG, this.material1);
        tag.putInt(MATERIAL_2_TAG, this.material2);
        tag.putBoolean(DELUSION_COBBLESTONE_TAG, this.useDelusionCobblestone);
        tag.putInt(CHESTS_FILLED_TAG, this.chestsFilled);
        tag.putBoolean(WITCH_SPAWNED_TAG, this.witchSpawned);
    }

    /**
     * Data markers are deliberately left without any effect.
     */
    @Override
    protected void handleDataMarker(
            final String marker,
            final BlockPos position,
            final ServerLevelAccessor level,
            final RandomSource random,
            final BoundingBox chunkBounds
    ) {
    }

    /**
     * The order matters. The volume is cleared before the template is placed so cleared air does
     * not erase it, and chests and the witch come after placement so that their block entities and
     * floor exist.
     */
    @Override
    public void postProcess(
            final WorldGenLevel level,
            final StructureManager structureManager,
            final ChunkGenerator chunkGenerator,
            final RandomSource random,
            final BoundingBox chunkBounds,
            final ChunkPos chunkPos,
            final BlockPos pivot
    ) {
        clearLegacyVolume(level, chunkBounds);
        super.postProcess(level, structureManager, chunkGenerator, random, chunkBounds, chunkPos, pivot);
        fillLegacyChests(level, random, chunkBounds);
        spawnWitch(level, chunkBounds);
    }

    /**
     * The cleared region is the overlap of the house bounds and this chunk's bounds in X and Z,
     * and spans from 2 to 10 blocks above the template origin in Y. For an origin at y=64 that is
     * 66 through 74, clamped to the world height, so the two bottom layers are kept.
     */
    private void clearLegacyVolume(final WorldGenLevel level, final BoundingBox chunkBounds) {
        final BoundingBox houseBounds = this.template.getBoundingBox(this.placeSettings, this.templatePosition);
        final int minX = Math.max(houseBounds.minX(), chunkBounds.minX());
        final int maxX = Math.min(houseBounds.maxX(), chunkBounds.maxX());
        final int minZ = Math.max(houseBounds.minZ(), chunkBounds.minZ());
        final int maxZ = Math.min(houseBounds.maxZ(), chunkBounds.maxZ());
        final int minY = Math.max(this.templatePosition.getY() + 2, level.getMinY());
        final int maxY = Math.min(this.templatePosition.getY() + 10, level.getMaxY() - 1);

        // If the house and the chunk do not overlap, min exceeds max and the loops do not run.
        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                for (int y = minY; y <= maxY; y++) {
                    // UPDATE_CLIENTS sends the change to clients without neighbour updates.
                    level.setBlock(new BlockPos(x, y, z), Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                }
            }
        }
    }

    private void fillLegacyChests(
            final WorldGenLevel level,
            final RandomSource random,
            final BoundingBox chunkBounds
    ) {
        // A chest is only filled in the pass whose chunk contains it. Chests outside this chunk
        // keep their bit clear so a later pass can fill them.
        for (int index = 0; index < CHEST_POSITIONS.length; index++) {
            final int mask = 1 << index;
            if ((this.chestsFilled & mask) != 0) {
                continue;
            }

            // The relative position is converted through placeSettings so it stays correct if the
            // settings ever add a transform.
            final BlockPos chestPosition = this.templatePosition.offset(StructureTemplate.calculateRelativePosition(
                    this.placeSettings,
                    CHEST_POSITIONS[index]
            ));
            if (!chunkBounds.isInside(chestPosition)) {
                continue;
            }

            final BlockEntity blockEntity = level.getBlockEntity(chestPosition);
            // If no chest block entity is there, the bit stays clear and the chest is tried again
            // on a later call.
            if (!(blockEntity instanceof ChestBlockEntity chest)) {
                continue;
            }

            // Existing contents are wiped first. The 10 rolls choose random slots and may repeat
            // one, in which case the later stack replaces the earlier one, so a chest ends up with
            // at most 10 stacks.
            chest.clearContent();
            for (int roll = 0; roll < 10; roll++) {
                chest.setItem(random.nextInt(chest.getContainerSize()), randomFoodLoot(random));
            }
            chest.setChanged();
            // The bit is set only after a successful fill, which stops a saved and reloaded piece
            // from filling the chest again.
            this.chestsFilled |= mask;
        }
    }

    /**
     * Spawns the single witch at template offset (5, 3, 7), and only in the chunk pass that
     * contains that point.
     */
    private void spawnWitch(final WorldGenLevel level, final BoundingBox chunkBounds) {
        if (this.witchSpawned) {
            return;
        }

        final BlockPos position = this.templatePosition.offset(5, 3, 7);
        if (!chunkBounds.isInside(position)) {
            return;
        }

        final Witch witch = EntityTypes.WITCH.create(level.getLevel(), EntitySpawnReason.STRUCTURE);
        // If creation fails, witchSpawned stays false.
        if (witch == null) {
            return;
        }
        // Persistence keeps the witch from despawning like a normally spawned mob.
        witch.setPersistenceRequired();
        // The witch is placed at the integer block corner, not the block centre, facing yaw 0 and
        // pitch 0.
        witch.snapTo(position.getX(), position.getY(), position.getZ(), 0.0F, 0.0F);
        witch.finalizeSpawn(
                level,
                level.getCurrentDifficultyAt(position),
                EntitySpawnReason.NATURAL,
                null
        );
        // The flag is set only if the level accepted the entity.
        if (level.addFreshEntity(witch)) {
            this.witchSpawned = true;
        }
    }

    /**
     * An entry is chosen uniformly. The count is uniform in min..max inclusive; for example, (3,
     * 7) gives 3 + nextInt(5), which is 3 to 7. For "#candy", one of the 16 candy ids is chosen
     * next. An id with a colon is used as is, and any other id is looked up under lotsoffoodrev. A
     * null or air result throws instead of producing an empty stack.
     */
    private static ItemStack randomFoodLoot(final RandomSource random) {
        final LootSpec spec = LEGACY_LOOT[random.nextInt(LEGACY_LOOT.length)];
        final int count = spec.min() == spec.max()
                ? spec.min()
                : spec.min() + random.nextInt(spec.max() - spec.min() + 1);
        final String id = "#candy".equals(spec.id()) ? CANDIES[random.nextInt(CANDIES.length)] : spec.id();
        final Identifier location = id.indexOf(':') >= 0
                ? Identifier.parse(id)
                : Identifier.fromNamespaceAndPath("lotsoffoodrev", id);
        final Item item = BuiltInRegistries.ITEM.getValue(location);
        if (item == null || item == Items.AIR) {
            throw new IllegalStateException("Unknown legacy Sweet House loot item " + location);
        }
        return new ItemStack(item, count);
    }

    /**
     * Exposes the size of the loot table without exposing its entries.
     */
    public static int legacyLootEntryCount() {
        return LEGACY_LOOT.length;
    }

    /**
     * An entry without a count range always yields exactly one item.
     */
    private static LootSpec loot(final String id) {
        return loot(id, 1, 1);
    }

    private static LootSpec loot(final String id, final int min, final int max) {
        return new LootSpec(id, min, max);
    }

    private static LootSpec vanilla(final String id) {
        return vanilla(id, 1, 1);
    }

    /**
     * The minecraft: prefix makes randomFoodLoot parse this id as it stands instead of placing it
     * in the mod namespace.
     */
    private static LootSpec vanilla(final String id, final int min, final int max) {
        return new LootSpec("minecraft:" + id, min, max);
    }

    /**
     * A loot table entry: an item id or "#candy", with an inclusive count range.
     */
    private record LootSpec(String id, int min, int max) {
    }

    /**
     * Public handle to the codec of the private processor class.
     */
    public static final MapCodec<? extends StructureProcessor> LEGACY_PROCESSOR_CODEC = LegacyTemplateProcessor.CODEC;

    /**
     * Carries its own copy of the material choices and the cobblestone flag, so the processor can
     * be encoded through CODEC apart from the piece.
     */
    private static final class LegacyTemplateProcessor implements StructureProcessor {
        /**
         * Decoding rejects material values outside 0..2, the range that the MATERIAL_* arrays
         * accept. The cobblestone flag is optional and defaults to false.
         */
        private static final MapCodec<LegacyTemplateProcessor> CODEC = RecordCodecBuilder.mapCodec(instance -> instance
                .group(
                        Codec.intRange(0, 2).fieldOf("material0").forGetter(processor -> processor.material0),
                        Codec.intRange(0, 2).fieldOf("material1").forGetter(processor -> processor.material1),
                        Codec.intRange(0, 2).fieldOf("material2").forGetter(processor -> processor.material2),
                        Codec.BOOL.optionalFieldOf("delusion_cobblestone", false).forGetter(processor -> processor.useDelusionCobblestone)
                )
                .apply(instance, LegacyTemplateProcessor::new));

        private final int material0;
        private final int material1;
        private final int material2;
        private final boolean useDelusionCobblestone;

        private LegacyTemplateProcessor(
                final int material0,
                final int material1,
                final int material2,
                final boolean useDelusionCobblestone
        ) {
            this.material0 = material0;
            this.material1 = material1;
            this.material2 = material2;
            this.useDelusionCobblestone = useDelusionCobblestone;
        }

        @Nullable
        @Override
        public StructureTemplate.StructureBlockInfo process(
                final LevelReader level,
                final BlockPos structurePosition,
                final BlockPos pivot,
                final StructureTemplate.StructureBlockInfo raw,
                final StructureTemplate.StructureBlockInfo placed,
                final StructurePlaceSettings settings,
                final StructureTemplate template
        ) {
            final BlockState state = placed.state();
            final Block block = state.getBlock();
            // Returning null drops the block from placement, so air and captured terrain leave the
            // existing world blocks in place.
            if (block == Blocks.AIR || CAPTURED_TERRAIN.contains(block)) {
                return null;
            }

            final BlockState mapped = remapMaterial(state, this.material0, this.material1, this.material2, this.useDelusionCobblestone);
            // The NBT is copied so the edits below do not change the template's stored block data.
            CompoundTag nbt = placed.nbt() == null ? null : placed.nbt().copy();
            // Chests lose their loot table keys, so they are placed empty and get their contents
            // only from fillLegacyChests, not from a loot table.
            if (mapped.is(Blocks.CHEST) && nbt != null) {
                nbt.remove("LootTable");
                nbt.remove("LootTableSeed");
            }
            return new StructureTemplate.StructureBlockInfo(placed.pos(), mapped, nbt);
        }

        @Override
        public MapCodec<? extends StructureProcessor> codec() {
            return CODEC;
        }
    }

    /**
     * Maps each template material onto the block chosen for its slot: caramel blocks and stairs
     * use material0, chocolate blocks use material1, and sugar bricks, stairs and fences use
     * material2. For example, material0 = 2 turns caramel_block into chocolate_block and
     * caramel_stairs into chocolate_stairs. When no rule matches, or the cobblestone lookup gives
     * null, the original state is returned unchanged.
     */
    private static BlockState remapMaterial(
            final BlockState source,
            final int material0,
            final int material1,
            final int material2,
            final boolean useDelusionCobblestone
    ) {
        Block target = null;
        final Block sourceBlock = source.getBlock();
        if (sourceBlock == modBlock("caramel_block")) {
            target = materialBlock(material0);
        } else if (sourceBlock == modBlock("chocolate_block")) {
            target = materialBlock(material1);
        } else if (sourceBlock == modBlock("sugar_bricks")) {
            target = materialBlock(material2);
        } else if (sourceBlock == modBlock("caramel_stairs")) {
            target = materialStairs(material0);
        } else if (sourceBlock == modBlock("sugar_stairs")) {
            target = materialStairs(material2);
        } else if (sourceBlock == modBlock("sugar_bricks_fence")) {
            target = materialFence(material2);
        } else if (useDelusionCobblestone && sourceBlock == Blocks.COBBLESTONE) {
            target = optionalBlock("good_nights_sleep:delusion_cobblestone");
        }
        return target == null ? source : copySharedProperties(source, target.defaultBlockState());
    }

    /**
     * The material value is used directly as an array index.
     */
    private static Block materialBlock(final int material) {
        return modBlock(MATERIAL_BLOCKS[material]);
    }

    private static Block materialStairs(final int material) {
        return modBlock(MATERIAL_STAIRS[material]);
    }

    private static Block materialFence(final int material) {
        return modBlock(MATERIAL_FENCES[material]);
    }

    /**
     * Every material block must be registered under lotsoffoodrev, or placement throws.
     */
    private static Block modBlock(final String id) {
        final Block block = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("lotsoffoodrev", id));
        if (block == null) {
            throw new IllegalStateException("Unknown Sweet House material " + id);
        }
        return block;
    }

    /**
     * This lookup does not throw, so remapMaterial keeps the original cobblestone whenever it
     * returns null.
     */
    private static Block optionalBlock(final String id) {
        return BuiltInRegistries.BLOCK.getValue(Identifier.parse(id));
    }

    /**
     * Copies each source property whose name also exists on the target, passing the value by its
     * serialized name. For example, stairs keep facing=north and half=top when changing material.
     * Names that are absent on the target, or values that the target cannot parse, are skipped and
     * keep the target's defaults. Raw types are needed because property value types differ.
     */
    private static BlockState copySharedProperties(final BlockState source, BlockState target) {
        for (final Property sourceProperty : source.getProperties()) {
            final Property targetProperty = target.getBlock().getStateDefinition()
                    .getProperty(sourceProperty.getName());
            if (targetProperty == null) {
                continue;
            }
            final String valueName = sourceProperty.getName(source.getValue(sourceProperty));
            final Optional value = targetProperty.getValue(valueName);
            if (value.isPresent()) {
                target = (BlockState) target.setValue(targetProperty, (Comparable) value.get());
            }
        }
        return target;
    }

}
