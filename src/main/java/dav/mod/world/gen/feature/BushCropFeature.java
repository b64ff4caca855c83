/*
 * World-gen feature that scatters up to Quantity crop bushes around Origin, each at a random age.
 * For two-block crops it also places the Double block above, one age step lower. Positions are
 * drawn at random and are accepted only when canBePushed allows replacing the block and
 * Bush.func_196260_a accepts the spot.
 */
package dav.mod.world.gen.feature;

import dav.mod.objects.blocks.crop.BlockCustomCrop;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.IChunkGenSettings;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.NoFeatureConfig;

public class BushCropFeature extends Feature<NoFeatureConfig> {

    protected final BlockCustomCrop Bush;
    //cropBush or any other bush
    @Nullable
    protected final BlockCustomCrop Double; //for crops like q tea
    private final int Quantity;

    public BushCropFeature(BlockCustomCrop Bush, int Quantity) {
        this(Bush, null, Quantity);
    }

    public BushCropFeature(BlockCustomCrop Bush, BlockCustomCrop Double, int Quantity) {
        this.Bush = Bush;
        this.Double = Double;
        this.Quantity = Quantity;
    }

    @Override
    public boolean func_212245_a(IWorld World, IChunkGenerator<? extends IChunkGenSettings> ChunkGen, Random Rand, BlockPos Origin, NoFeatureConfig Config) {
        {
            boolean Flag = false;
            int Count = 0;

            // There are at most 64 tries; Count counts accepted positions, so a Quantity of 0
            // places nothing and returns false.
            for(int i = 0; i < 64 && Count < Quantity; i++) {
                // Each offset is a difference of two draws, giving -7 to 7 on X and Z and -3 to 3
                // on Y.
                BlockPos Pos = Origin.func_177982_a(Rand.nextInt(8) - Rand.nextInt(8), Rand.nextInt(4) - Rand.nextInt(4), Rand.nextInt(8) - Rand.nextInt(8));
                if (canBePushed(World, Pos) && Bush.func_196260_a(World.func_180495_p(Pos), World, Pos)) {

                    // nextInt excludes its bound, so Age runs from 0 to getMaxAge() - 1; a max age
                    // of 3 gives 0, 1 or 2, and getMaxAge() must be positive or nextInt throws.
                    int Age = Rand.nextInt(Bush.getMaxAge());
                    Flag = World.func_180501_a(Pos, Bush.func_176223_P().func_206870_a(Bush.getAgeProperty(), Age), 2);

                    // An Age 0 bush gets no upper block; otherwise the top is one step behind, so
                    // Age 2 puts Double at age 1.
                    if(Double != null && Age >= 1)
                        World.func_180501_a(Pos.func_177984_a(), Double.func_176223_P().func_206870_a(Double.getAgeProperty(), Age - 1), 2);

                    ++Count;
                }
            }
            // Flag holds only the result of the most recent placement.
            return Flag;
        }
    }

    private static boolean canBePushed(IWorld World, BlockPos Pos) {
        IBlockState State = World.func_180495_p(Pos);
        // Air, or either of the two materials checked here, counts as replaceable.
        return World.func_175623_d(Pos) || State.func_185904_a() == Material.field_151585_k || State.func_185904_a() == Material.field_151584_j;
    }
}
