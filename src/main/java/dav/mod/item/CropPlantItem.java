package dav.mod.item;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.block.Block;

/**
 * Block item for a crop that adds a heal line to its tooltip when the stack
 * carries a {@link DataComponents#FOOD} component.
 */
public final class CropPlantItem extends BlockItem {
 /**
  * Creates a block item for the block returned by the supplier.
  *
  * @param block supplier of the crop block this item places
  * @param properties item properties
  */
 public CropPlantItem(Supplier<? extends Block> block, Item.Properties properties) {
  // The supplier is read at construction, so the crop block must already be registered when this
  // item is built.
  super(Objects.requireNonNull(block, "cropSupplier").get(), properties);
 }

 @Override
 public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> tooltipAdder, TooltipFlag tooltipFlag) {
  super.appendHoverText(stack, context, tooltipDisplay, tooltipAdder, tooltipFlag);
  // Stacks with no food component get only the tooltip lines from the parent class.
  if (!stack.has(DataComponents.FOOD)) {
   return;
  }
  int nutrition = stack.get(DataComponents.FOOD).nutrition();
  // Half of the nutrition value: 3 shows as "1.5" and 6 shows as "3".
  String hearts = nutrition % 2 == 0 ? Integer.toString(nutrition / 2) : Float.toString(nutrition / 2.0F);
  tooltipAdder.accept(Component.empty());
  tooltipAdder.accept(Component.translatable("tooltip.heal").append(" " + hearts + " ").append(Component.translatable("tooltip.heal_end")).withStyle(ChatFormatting.GREEN));
 }
}
