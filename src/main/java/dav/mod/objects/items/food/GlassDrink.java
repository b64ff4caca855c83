/*
 * Glass food with 0.1 saturation that uses the drinking animation and sound instead of eating.
 */
package dav.mod.objects.items.food;

import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class GlassDrink extends GlassFood {

    public GlassDrink(Item.Properties Prop, int Heal) {
        super(Prop, Heal, 0.1f);
    }

    @Override
    public EnumAction func_77661_b(ItemStack Stack) {
        return EnumAction.DRINK;
    }
}
