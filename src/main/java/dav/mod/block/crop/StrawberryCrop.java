package dav.mod.block.crop;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A five-stage bush crop; growth, harvest and soil come from CropBushBlock.
 */
public final class StrawberryCrop extends CropBushBlock {
   public StrawberryCrop(BlockBehaviour.Properties properties, Supplier<Item> seed) {
      super(properties, seed);
   }
}
