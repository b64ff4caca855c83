/*
 * A world-generation feature that scatters one bush block around a point. Each column in a square
 * of side 2*radius+1 centred on the origin is kept on a 1-in-placementChance roll. findLegacyGrass
 * then searches that column downward for natural grass. The bush, set to its highest age, goes in
 * the block above if that spot is replaceable and the bush can survive there. The codec reads the
 * bush path, radius and chance from data, and the protected static helpers are reused by
 * DoubleCropFeature.
 */
package dav.mod.world.gen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dav.mod.block.crop.CropSoilSupport;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;

public class CropBushFeature implements Feature {
    /**
     * Only the id's path is written back, and the constructor rebuilds the id through
     * WorldGenRegistration.id. The lower bound of 1 on placement_chance keeps the nextInt argument
     * positive.
     */
    public static final MapCodec<CropBushFeature> CODEC = RecordCodecBuilder.mapCodec(i ->
            i.group(
                    Codec.STRING.fieldOf("bush").forGetter(f -> f.bushId.getPath()),
                    Codec.intRange(0, 16).fieldOf("radius").forGetter(f -> f.radius),
                    Codec.intRange(1, 10000).fieldOf("placement_chance").forGetter(f -> f.placementChance)
            ).apply(i, CropBushFeature::new)
    );

    private final Identifier bushId;
    private final int radius;
    private final int placementChance;

    @Override
    public MapCodec<? extends Feature> codec() {
        return CODEC;
    }

    public CropBushFeature(final String bushId, final int radius, final int placementChance) {
        this.bushId = WorldGenRegistration.id(bushId);
        this.radius = radius;
        this.placementChance = placementChance;
    }

    @Override
    public boolean place(final WorldGenLevel level, final ChunkGenerator chunkGenerator,
            final RandomSource random, final BlockPos origin) {
        // A null lookup ends placement with nothing placed.
        final Block bush = BuiltInRegistries.BLOCK.getValue(bushId);
        if (bush == null) {
            return false;
        }
        // A bush whose path is grape_bush is never placed by this feature; it returns false before
        // any roll.
        if (bushId.getPath().equals("grape_bush")) {
            return false;
        }
        boolean placedAny = false;

        // With radius 2 there are 25 columns, each kept with probability 1/placementChance. A
        // chance of 1 tries every column.
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                if (random.nextInt(placementChance) != 0) {
                    continue;
                }

                final BlockPos grass = findLegacyGrass(level, origin.offset(x, 0, z));
                if (grass == null) {
                    continue;
                }

                final BlockPos pos = grass.above();
                final BlockState bushState = matureAge(bush.defaultBlockState());
                if (canReplace(level.getBlockState(pos)) && bushState.canSurvive(level, pos)) {
                    // UPDATE_CLIENTS sends the change to clients without the neighbour-update
                    // flag.
                    level.setBlock(pos, bushState, Block.UPDATE_CLIENTS);
                    placedAny = true;
                }
            }
        }
        return placedAny;
    }

    /**
     * Walks down from the MOTION_BLOCKING heightmap top to the floor, which is the world bottom in
     * a good_nights_sleep dimension and y=60 elsewhere. For example, with the top at 72 and grass
     * at 64 it returns 64. With no grass down to 60 it checks 60 and returns null. A start already
     * below the floor checks only that one block.
     */
    protected static BlockPos findLegacyGrass(final WorldGenLevel level, final BlockPos columnPos) {
        BlockPos pos = level.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING, columnPos);
        final int minimumY = level.getLevel().dimension().identifier().getNamespace().equals("good_nights_sleep")
                ? level.getMinY()
                : 60;
        while (!isNaturalGrass(level.getBlockState(pos)) && pos.getY() > minimumY) {
            pos = pos.below();
        }
        return isNaturalGrass(level.getBlockState(pos)) ? pos : null;
    }

    private static boolean isNaturalGrass(final BlockState state) {
        return state.is(Blocks.GRASS_BLOCK) || CropSoilSupport.isGoodNightsSleepGrass(state);
    }

    protected static boolean canReplace(final BlockState state) {
        // Leaves are accepted explicitly, alongside air and any state that reports itself
        // replaceable.
        return state.isAir() || state.is(BlockTags.LEAVES) || state.canBeReplaced();
    }

    /**
     * Uses a property named "age" only if it is an integer property, setting it to its largest
     * value. For example, ages 0–3 give 3. Blocks without such a property come back unchanged.
     */
    protected static BlockState matureAge(final BlockState state) {
        final Property<?> property = state.getBlock().getStateDefinition().getProperty("age");
        if (property instanceof final IntegerProperty age) {
            final int max = age.getPossibleValues().stream()
                    .mapToInt(Integer::intValue)
                    .max()
                    .orElse(0);
            return state.setValue(age, max);
        }
        return state;
    }
}
