/*
 * Food that runs a caller-supplied ConsumptionEffect each time one item finishes being eaten. The
 * effect is skipped on the client side. It runs before the superclass finishes consumption.
 */
package dav.mod.item.food;

import java.util.Objects;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EffectFoodItem extends LegacyFoodItem {
    private final ConsumptionEffect effect;

    public EffectFoodItem(LegacyFoodSpec spec, ConsumptionEffect effect) {
        super(spec);
        this.effect = Objects.requireNonNull(effect);
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        // Skipping the client keeps the effect to a single server-side run.
        if (!level.isClientSide()) {
            effect.apply(level, entity);
        }
        // Because the effect runs first, it acts before the superclass handles the stack.
        return super.finishUsingItem(stack, level, entity);
    }

    @FunctionalInterface
    public interface ConsumptionEffect {
        void apply(Level level, LivingEntity entity);
    }
}
