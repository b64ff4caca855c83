/*
 * Declares the mod's boolean config options and the spec that holds them. A static initializer
 * defines every option inside one "Misc Config" section and builds SPEC last, so all option
 * handles exist before the spec is built. Other code reads the options through these static
 * handles.
 */
package dav.mod.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class LotsOfFoodConfig {
 public static final ModConfigSpec SPEC;
 public static final ModConfigSpec.BooleanValue ALLOW_NEW_FISH;
 public static final ModConfigSpec.BooleanValue GROW_ONE_CLICK;
 public static final ModConfigSpec.BooleanValue ALLOW_RIGHT_CLICK_HARVEST;
 public static final ModConfigSpec.BooleanValue ALLOW_DRINKS_MACHINE;
 public static final ModConfigSpec.BooleanValue ALLOW_EXTRA_MEAT;
 public static final ModConfigSpec.BooleanValue ALLOW_ROTTEN_FLESH_COOK;
 public static final ModConfigSpec.BooleanValue DISABLE_UNCRAFT;
 public static final ModConfigSpec.BooleanValue SMELT_BRICKS_TO_CARAMEL;
 public static final ModConfigSpec.BooleanValue USE_LEGACY_COCONUT_TREES;

 static {
  ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
  // Opens the section all options are grouped under. It must be closed by the matching pop before
  // build.
  builder.push("Misc Config");
  // Each define returns a handle whose default is its second argument. The comment text is written
  // above the key in the config file.
  ALLOW_NEW_FISH = builder.comment("Allow fishing the new Lots of Food fish. Default: true").define("allowNewFish", true);
  GROW_ONE_CLICK = builder.comment("Allow one bonemeal use to fully grow crops. Default: false").define("growOneClick", false);
  ALLOW_RIGHT_CLICK_HARVEST = builder.comment("Allow harvesting mature crops with right click. Default: true").define("allowRightClickHarvest", true);
  ALLOW_DRINKS_MACHINE = builder.comment("Enable drink recipes in the ice cream machine. Default: true").define("allowDrinksMachine", true);
  ALLOW_EXTRA_MEAT = builder.comment("Allow extra meat drops from mobs. Default: true").define("allowExtraMeat", true);
  ALLOW_ROTTEN_FLESH_COOK = builder.comment("Allow cooking rotten flesh. Default: true").define("allowRottenFleshCook", true);
  DISABLE_UNCRAFT = builder.comment("Disable uncrafting chocolate, sugar brick and caramel blocks. Default: false").define("disableUncraft", false);
  SMELT_BRICKS_TO_CARAMEL = builder.comment("Smelt sugar bricks into caramel instead of sugar. Default: false").define("smeltBricksToCaramel", false);
  USE_LEGACY_COCONUT_TREES = builder.comment("Use the old coconut palm visuals with vanilla jungle logs and leaves. Default: false").define("useLegacyCoconutTrees", false);
  builder.pop();
  // Build must come after pop. The handles above read their values from this spec once it is
  // loaded.
  SPEC = builder.build();
 }

 /**
  * Private constructor, because the class only holds static values.
  */
 private LotsOfFoodConfig() {
 }
}
