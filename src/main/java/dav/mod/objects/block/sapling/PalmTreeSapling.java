/*
 * Supplies the palm tree feature that the sapling grows into; the random source passed in is not
 * used.
 */
package dav.mod.objects.block.sapling;

import dav.mod.world.gen.feature.PalmTreeFeature;

import java.util.Random;

import net.minecraft.block.trees.Tree;
import net.minecraft.world.gen.feature.AbstractTreeFeature;
import net.minecraft.world.gen.feature.NoFeatureConfig;

public class PalmTreeSapling extends Tree {

    protected AbstractTreeFeature<NoFeatureConfig> func_196936_b(final Random Rand) {
        // A fresh PalmTreeFeature is created on every call.
        return new PalmTreeFeature();
    }
}
