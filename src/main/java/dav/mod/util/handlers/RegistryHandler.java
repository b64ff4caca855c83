/*
 * Central registration. Its static @SubscribeEvent methods register items, blocks, tile entities
 * and models from the ItemInit and BlockInit lists. The four lifecycle methods each take an FML
 * event and run the work for that stage. Pre-init sets up world generation, entities and the
 * config, and init must follow it because registerCraft reads those config values. Init adds the
 * GUI handler, client renderers, grass seeds, coconut dispensing and recipes, and post-init adds
 * ore names and the loot table.
 */
package dav.mod.util.handlers;

import dav.mod.LotsOfFoodRev;
import dav.mod.init.BlockInit;
import dav.mod.init.EntityInit;
import dav.mod.init.ItemInit;
import dav.mod.objects.items.CoconutItem;
import dav.mod.util.Reference;
import dav.mod.util.compat.OreDictionaryCompat;
import dav.mod.util.interfaces.IHasModel;
import dav.mod.world.gen.WorldGen;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDispenser;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.LootTableList;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber
public class RegistryHandler
{
	@SubscribeEvent
	public static void onItemRegister(RegistryEvent.Register<Item> Event)
	{
		// Everything in ItemInit.ITEMS is registered; an item missing from that list is never
		// registered.
		Event.getRegistry().registerAll(ItemInit.ITEMS.toArray(new Item[0]));
	}

	@SubscribeEvent
	public static void onBlockRegister(RegistryEvent.Register<Block> Event)
	{
		Event.getRegistry().registerAll(BlockInit.BLOCKS.toArray(new Block[0]));
		// Tile entities are registered here, inside the block event, so they go in alongside their
		// blocks.
		TileEntityHandler.registerTileEntities();
	}

	@SubscribeEvent
	public static void onModelRegister(ModelRegistryEvent Event)
	{
		// Only entries that implement IHasModel get a model; the rest are skipped without error.
		ItemInit.ITEMS.forEach(Item -> { if (Item instanceof IHasModel) ((IHasModel) Item).registerModels(); });
		BlockInit.BLOCKS.forEach(Block -> { if (Block instanceof IHasModel) ((IHasModel) Block).registerModels(); });
	}

	public static void preInitRegistries(FMLPreInitializationEvent Event)
	{
		// The 0 is the generator's weight in the order of world generators.
		GameRegistry.registerWorldGenerator(new WorldGen(), 0);
		EntityInit.registerEntities();
		ConfigHandler.registerConfig(Event);
	}

	public static void InitRegistries(FMLInitializationEvent Event)
	{
		NetworkRegistry.INSTANCE.registerGuiHandler(LotsOfFoodRev.instance, new GuiHandler());

		// ClientHandler is reached only on the client side, so its renderer classes are not
		// touched on a dedicated server.
		if(Event.getSide() == Side.CLIENT) ClientHandler.registerClient(Event);

		// Tomato seeds can drop from grass with weight 3.
		MinecraftForge.addGrassSeed(new ItemStack(ItemInit.TOMATE_SEEDS), 3);
		// Dispensers use the coconut projectile behaviour for COCONUT.
		BlockDispenser.field_149943_a.func_82595_a(ItemInit.COCONUT, new CoconutItem.CoconutProjectile());

		CraftHandler.registerCraft();	
	}

	public static void postInitRegistries(FMLPostInitializationEvent Event)
	{
		OreDictionaryCompat.registerOres();

		// Registers the chest loot table at "lotsoffoodrev:chests/sweet_house".
		LootTableList.func_186375_a(new ResourceLocation(Reference.MODID, "chests/sweet_house"));
	}

	public static void serverRegistries(FMLServerStartingEvent Event)
	{
		//Nothing
	}
}
