/*
 * Scatters crop bush blocks at random ages around a generation origin. The placement method
 * samples nearby positions until it has placed Quantity bushes or used 64 tries. It keeps a
 * position only when canBePushed accepts it and the bush block's own check accepts the state
 * there. The block is fetched through the Supplier at each use, and getAge sets the exclusive
 * bound for the random age. Subclasses reuse canBePushed, getAge and the protected fields.
 */
package dav.mod.world.gen.feature;

import dav.mod.objects.block.crop.CropBushBlock;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationSettings;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.NoFeatureConfig;

public class CropBushFeature extends Feature<NoFeatureConfig> {

    protected final Supplier<CropBushBlock> Bush;
    protected final int Quantity;

    public CropBushFeature(Supplier<CropBushBlock> Bush, int Quantity) {
        super(NoFeatureConfig::func_214639_a);
        this.Bush = Bush;
        this.Quantity = Quantity;
    }

    @Override
    public boolean func_212245_a(IWorld WorldIn, ChunkGenerator<? extends GenerationSettings> Gen, Random Rand, BlockPos Origin, NoFeatureConfig Config) {
        boolean Flag = false;
        int Count = 0;

        // Each offset is the difference of two uniform draws, so x and z fall in -7..7 and y in
        // -3..3, clustered near Origin. With a Quantity of zero or less the loop never runs and
        // the method returns false.
        for (int i = 0; i < 64 && Count < Quantity; ++i) {
            BlockPos Pos = Origin.func_177982_a(Rand.nextInt(8) - Rand.nextInt(8), Rand.nextInt(4) - Rand.nextInt(4), Rand.nextInt(8) - Rand.nextInt(8));

            if (canBePushed(WorldIn, Pos) && Bush.get().func_196260_a(WorldIn.func_180495_p(Pos), WorldIn, Pos)) {
                // getAge is the maximum age plus one, so with a maximum of 3 the draw is
                // nextInt(4), giving any age from 0 to 3.
                int Age = Rand.nextInt(getAge());
                this.func_202278_a(WorldIn, Pos, Bush.get().func_176223_P().func_206870_a(Bush.get().getAgeProperty(), Age));
                Flag = true;
                Count++;
            }
        }

        return Flag;
    }

    /**
     * Passing any one of these checks accepts the position.
     */
    protected static boolean canBePushed(IWorld World, BlockPos Pos) {
        BlockState State = World.func_180495_p(Pos);
        return World.func_175623_d(Pos) || State.isFoliage(World.func_201672_e(), Pos) || State.func_203425_a(BlockTags.field_206952_E)
                || State.func_185904_a() == Material.field_151585_k || State.func_185904_a() == Material.field_151582_l;
    }

    protected int getAge() {
        return Bush.get().getMaxAge() + 1;
    }

}
