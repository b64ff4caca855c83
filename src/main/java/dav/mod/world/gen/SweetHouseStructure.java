/*
 * Picks house positions inside one chunk and turns each accepted position into a template piece.
 * Each of the 20 attempts passes a 1-in-20 gate and then tries a random height below 128. If that
 * height is not above 60 or the footprint corners fail, the attempt falls back to the surface
 * height, which must have a floor from the checked block namespace, valid corners and a 1-in-64
 * roll. Each accepted candidate gets an ordering of the material indices 0 to 2, and the search
 * stops at the first candidate standing on that namespace's blocks.
 */
package dav.mod.world.gen;

import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;

public final class SweetHouseStructure extends Structure {
    public static final MapCodec<SweetHouseStructure> CODEC = simpleCodec(SweetHouseStructure::new);
    private static final Identifier HOUSE = WorldGenRegistration.id("sweet_house");
    public static final int GENERATION_ATTEMPTS = 20;
    public static final int DREAM_SURFACE_ROLL = 64;

    /**
     * Passes one time in 64 on average, so surface placement is rarer than the high random-height
     * placement.
     */
    public static boolean acceptDreamSurface(RandomSource random) {
        return random.nextInt(DREAM_SURFACE_ROLL) == 0;
    }
    /** Corner offsets (x, z) of the house footprint relative to the anchor. */
    private static final int[][] CORNERS = {
            {4, -4}, {4, 4}, {-5, 4}, {-5, -7}
    };

    public SweetHouseStructure(StructureSettings settings) {
        super(settings);
    }

    @Override
    protected Optional<GenerationStub> findGenerationPoint(GenerationContext context) {
        var chunkPos = context.chunkPos();

        List<HouseCandidate> candidates = new ArrayList<>();
        for (int attempt = 0; attempt < GENERATION_ATTEMPTS; attempt++) {
            // Each attempt continues only with a 1-in-20 chance, so about one of the 20 attempts
            // goes on to pick a position.
            if (context.random().nextInt(20) != 0) {
                continue;
            }

            // The random height is 0 to 127, and only values above 60 can be kept without the
            // surface fallback.
            int y = context.random().nextInt(128);
            int blockX = chunkPos.getMinBlockX() + context.random().nextInt(16);
            int blockZ = chunkPos.getMinBlockZ() + context.random().nextInt(16);
            boolean sleepTerrain = false;

            if (y > 60 && validCorners(context, blockX, y, blockZ)) {
                // ok, keep it
            } else {
                int heightmapY = context.chunkGenerator().getBaseHeight(blockX, blockZ, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, context.heightAccessor(), context.randomState());
                sleepTerrain = goodNightsSleepTerrain(context, blockX, heightmapY, blockZ);
                // The surface spot needs all three checks: the namespace floor, the corner checks
                // at the heightmap height and the 1-in-64 roll.
                if (!sleepTerrain || !validCorners(context, blockX, heightmapY, blockZ) || !acceptDreamSurface(context.random())) {
                    continue;
                }
                y = heightmapY;
            }

            // Builds an ordering of 0, 1 and 2, so the three material indices are always distinct.
            // For example, first=1 and a roll of 0 give second=2 and third=0, while a roll of 1
            // gives second=0 and third=2.
            int first = context.random().nextInt(3);
            int second;
            int third;
            if (context.random().nextInt(2) == 0) {
                second = (first + 1) % 3;
                third = (first + 2) % 3;
            } else {
                third = (first + 1) % 3;
                second = (first + 2) % 3;
            }

            // Surface candidates already ran this check, so it is repeated only for the high
            // random-height case.
            if (!sleepTerrain) {
                sleepTerrain = goodNightsSleepTerrain(context, blockX, y, blockZ);
            }
            candidates.add(new HouseCandidate(new BlockPos(blockX, y, blockZ), first, second, third, sleepTerrain));
            // Ending the loop here means at most one candidate stands on that namespace's floor,
            // and it is always the last one in the list.
            if (sleepTerrain) {
                break;
            }
        }

        if (candidates.isEmpty()) {
            return Optional.empty();
        }

        // The stub is anchored at the first candidate, but the callback adds a piece for every
        // candidate in the list.
        return Optional.of(new GenerationStub(candidates.get(0).anchor(), pieces -> {
            for (HouseCandidate candidate : candidates) {
                // Moves the template origin to the minimum corner offsets (-5, -7) and two blocks
                // below the anchor.
                BlockPos templatePosition = candidate.anchor().offset(-5, -2, -7);
                pieces.addPiece(new SweetHousePiece(context.structureTemplateManager(), HOUSE, templatePosition, candidate.material0(), candidate.material1(), candidate.material2(), candidate.useDelusionCobblestone()));
            }
        }));
    }

    /**
     * Each corner may pass at the given height or one block higher, and the first corner that
     * fails both heights rejects the footprint.
     */
    private static boolean validCorners(GenerationContext context, int x, int y, int z) {
        for (int[] corner : CORNERS) {
            int cx = x + corner[0];
            int cz = z + corner[1];
            if (!positionOkay(context, cx, y, cz) && !positionOkay(context, cx, y + 1, cz)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads the generator's noise column rather than placed blocks. The target block must be
     * replaceable and not water. The block below must not be air, snow, short grass, ice or water.
     */
    private static boolean positionOkay(GenerationContext context, int x, int y, int z) {
        var column = context.chunkGenerator().getBaseColumn(x, z, context.heightAccessor(), context.randomState());
        BlockState state = column.getBlock(y);
        if (state.getFluidState().is(FluidTags.WATER) || !state.canBeReplaced()) {
            return false;
        }

        BlockState floor = column.getBlock(y - 1);
        return !floor.isAir() && !floor.is(Blocks.SNOW) && !floor.is(Blocks.SHORT_GRASS) && !floor.is(Blocks.ICE) && !floor.getFluidState().is(FluidTags.WATER);
    }

    /**
     * Returns true as soon as any one corner's floor block comes from the checked namespace, so
     * one matching corner is enough.
     */
    private static boolean goodNightsSleepTerrain(GenerationContext context, int x, int y, int z) {
        for (int[] corner : CORNERS) {
            int cx = x + corner[0];
            int cz = z + corner[1];
            BlockState floor = context.chunkGenerator().getBaseColumn(cx, cz, context.heightAccessor(), context.randomState()).getBlock(y - 1);
            var key = BuiltInRegistries.BLOCK.getKey(floor.getBlock());
            if (key != null && "good_nights_sleep".equals(key.getNamespace())) {
                return true;
            }
        }

        return false;
    }

    private record HouseCandidate(BlockPos anchor,
                                  int material0,
                                  int material1,
                                  int material2,
                                  boolean useDelusionCobblestone) {
    }

    @Override
    public StructureType<?> type() {
        return WorldGenRegistration.SWEET_HOUSE_STRUCTURE;
    }
}
