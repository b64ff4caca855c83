/*
 * Spreads up to 64 algae blocks in a cluster around the given position, each placed only where the
 * block is of material field_151586_h, strictly between heights 0 and 255, and accepted by the
 * algae block's own check. Each placed block gets a random AGE of 0 to 2.
 */
package dav.mod.world.gen.feature;

import dav.mod.init.BlockInit;
import dav.mod.objects.blocks.crop.BlockAlgue;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

public class WorldGenAlgue extends WorldGenerator {
	@Override
	public boolean func_180709_b(World WorldIn, Random Rand, BlockPos Pos) {
		for (int i = 0; i < 64; i++) {
			// Each offset is the difference of two draws: -7 to 7 on X and Z, -3 to 3 on Y.
			BlockPos NewPos = Pos.func_177982_a(Rand.nextInt(8) - Rand.nextInt(8), Rand.nextInt(4) - Rand.nextInt(4), Rand.nextInt(8) - Rand.nextInt(8));
			
			if (WorldIn.func_180495_p(NewPos).func_185904_a() == Material.field_151586_h && NewPos.func_177956_o() > 0 && NewPos.func_177956_o() < 255 && BlockInit.ALGUE_BUSH.func_176196_c(WorldIn, NewPos)) {
				WorldIn.func_180501_a(NewPos, BlockInit.ALGUE_BUSH.func_176223_P().func_177226_a(BlockAlgue.AGE, Rand.nextInt(3)), 2);
			}
		}
		// Returns true even when no block was placed.
		return true;
	}
}
