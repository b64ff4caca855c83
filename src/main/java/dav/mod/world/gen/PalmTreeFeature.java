/*
 * Generates a single palm tree during world generation. place chooses between two rule sets by the
 * namespace of the biome at the origin. Outside the good_nights_sleep namespace it may move the
 * origin to nearby dry sand through findOverworldShore. Inside that namespace it requires nearby
 * water through findWaterDirections. It then gathers trunk, crown and coconut positions into sets
 * without touching the world, checks every one with canReplace, and only then writes blocks, so a
 * rejected tree leaves nothing behind.
 */
package dav.mod.world.gen;

import com.mojang.serialization.MapCodec;

import dav.mod.block.crop.CropSoilSupport;
import dav.mod.config.LotsOfFoodConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;

public final class PalmTreeFeature implements Feature {
    /**
     * Fallback trunk and crown states, used when the legacy config option is on or the coconut log
     * or leaves are not found in the registry; the leaves are persistent so leaf decay does not
     * remove them.
     */
    private static final BlockState LOG = Blocks.JUNGLE_LOG.defaultBlockState();
    private static final BlockState LEAVES = Blocks.JUNGLE_LEAVES.defaultBlockState().setValue(LeavesBlock.PERSISTENT, true);

    /**
     * The feature has no configuration, so the codec reads and writes nothing and always builds a
     * fresh instance.
     */
    public static final MapCodec<PalmTreeFeature> CODEC = MapCodec.unit(PalmTreeFeature::new);

    @Override
    public MapCodec<? extends Feature> codec() {
        return CODEC;
    }

    @Override
    public boolean place(WorldGenLevel level, ChunkGenerator chunkGenerator, RandomSource random, BlockPos origin) {
        var coconutBlock = BuiltInRegistries.BLOCK.getValue(WorldGenRegistration.id("coconut_block"));
        var coconutLog = BuiltInRegistries.BLOCK.getValue(WorldGenRegistration.id("coconut_log"));
        var coconutLeaves = BuiltInRegistries.BLOCK.getValue(WorldGenRegistration.id("coconut_leaves"));
        // The namespace of the biome's registry key, or an empty string when the biome has no key;
        // it selects which placement rules apply.
        var biomeNamespace = level.getBiome(origin).unwrapKey()
            .map(key -> key.identifier().getNamespace())
            .orElse("");
        var modTree = biomeNamespace.equals("good_nights_sleep");
        if (!modTree) {
            // Overworld trees may shift up to three blocks sideways onto dry sand, and every later
            // check uses the moved origin.
            origin = findOverworldShore(level, origin);
        }
        var soilState = level.getBlockState(origin.below());
        var validSoil =
            modTree
                ? soilState.is(BlockTags.DIRT) || soilState.is(BlockTags.SAND) || CropSoilSupport.isGoodNightsSleepGrass(soilState)
                : soilState.is(Blocks.SAND) || soilState.is(Blocks.RED_SAND);
        // Rejects the tree in five cases: the coconut block is missing; an overworld origin is at
        // or below y 60; the soil does not match the mode; an origin in the good_nights_sleep
        // namespace has no water within reach; or the origin block cannot be replaced.
        if (coconutBlock == null || (!modTree && origin.getY() <= 60) || !validSoil || (modTree && findWaterDirections(level, origin).isEmpty()) || !canReplace(level.getBlockState(origin))) {
            return false;
        }

        BlockState coconutLogState =
            LotsOfFoodConfig.USE_LEGACY_COCONUT_TREES.get() || coconutLog == null
                ? LOG
                : coconutLog.defaultBlockState();
        BlockState coconutLeavesState =
            LotsOfFoodConfig.USE_LEGACY_COCONUT_TREES.get() || coconutLeaves == null
                ? LEAVES
                : coconutLeaves.defaultBlockState().setValue(LeavesBlock.PERSISTENT, true);

        // 0 = straight trunk, 1 = trunk with sideways steps, otherwise a long trunk leaning towards water
        int treeShape = random.nextInt(3);
        // Base trunk length is 7 to 11 logs. bentDirection uses the same north, east, south, west
        // order as horizontal and findWaterDirections.
        int palmHeight = 7 + random.nextInt(5);
        int bentDirection = random.nextInt(4);
        BlockPos crownPos = origin;

        var log = new HashSet<BlockPos>();
        var leaves = new HashSet<BlockPos>();
        var coconut = new HashSet<BlockPos>();

        if (treeShape == 0) {
            for (int i = 0; i < palmHeight; i++) {
                log.add(crownPos);
                crownPos = crownPos.above();
            }
        } else if (treeShape == 1) {
            for (int i = 0; i < palmHeight; i++) {
                log.add(crownPos);
                // Side steps happen at i = palmHeight - 5 and palmHeight - 3, plus palmHeight - 7
                // when the trunk is longer than 8. With palmHeight 9 that is i = 2, 4 and 6, and
                // each step adds a log one block over so the trunk stays connected.
                if (palmHeight > 8 && i == palmHeight - 7 || i == palmHeight - 5 || i == palmHeight - 3) {
                    crownPos = crownPos.relative(horizontal(bentDirection));
                    log.add(crownPos);
                }
                crownPos = crownPos.above();
            }
        } else {
            // Leaning trunks need at least 10 steps.
            palmHeight = Math.max(palmHeight, 10);
            var waterDirections = findWaterDirections(level, origin);
            // A random direction that already faces water is kept; otherwise one of the water
            // directions is picked at random. With no water nearby, which only an overworld tree
            // can reach here, the random direction stands.
            if (!waterDirections.isEmpty() && !waterDirections.contains(bentDirection)) {
                bentDirection = waterDirections.get(random.nextInt(waterDirections.size()));
            }
            // Each step shifts one block sideways, except the last, and rises at steps 1, 3 and
            // the last three, twice on the final step. With palmHeight 10 the top log ends 9
            // blocks out and 6 up, and the crown sits one block above it at y + 7.
            for (int i = 0; i < palmHeight; i++) {
                log.add(crownPos);
                if (i == 1 || i == 3 || i >= palmHeight - 3) {
                    crownPos = crownPos.above();
                    log.add(crownPos);
                }
                if (i == palmHeight - 1) {
                    crownPos = crownPos.above();
                    log.add(crownPos);
                }
                if (i != palmHeight - 1) {
                    crownPos = crownPos.relative(horizontal(bentDirection));
                }
            }
            crownPos = crownPos.above();
        }

        // Crown: a cross on top with fronds drooping one block per step outwards
        leaves.add(crownPos.west());
        leaves.add(crownPos.east());
        leaves.add(crownPos);
        leaves.add(crownPos.north());
        leaves.add(crownPos.south());
        // Each ring reaches one block further and hangs one block lower: straight arms at 2 to 4
        // blocks and diagonals at 1 to 3, dropping 0, -1 and -2. The sets drop duplicate
        // positions.
        for (int i = 0; i < 3; i++) {
            int offset = 2 + i;
            int diagonal = 1 + i;
            int hang = -i;
            leaves.add(crownPos.offset(-offset, hang, 0));
            leaves.add(crownPos.offset(offset, hang, 0));
            leaves.add(crownPos.offset(0, hang, -offset));
            leaves.add(crownPos.offset(0, hang, offset));
            leaves.add(crownPos.offset(-diagonal, hang, -diagonal));
            leaves.add(crownPos.offset(-diagonal, hang, diagonal));
            leaves.add(crownPos.offset(diagonal, hang, -diagonal));
            leaves.add(crownPos.offset(diagonal, hang, diagonal));
        }
        // Coconut spots sit one block below the crown center, directly beside the top log of every
        // trunk shape.
        coconut.add(crownPos.offset(-1, -1, 0));
        coconut.add(crownPos.offset(1, -1, 0));
        coconut.add(crownPos.offset(0, -1, -1));
        coconut.add(crownPos.offset(0, -1, 1));

        // All three sets are checked before any block is written, so one blocked position anywhere
        // cancels the whole tree.
        if (!canPlaceAll(level, log) || !canPlaceAll(level, leaves) || !canPlaceAll(level, coconut)) {
            return false;
        }

        // Only the client-update flag is passed, so neighbouring blocks are not sent update
        // notifications.
        log.forEach(logPos -> level.setBlock(logPos, coconutLogState, Block.UPDATE_CLIENTS));
        leaves.forEach(leafPos -> level.setBlock(leafPos, coconutLeavesState, Block.UPDATE_CLIENTS));
        var coconutState = coconutBlock.defaultBlockState();
        // Each of the four coconut spots is filled on its own with a 50 percent chance.
        coconut.forEach(coconutPos -> {
            if (random.nextBoolean()) {
                level.setBlock(coconutPos, coconutState, Block.UPDATE_CLIENTS);
            }
        });
        return true;
    }

    // Looks for dry sand on the surface in growing rings around the sampled position
    private static BlockPos findOverworldShore(WorldGenLevel level, BlockPos sampled) {
        // The sampled spot is accepted without the height or biome-tag checks; place still rejects
        // it if it is at or below y 60.
        if (isDrySand(level, sampled)) {
            return sampled;
        }
        var biomeTag = TagKey.create(Registries.BIOME, WorldGenRegistration.id("has_palm_tree"));
        // Only the border of each square is scanned, 8 × radius cells per ring and 48 candidates
        // in total, nearest ring first. Each candidate is lifted to the heightmap surface, which
        // ignores leaves.
        for (int radius = 1; radius <= 3; radius++) {
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    if (Math.max(Math.abs(x), Math.abs(z)) != radius) {
                        continue;
                    }
                    var candidate = level.getHeightmapPos(
                        Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                        sampled.offset(x, 0, z)
                    );
                    if (candidate.getY() > 60 && level.getBiome(candidate).is(biomeTag) && isDrySand(level, candidate)) {
                        return candidate;
                    }
                }
            }
        }
        // With no match the original position is returned, and place then applies its own soil and
        // height checks to it.
        return sampled;
    }

    /**
     * Dry sand means sand or red sand below, no fluid in the spot and a replaceable block there.
     */
    private static boolean isDrySand(WorldGenLevel level, BlockPos pos) {
        var soilState = level.getBlockState(pos.below());
        return (soilState.is(Blocks.SAND) || soilState.is(Blocks.RED_SAND))
            && level.getFluidState(pos).isEmpty()
            && canReplace(level.getBlockState(pos));
    }

    // Returns the horizontal directions (0 = north, 1 = east, 2 = south, 3 = west) with water within six blocks
    private static List<Integer> findWaterDirections(WorldGenLevel level, BlockPos origin) {
        // Each direction scans a box 3 blocks wide, 1 to 6 blocks out, and from 2 below up to the
        // origin height, which is 54 positions. The first water found records that direction and
        // ends its scan, so the list holds each direction at most once, in ascending order.
        var directions = new ArrayList<Integer>();
        for (int direction = 0; direction < 4; direction++) {
            int minX;
            int maxX;
            int minZ;
            int maxZ;
            switch (direction) {
                case 0 -> {
                    minX = origin.getX() - 1;
                    maxX = origin.getX() + 1;
                    minZ = origin.getZ() - 6;
                    maxZ = origin.getZ() - 1;
                }
                case 1 -> {
                    minX = origin.getX() + 1;
                    maxX = origin.getX() + 6;
                    minZ = origin.getZ() - 1;
                    maxZ = origin.getZ() + 1;
                }
                case 2 -> {
                    minX = origin.getX() - 1;
                    maxX = origin.getX() + 1;
                    minZ = origin.getZ() + 1;
                    maxZ = origin.getZ() + 6;
                }
                default -> {
                    minX = origin.getX() - 6;
                    maxX = origin.getX() - 1;
                    minZ = origin.getZ() - 1;
                    maxZ = origin.getZ() + 1;
                }
            }
            boolean found = false;
            for (int x = minX; x <= maxX && !found; x++) {
                for (int y = origin.getY() - 2; y <= origin.getY() && !found; y++) {
                    for (int z = minZ; z <= maxZ; z++) {
                        if (level.getFluidState(new BlockPos(x, y, z)).is(FluidTags.WATER)) {
                            directions.add(direction);
                            found = true;
                            break;
                        }
                    }
                }
            }
        }
        return directions;
    }

    /**
     * Uses the same 0 to 3 indices as findWaterDirections; any other value falls through to west.
     */
    private static Direction horizontal(int direction) {
        return switch (direction) {
            case 0 -> Direction.NORTH;
            case 1 -> Direction.EAST;
            case 2 -> Direction.SOUTH;
            default -> Direction.WEST;
        };
    }

    private static boolean canPlaceAll(WorldGenLevel level, Set<BlockPos> positions) {
        for (var pos : positions) {
            if (!canReplace(level.getBlockState(pos))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Air, any leaves and blocks marked replaceable may be overwritten, so a new crown can cover
     * the leaves of an existing tree.
     */
    private static boolean canReplace(BlockState state) {
        return state.isAir() || state.is(BlockTags.LEAVES) || state.canBeReplaced();
    }
}
