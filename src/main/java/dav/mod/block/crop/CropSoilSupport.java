/*
 * Checks whether a state is one of two grass blocks from the good_nights_sleep namespace, looking
 * each one up by id in the block registry at call time.
 */
package dav.mod.block.crop;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class CropSoilSupport {
   private CropSoilSupport() {
   }

   public static boolean isGoodNightsSleepGrass(BlockState state) {
      return is(state, "good_nights_sleep:dream_grass_block")
         || is(state, "good_nights_sleep:nightmare_grass_block");
   }

   private static boolean is(BlockState state, String id) {
      Identifier key = Identifier.parse(id);
      // If that id is not registered, as when the other mod is absent, the check returns false
      // instead of looking the block up.
      if (!BuiltInRegistries.BLOCK.containsKey(key)) {
         return false;
      }

      Block block = BuiltInRegistries.BLOCK.getValue(key);
      return block != null && state.is(block);
   }
}
