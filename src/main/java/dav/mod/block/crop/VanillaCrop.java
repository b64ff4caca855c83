package dav.mod.block.crop;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A five-stage bush crop planted on grass or farmland.
 */
public final class VanillaCrop extends CropBushBlock {
   public VanillaCrop(BlockBehaviour.Properties properties, Supplier<Item> seed) {
      super(properties, seed);
   }

   @Override
   protected boolean mayPlaceOn(BlockState ground, BlockGetter level, BlockPos pos) {
      return ground.is(Blocks.GRASS_BLOCK) || ground.is(Blocks.FARMLAND) || CropSoilSupport.isGoodNightsSleepGrass(ground);
   }
}
