package dav.mod.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * The coconut hanging from a palm tree. Its loot table drops the coconut, or the block itself with
 * Silk Touch; a player breaking it without Silk Touch also gets a palm sapling two times out of
 * three.
 */
public final class CoconutStorageBlock extends Block {
   // Inset one pixel on each side, at full height.
   private static final VoxelShape COCONUT_SHAPE = box(1.0D, 0.0D, 1.0D, 15.0D, 16.0D, 15.0D);
   private final Supplier<Item> sapling;

   public CoconutStorageBlock(BlockBehaviour.Properties properties, Supplier<Item> sapling) {
      super(properties);
      this.sapling = sapling;
   }

   @Override
   public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
      return COCONUT_SHAPE;
   }

   @Override
   public void playerDestroy(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity, ItemStack tool) {
      super.playerDestroy(level, player, pos, state, blockEntity, tool);
      int silkTouch = EnchantmentHelper.getItemEnchantmentLevel(
            level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.SILK_TOUCH), tool);
      // Only a player outside creative reaches playerDestroy. nextInt(3) is non-zero two times out of
      // three, so a sapling drops with chance 2/3.
      if (!level.isClientSide() && silkTouch == 0 && level.getRandom().nextInt(3) != 0) {
         popResource(level, pos, new ItemStack(sapling.get()));
      }
   }
}
