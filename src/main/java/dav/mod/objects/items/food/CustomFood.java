/*
 * Base food item for the mod: the constructors fill in 0.6 saturation and non-meat as defaults and
 * pass everything to the vanilla food item. Its tooltip adds a blank line, then a coloured line
 * showing the hunger restored in whole units. getFormat is the shared helper that subclasses use
 * to build coloured, translated lines, which they append after calling super.
 */
package dav.mod.objects.items.food;

import dav.mod.init.ItemInit;

import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class CustomFood extends ItemFood {

    public CustomFood(Item.Properties Prop, int Heal) {
        this(Prop, Heal, 0.6f, false);
    }

    public CustomFood(Item.Properties Prop, int Heal, boolean Meat) {
        this(Prop, Heal, 0.6f, Meat);
    }

    public CustomFood(Item.Properties Prop, int Heal, float Sat) {
        this(Prop, Heal, Sat, false);
    }

    public CustomFood(Item.Properties Prop, int Heal, float Sat, boolean Meat) {
        super(Heal, Sat, Meat, Prop);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_77624_a(ItemStack Stack, World WorldIn, List<ITextComponent> Tooltip, ITooltipFlag FlagIn) {
        // The blank entry separates these lines from the item name; subclasses call super first,
        // so their lines come after this block.
        Tooltip.add(new TextComponentString(""));
        if (Stack.func_77973_b() == ItemInit.HUNGER_CAKE) {
            // The hunger cake line shows the value halved with integer division and then negated:
            // a heal of 5 shows -2.
            Tooltip.add(getFormat(TextFormatting.RED, "tooltip.remove").func_150258_a(" " + String.valueOf(-1 * (func_150905_g(Stack) / 2)) + " ").func_150257_a(getFormat(TextFormatting.RED, "tooltip.heal_end")));
        } else {
            // Heal is counted in half units and shown halved: 6 shows "3" through integer
            // division, while 5 shows "2.5" through float division, so odd values keep their half.
            Tooltip.add(getFormat(TextFormatting.GREEN, "tooltip.heal").func_150258_a(" " + (func_150905_g(Stack) % 2 == 0 ? String.valueOf(func_150905_g(Stack) / 2) : String.valueOf(((float)func_150905_g(Stack) / 2))) + " ").func_150257_a(getFormat(TextFormatting.GREEN, "tooltip.heal_end")));
        }
    }

    protected static ITextComponent getFormat(TextFormatting Format, String Text) {
        // The colour code is prefixed to the already translated text, and the result is wrapped as
        // a translation component.
        return new TextComponentTranslation(Format + I18n.func_135052_a(Text));
    }
}
