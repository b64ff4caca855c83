/*
 * Loads the mod's options from a Forge configuration file into static booleans that other handlers
 * read. registerConfig must run before CraftHandler.registerCraft, because that method reads
 * disableUncraft, smeltBricksToCaramel and allowRottenFleshCook. RegistryHandler keeps this order
 * by loading the config in pre-init and adding recipes in init.
 */
package dav.mod.util.handlers;

import dav.mod.LotsOfFoodRev;
import dav.mod.util.Reference;

import java.io.File;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class ConfigHandler
{
	public static Configuration Config;

	public static boolean growOneClick;
	public static boolean allowRightClickHarvest;
	public static boolean allowDrinksMachine;
	public static boolean allowNewFish;
	public static boolean allowExtraMeat;
	public static boolean allowRottenFleshCook;
	public static boolean disableUncraft;
	public static boolean smeltBricksToCaramel;

	/**
	 * Every option sits in the "Misc" category. growOneClick, disableUncraft and
	 * smeltBricksToCaramel default to false, and the other five default to true.
	 */
	public static void init(File File)
	{
		Config = new Configuration(File);

		String Category = "Misc";
		Config.addCustomCategoryComment(Category, "Set true/false to each value");

		growOneClick = Config.getBoolean("growOneClick", Category, false, "Allow you to fully grow Crops with one Bonemeal");
		allowRightClickHarvest = Config.getBoolean("allowRightClickHarvest", Category, true, "Allow you to Harvest Crops with Right Click");
		allowDrinksMachine = Config.getBoolean("allowDrinksMachine", Category, true, "Allow you to enable/disable Drinks Machine");
		allowNewFish = Config.getBoolean("allowNewFish", Category, true, "Allow you to fish new Fishes");
		allowExtraMeat = Config.getBoolean("allowExtraMeat", Category, true, "Allow you to harvest new meat from other Entities");
		allowRottenFleshCook = Config.getBoolean("allowRottenFleshCook", Category, true, "Allow you to Cook rotten Flesh");
		disableUncraft = Config.getBoolean("disableUncraft", Category, false, "Allow you to disable recipes of Chocolate, Sugar Bricks & Caramel Blocks");
		smeltBricksToCaramel = Config.getBoolean("smeltBricksToCaramel", Category, false, "Allow you use Sugar Bricks to smelt into Caramels instead of Sugar");

		// Writes the file back, so any missing keys are saved with their defaults.
		Config.save();
	}

	public static void registerConfig(FMLPreInitializationEvent Event)
	{
		// Builds a folder named after MODID inside the config directory, then creates it with any
		// missing parents before the file is opened in it.
		LotsOfFoodRev.Config = new File(Event.getModConfigurationDirectory() + "/" + Reference.MODID);
		LotsOfFoodRev.Config.mkdirs();

		init(new File(LotsOfFoodRev.Config.getPath(), "lotsoffoodrev.cfg"));
	}
}
