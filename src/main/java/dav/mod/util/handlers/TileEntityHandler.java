/*
 * Registers the mod's two tile entity classes under IDs built from MODID,
 * "lotsoffoodrev:ice_cream_machine" and "lotsoffoodrev:dish". It is called from the block registry
 * event. These IDs are written into saved chunks, so renaming one would orphan tile entities that
 * already exist.
 */
package dav.mod.util.handlers;

import dav.mod.objects.blocks.tileentity.TileEntityDish;
import dav.mod.objects.blocks.tileentity.TileEntityIceCreamMachine;
import dav.mod.util.Reference;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class TileEntityHandler 
{
	public static void registerTileEntities() 
	{
		GameRegistry.registerTileEntity(TileEntityIceCreamMachine.class, new ResourceLocation(Reference.MODID + ":ice_cream_machine"));
		GameRegistry.registerTileEntity(TileEntityDish.class, new ResourceLocation(Reference.MODID + ":dish"));
	}
}
