package dav.mod.item.food;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

/**
 * Food built from a LegacyFoodSpec, showing how much hunger it fills (or removes) in its tooltip.
 */
public class LegacyFoodItem extends Item {
    private final LegacyFoodSpec spec;

    public LegacyFoodItem(LegacyFoodSpec spec) {
        this(spec.itemProperties(), spec);
    }

    protected LegacyFoodItem(Item.Properties properties, LegacyFoodSpec spec) {
        super(properties);
        this.spec = spec;
    }

    /**
     * One hunger unit is two nutrition points; exactly one unit takes the singular key.
     */
    public static String hungerUnitKey(int nutrition) {
        return Math.abs(nutrition) == 2 ? "tooltip.heal_end.one" : "tooltip.heal_end";
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        // The food component cannot hold negative nutrition, so the hunger such a food removes is
        // taken here.
        if (spec.nutrition() < 0 && !level.isClientSide() && entity instanceof Player player) {
            player.getFoodData().eat(spec.nutrition(), 0F);
        }
        return super.finishUsingItem(stack, level, entity);
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
        int nutrition = spec.nutrition();
        // Half of the nutrition value: 3 shows as "1.5"; a negative value is shown as removed hunger.
        int shown = Math.abs(nutrition);
        String units = shown % 2 == 0 ? Integer.toString(shown / 2) : Float.toString(shown / 2.0F);
        tooltip.accept(Component.empty());
        tooltip.accept(Component.translatable(nutrition < 0 ? "tooltip.remove" : "tooltip.heal")
                .append(" " + units + " ")
                .append(Component.translatable(hungerUnitKey(nutrition)))
                .withStyle(nutrition < 0 ? ChatFormatting.RED : ChatFormatting.GREEN));
    }
}
