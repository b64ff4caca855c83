/*
 * Runs the same scatter loop as CropBushFeature, but places a two-block crop: a mature bottom
 * block above grass and a top block one higher. Both spots must be replaceable and the bottom must
 * be able to survive. The bottom is then placed and the top's age is derived from it. The top is
 * placed only if it can survive there, so a bottom can stand alone and still count as a placement.
 * The parent's grass search, replaceability check and mature-age helper are reused unchanged.
 */
package dav.mod.world.gen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.Feature;

/**
 * Tall-crop placement: a mature bottom block plus its matching top block,
 * whose age is set one below the bottom's and clamped to the top's range.
 */
public final class DoubleCropFeature extends CropBushFeature {
    /**
     * As in the parent codec, only id paths are stored.
     */
    public static final MapCodec<DoubleCropFeature> CODEC = RecordCodecBuilder.mapCodec(i ->
            i.group(
                    Codec.STRING.fieldOf("bottom").forGetter(f -> f.bottomId.getPath()),
                    Codec.STRING.fieldOf("top").forGetter(f -> f.topId.getPath()),
                    Codec.intRange(0, 16).fieldOf("radius").forGetter(f -> f.radius),
                    Codec.intRange(1, 10000).fieldOf("placement_chance").forGetter(f -> f.placementChance)
            ).apply(i, DoubleCropFeature::new)
    );

    private final Identifier bottomId;
    private final Identifier topId;
    /**
     * This class's own radius and chance copies are the ones read by its placement loop.
     */
    private final int radius;
    private final int placementChance;

    @Override
    public MapCodec<? extends Feature> codec() {
        return CODEC;
    }

    public DoubleCropFeature(final String bottomId, final String topId, final int radius, final int placementChance) {
        // The parent resolves the bottom id as its bush, but the overriding place below never
        // reads it; its grape_bush exclusion does not apply here.
        super(bottomId, radius, placementChance);
        this.bottomId = WorldGenRegistration.id(bottomId);
        this.topId = WorldGenRegistration.id(topId);
        this.radius = radius;
        this.placementChance = placementChance;
    }

    @Override
    public boolean place(final WorldGenLevel level, final ChunkGenerator chunkGenerator,
            final RandomSource random, final BlockPos origin) {
        final Block bottom = BuiltInRegistries.BLOCK.getValue(bottomId);
        final Block top = BuiltInRegistries.BLOCK.getValue(topId);
        if (bottom == null || top == null) {
            return false;
        }

        boolean placedAny = false;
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
                final BlockPos topPos = pos.above();
                final BlockState bottomState = matureAge(bottom.defaultBlockState());
                // The top spot is checked before anything is written, so no bottom is placed under
                // a spot that is not replaceable.
                if (!canReplace(level.getBlockState(pos)) || !canReplace(level.getBlockState(topPos))
                        || !bottomState.canSurvive(level, pos)) {
                    continue;
                }

                level.setBlock(pos, bottomState, Block.UPDATE_CLIENTS);
                final int bottomAge = ageOf(bottomState);
                // For example, a bottom with ages 0–7 is placed at 7 and the top is asked for 6;
                // if the top's ages run 0–3, this clamps to 3. A bottom with no age gives 0, then
                // -1, which clamps to the top's minimum.
                final BlockState topState = withAge(top.defaultBlockState(), bottomAge - 1);
                // Checked after the bottom is set, so a top whose survival depends on the block
                // below sees the new bottom.
                if (topState.canSurvive(level, topPos)) {
                    level.setBlock(topPos, topState, Block.UPDATE_CLIENTS);
                }
                placedAny = true;
            }
        }
        return placedAny;
    }

    private static int ageOf(final BlockState state) {
        final Property<?> property = state.getBlock().getStateDefinition().getProperty("age");
        // Returns 0 when the block has no integer "age" property.
        return property instanceof final IntegerProperty age ? state.getValue(age) : 0;
    }

    private static BlockState withAge(final BlockState state, final int requestedAge) {
        final Property<?> property = state.getBlock().getStateDefinition().getProperty("age");
        if (property instanceof final IntegerProperty age) {
            final int min = age.getPossibleValues().stream().mapToInt(Integer::intValue).min().orElse(0);
            final int max = age.getPossibleValues().stream().mapToInt(Integer::intValue).max().orElse(min);
            // Clamps the requested age into the property's [min, max]; a block with no integer
            // "age" property is returned unchanged.
            return state.setValue(age, Math.max(min, Math.min(max, requestedAge)));
        }
        return state;
    }
}
