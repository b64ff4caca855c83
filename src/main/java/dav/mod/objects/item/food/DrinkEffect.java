/*
 * Drink item that runs an IEffect on the server when drunk, then falls through to the
 * container-returning finish logic. It gives four drinks from ItemInit an enchantment glint and
 * builds hard-coded tooltips for each drink. Tea items get a clear-effects line plus one effect
 * name with a 0:20 duration. The four alcoholic drinks add a heal line and a red effect line after
 * the parent's food line.
 */
package dav.mod.objects.item.food;

import dav.mod.init.ItemInit;
import dav.mod.objects.item.effects.IEffect;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effects;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class DrinkEffect extends ConsumableDrink
{
    private final IEffect Effect;

    public DrinkEffect(Item.Properties Prop, Supplier<IItemProvider> Consumable, IEffect Effect)
    {
        super(Prop, Consumable);

        this.Effect = Effect;
    }

    @Override
    public ItemStack func_77654_b(ItemStack Stack, World WorldIn, LivingEntity EntityLiving)
    {
        // The effect is skipped on the client world and for items without food properties. Super
        // is called in every case, so the stack still shrinks and the container is still given.
        if (!WorldIn.field_72995_K && func_219971_r())
        {
            this.Effect.applyEffect(WorldIn, EntityLiving);
        }

        return super.func_77654_b(Stack, WorldIn, EntityLiving);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public boolean func_77636_d(ItemStack Stack)
    {
        Item ItemIn = Stack.func_77973_b();

        // The glint depends on item identity, not stack data, so only the four listed drinks
        // shimmer, whatever effect they carry.
        return ItemIn == ItemInit.CIDER || ItemIn == ItemInit.WINE || ItemIn == ItemInit.RUM || ItemIn == ItemInit.VODKA;
    }

    @Override
    public void func_77624_a(ItemStack Stack, World WorldIn, List<ITextComponent> Tooltip, ITooltipFlag FlagIn)
    {
        // Tea stacks skip super entirely, so they show no hunger line, only the clear-effects text
        // and one green effect name.
        if (Stack.func_77973_b() == ItemInit.GREEN_TEA || Stack.func_77973_b() == ItemInit.BLACK_TEA || Stack.func_77973_b() == ItemInit.WHITE_TEA)
        {
            Tooltip.add(getFormat(TextFormatting.YELLOW, "tooltip.clearEffects"));

            if (Stack.func_77973_b() == ItemInit.GREEN_TEA)
            {
                Tooltip.add(getFormat(TextFormatting.GREEN, Effects.field_76420_g.func_76393_a()).func_150258_a(" (0:20)"));
            }
            else if (Stack.func_77973_b() == ItemInit.BLACK_TEA)
            {
                Tooltip.add(getFormat(TextFormatting.GREEN, Effects.field_76427_o.func_76393_a()).func_150258_a(" (0:20)"));
            }
            else
            {
                Tooltip.add(getFormat(TextFormatting.GREEN, Effects.field_76426_n.func_76393_a()).func_150258_a(" (0:20)"));
            }
        }
        else
        {
            super.func_77624_a(Stack, WorldIn, Tooltip, FlagIn);

            if (Stack.func_77973_b() == ItemInit.CIDER || Stack.func_77973_b() == ItemInit.RUM || Stack.func_77973_b() == ItemInit.WINE || Stack.func_77973_b() == ItemInit.VODKA)
            {
                if (Stack.func_77973_b() == ItemInit.VODKA)
                {
                    // Vodka states a heal of 3.5 and a 40-second red effect, while the other three
                    // drinks state 2.5 and 30 seconds. These numbers are fixed text and are not
                    // read from Effect.
                    Tooltip.add(getFormat(TextFormatting.GREEN, "tooltip.heal.life").func_150258_a(" " + String.valueOf(3.5F) + " ").func_150257_a(getFormat(TextFormatting.GREEN, "tooltip.heal.life_end")));
                    Tooltip.add(getFormat(TextFormatting.RED, Effects.field_76431_k.func_76393_a()).func_150258_a(" (0:40)"));
                }
                else
                {
                    Tooltip.add(getFormat(TextFormatting.GREEN, "tooltip.heal.life").func_150258_a(" " + String.valueOf(2.5F) + " ").func_150257_a(getFormat(TextFormatting.GREEN, "tooltip.heal.life_end")));
                    Tooltip.add(getFormat(TextFormatting.RED, Effects.field_76431_k.func_76393_a()).func_150258_a(" (0:30)"));
                }
            }
        }
    }
}
