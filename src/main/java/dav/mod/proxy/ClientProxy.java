/*
 * Client-side model registration. Each item variant is mapped to an inventory model named from the
 * item's registry name.
 */
package dav.mod.proxy;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.model.ModelLoader;

public class ClientProxy extends CommonProxy
{
	@Override
	public void registerModel(Item ItemIn, int Meta)
	{
		ModelLoader.setCustomModelResourceLocation(ItemIn, Meta,
				new ModelResourceLocation(ItemIn.getRegistryName(), "inventory"));
	}
	
	@Override
	public void registerModel(Item ItemIn, int Meta, String Id)
	{
		// Appends "_" and Id to the registry name, so an item named "lotsoffoodrev:x" with Id
		// "red" uses the model "lotsoffoodrev:x_red".
		ModelLoader.setCustomModelResourceLocation(ItemIn, Meta,
				new ModelResourceLocation(ItemIn.getRegistryName() + "_" + Id, "inventory"));
	}
}
