/*
 * Declares the mod's boolean options with Forge's config builder and exposes the finished spec.
 * Static fields initialize in textual order, so BUILDER must exist before MISC fills it, and SPEC
 * must be built after MISC; moving SPEC above MISC would build a spec without these options.
 * Callers read the settings through MISC's BooleanValue fields.
 */
package dav.mod.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ConfigSpec
{
	private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

	public static final Misc MISC = new Misc(BUILDER);
	
	public static final ForgeConfigSpec SPEC = BUILDER.build();
	
	/**
	 * Places every option under the "Misc Config" section; the push at the start and the pop at
	 * the end must stay paired, or definitions made afterwards would fall into the wrong section.
	 */
	public static class Misc
	{
		public final ForgeConfigSpec.BooleanValue growOneClick;
		public final ForgeConfigSpec.BooleanValue allowRightClickHarvest;
		
		public final ForgeConfigSpec.BooleanValue allowDrinksMachine;
		
		public final ForgeConfigSpec.BooleanValue allowNewFish;
		
		public final ForgeConfigSpec.BooleanValue allowExtraMeat;
		public final ForgeConfigSpec.BooleanValue allowRottenFleshCook;
		
		public final ForgeConfigSpec.BooleanValue disableUncraft;
		public final ForgeConfigSpec.BooleanValue smeltBricksToCaramel;
		
		public Misc(final ForgeConfigSpec.Builder BUILDER)
		{
			BUILDER.push("Misc Config");
			
			// Each define call registers a key with its default value, and the comment text is
			// kept beside that key in the generated config file.
			growOneClick = BUILDER.comment("[Enable/Disable] Allow fully grow Crops with one Bonemeal [true/false] | [Default: false]")
					.define("growOneClick", false);
			allowRightClickHarvest = BUILDER.comment("[Enable/Disable] Allow Harvest Crops with Right Click [true/false] | [Default: true]")
					.define("allowRightClickHarvest", true);
			
			allowDrinksMachine = BUILDER.comment("[Enable/Disable] Enable/disable Drinks Machine [true/false] | [Default: true]")
					.define("allowDrinksMachine", true);
			
			allowNewFish = BUILDER.comment("[Enable/Disable] Allow you to fish new Fishes [true/false] | [Default: true]")
					.define("allowNewFish", true);
			
			allowExtraMeat = BUILDER.comment("[Enable/Disable] Allow harvest new meat from other Entities [true/false] | [Default: true]")
					.define("allowExtraMeat", true);
			allowRottenFleshCook = BUILDER.comment("[Enable/Disable] Allow Cook rotten Flesh [true/false] | [Default: true]")
					.define("allowRottenFleshCook", true);
			
			// Defaults to false, so the chocolate, sugar brick and caramel block recipes stay
			// enabled unless a user sets this to true.
			disableUncraft = BUILDER.comment("[Enable/Disable] Disable recipes of Chocolate, Sugar Bricks & Caramel Blocks [true/false] | [Default: false]")
					.define("disableUncraft", false);
			smeltBricksToCaramel = BUILDER.comment("[Enable/Disable] Allow Sugar Bricks to smelt into Caramels instead of Sugar [true/false] | [Default: false]")
					.define("smeltBricksToCaramel", false);
			
			BUILDER.pop();
		}
	}
}
