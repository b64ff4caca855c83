/*
 * Default proxy whose model hooks do nothing; ClientProxy overrides both.
 */
package dav.mod.proxy;

import net.minecraft.item.Item;

public class CommonProxy
{
	public void registerModel(Item ItemIn, int Meta) {}

	public void registerModel(Item ItemIn, int Meta, String Id) {}
}
