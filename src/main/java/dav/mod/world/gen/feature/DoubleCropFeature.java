/*
 * Extends the crop bush placement to two-block crops. Each accepted position gets a lower block
 * from Bush, and one block above it an upper block from Child at one age lower. The sampling, the
 * 64-try cap, the Quantity limit and the checks are inherited unchanged. Only the lower position
 * is checked before both blocks are set.
 */
package dav.mod.world.gen.feature;

import dav.mod.objects.block.crop.CropBushBlock;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationSettings;
import net.minecraft.world.gen.feature.NoFeatureConfig;

public class DoubleCropFeature extends CropBushFeature {

    /**
     * Source of the upper block; its position is set without any check.
     */
    protected final Supplier<CropBushBlock> Child;

    public DoubleCropFeature(Supplier<CropBushBlock> Bush, Supplier<CropBushBlock> Child, int Quantity) {
        super(Bush, Quantity);
        this.Child = Child;
    }

    @Override
    public boolean func_212245_a(IWorld WorldIn, ChunkGenerator<? extends GenerationSettings> Gen, Random Rand, BlockPos Origin, NoFeatureConfig Config) {
        boolean Flag = false;
        int Count = 0;

        for (int i = 0; i < 64 && Count < Quantity; ++i) {
            BlockPos Pos = Origin.func_177982_a(Rand.nextInt(8) - Rand.nextInt(8), Rand.nextInt(4) - Rand.nextInt(4), Rand.nextInt(8) - Rand.nextInt(8));

            if (canBePushed(WorldIn, Pos) && Bush.get().func_196260_a(WorldIn.func_180495_p(Pos), WorldIn, Pos)) {
                int Age = Rand.nextInt(getAge());
                // With Age 0 the decrement below gives -1, so no upper block is placed, while Age
                // 2 places the upper block at age 1. Child's age property must accept every value
                // up to Bush's maximum minus one.
                this.func_202278_a(WorldIn, Pos, Bush.get().func_176223_P().func_206870_a(Bush.get().getAgeProperty(), Age));

                // The upper part is placed one age below the lower part
                if (--Age >= 0)
                    this.func_202278_a(WorldIn, Pos.func_177984_a(), Child.get().func_176223_P().func_206870_a(Child.get().getAgeProperty(), Age));
                Flag = true;
                Count++;
            }
        }

        return Flag;
    }

}
