/*
 * Food item that triggers an IEffect on the server when eaten, then finishes normally through
 * Item. It extends the parent's hunger tooltip with one extra line, chosen by item identity or by
 * effect type.
 */
package dav.mod.objects.item.food;

import dav.mod.init.ItemInit;
import dav.mod.objects.item.effects.CandyEffect;
import dav.mod.objects.item.effects.IEffect;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

public class EffectItem extends TextFood
{
    private final IEffect Effect;

    public EffectItem(Item.Properties Prop, IEffect Effect)
    {
        super(Prop);

        this.Effect = Effect;
    }

    @Override
    public ItemStack func_77654_b(ItemStack Stack, World WorldIn, LivingEntity EntityLiving)
    {
        // Same guard as the drinks: the effect runs only off the client world and only for food
        // items, before super shrinks the stack.
        if (!WorldIn.field_72995_K && func_219971_r())
        {
            this.Effect.applyEffect(WorldIn, EntityLiving);
        }

        return super.func_77654_b(Stack, WorldIn, EntityLiving);
    }

    @Override
    public void func_77624_a(ItemStack Stack, World WorldIn, List<ITextComponent> Tooltip, ITooltipFlag FlagIn)
    {
        super.func_77624_a(Stack, WorldIn, Tooltip, FlagIn);

        // The checks run in order, so a golden fish or chili that also carries a CandyEffect shows
        // only its first matching line. The heal value 10 is fixed text.
        if (Stack.func_77973_b() == ItemInit.COOKED_GOLDEN_FISH)
        {
            Tooltip.add(getFormat(TextFormatting.GREEN, "tooltip.heal.life").func_150258_a(" " + String.valueOf(10) + " ").func_150257_a(getFormat(TextFormatting.GREEN, "tooltip.heal.life_end")));
        }
        else if (Stack.func_77973_b() == ItemInit.CHILI)
        {
            Tooltip.add(getFormat(TextFormatting.RED, "tooltip.setFire").func_150258_a(" (0:03)"));
        }
        else if (this.Effect instanceof CandyEffect)
        {
            Tooltip.add(getFormat(TextFormatting.YELLOW, "tooltip.random_effect").func_150258_a(" (0:05)"));
        }
    }
}
