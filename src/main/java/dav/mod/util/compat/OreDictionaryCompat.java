/*
 * Adds six mod items to Forge's ore dictionary under shared names, so other recipes can use them
 * by name.
 */
package dav.mod.util.compat;

import dav.mod.init.ItemInit;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public class OreDictionaryCompat
{
	public static void registerOres()
	{
		OreDictionary.registerOre("foodBanana", new ItemStack(ItemInit.BANANA));
		OreDictionary.registerOre("foodCherry", new ItemStack(ItemInit.CHERRY));
		// The opened coconut, not COCONUT, is the item listed as foodCoconut.
		OreDictionary.registerOre("foodCoconut", new ItemStack(ItemInit.OPEN_COCONUT));
		OreDictionary.registerOre("foodGrape", new ItemStack(ItemInit.GRAPES));
		OreDictionary.registerOre("foodStrawberry", new ItemStack(ItemInit.STRAWBERRY));
		OreDictionary.registerOre("foodCorn", new ItemStack(ItemInit.CORN));
	}
}
