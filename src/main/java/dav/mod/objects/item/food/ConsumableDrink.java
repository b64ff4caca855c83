/*
 * A consumable item whose use is shown as drinking; it keeps the container-returning finish logic
 * of ConsumableItem and only changes the use action reported for a stack.
 */
package dav.mod.objects.item.food;

import java.util.function.Supplier;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.util.IItemProvider;

public class ConsumableDrink extends ConsumableItem
{
    public ConsumableDrink(Item.Properties Prop, Supplier<IItemProvider> Consumable)
    {
        super(Prop, Consumable);
    }

    @Override
    public UseAction func_77661_b(ItemStack Stack)
    {
        return UseAction.DRINK;
    }
}
