/*
 * Shared constants for the mod.
 */
package dav.mod.util;

public class Reference
{
	/**
	 * Used to build the config folder, tile entity IDs and the loot table name.
	 */
	public static final String MODID = "lotsoffoodrev";
	public static final String NAME = "Lots of Food Revived";
	public static final String VERSION = "1.4";
	/**
	 * Fully qualified class names of the two proxies, held as strings. They must be updated if
	 * those classes move.
	 */
	public static final String CLIENT = "dav.mod.proxy.ClientProxy";
	public static final String COMMON = "dav.mod.proxy.CommonProxy";
}
