/*
 * Base food item whose client tooltip adds a blank line and then a hunger line derived from the
 * item's Food value. Its getFormat helper produces the colored, translated text used by all the
 * food subclasses.
 */
package dav.mod.objects.item.food;

import dav.mod.init.ItemInit;

import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Food;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class TextFood extends Item
{
    public TextFood(Item.Properties Prop)
    {
        super(Prop);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void func_77624_a(ItemStack Stack, World WorldIn, List<ITextComponent> Tooltip, ITooltipFlag FlagIn)
    {
        if (Stack.func_222117_E())
        {
            Food FoodIn = Stack.func_77973_b().func_219967_s();

            Tooltip.add(new StringTextComponent(""));

            // The hunger cake is shown as removing hunger: its value is halved with integer
            // division and negated, so 5 gives -2.
            if (Stack.func_77973_b() == ItemInit.HUNGER_CAKE)
            {
                Tooltip.add(getFormat(TextFormatting.RED, "tooltip.remove").func_150258_a(" " + String.valueOf(-1 * (FoodIn.func_221466_a() / 2)) + " ").func_150257_a(getFormat(TextFormatting.RED, "tooltip.heal_end")));
            }
            else
            {
                // Food points are shown in half-units. An even value prints as an int (6 gives 3),
                // and an odd one prints as a float (5 gives 2.5).
                Tooltip.add(getFormat(TextFormatting.GREEN, "tooltip.heal").func_150258_a(" " + (FoodIn.func_221466_a() % 2 == 0 ? String.valueOf(FoodIn.func_221466_a() / 2) : String.valueOf(FoodIn.func_221466_a() / 2.0F)) + " ").func_150257_a(getFormat(TextFormatting.GREEN, "tooltip.heal_end")));
            }
        }
    }

    protected static ITextComponent getFormat(TextFormatting Format, String Text)
    {
        // The color code is prefixed to the already-translated string, and the result is wrapped
        // again as a translation component.
        return new TranslationTextComponent(Format + I18n.func_135052_a(Text));
    }
}
