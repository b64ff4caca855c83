/*
 * Creative item group whose label key is built from the lotsoffoodrev. prefix plus Name, and whose
 * icon item comes from a supplier.
 */
package dav.mod.objects;

import java.util.function.Supplier;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IItemProvider;

public class FoodTab extends ItemGroup
{
	private final Supplier<IItemProvider> Icon;

    public FoodTab(final String Name, Supplier<IItemProvider> Icon)
    {
        super("lotsoffoodrev." + Name);
        this.Icon = Icon;
    }

	@Override
	public ItemStack func_78016_d() {
		// Icon.get() runs each time the icon stack is built, so the icon item does not need to
		// exist when the group is constructed.
		return new ItemStack(Icon.get());
	}
}
