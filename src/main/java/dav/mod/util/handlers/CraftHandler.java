/*
 * Adds the mod's crafting and smelting recipes, with some of them switched by ConfigHandler. It
 * reads the static config fields, so it must run after the config has loaded.
 */
package dav.mod.util.handlers;

import dav.mod.init.BlockInit;
import dav.mod.init.ItemInit;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class CraftHandler
{
	public static void registerCraft()
	{
		// When disableUncraft is true, none of these three block-breaking recipes is added. Each
		// gives 3 or 9 items from a single block.
		if(!ConfigHandler.disableUncraft)
		{
			// The first ResourceLocation is the recipe's unique name and the second its group, so
			// each name must differ from the others.
			GameRegistry.addShapelessRecipe(new ResourceLocation("lotsoffoodrev:chocolate_recipe"), new ResourceLocation("lotsoffoodrev:chocolate_b"), new ItemStack(ItemInit.CHOCOLATE, 3), new Ingredient[] {Ingredient.func_193369_a(new ItemStack(BlockInit.CHOCOLATE_BLOCK, 1))});
			GameRegistry.addShapelessRecipe(new ResourceLocation("lotsoffoodrev:caramel_recipe"), new ResourceLocation("lotsoffoodrev:caramel"), new ItemStack(ItemInit.CARAMEL, 9), new Ingredient[] {Ingredient.func_193369_a(new ItemStack(BlockInit.CARAMEL_BLOCK, 1))});
			GameRegistry.addShapelessRecipe(new ResourceLocation("lotsoffoodrev:sugar_recipe"), new ResourceLocation("lotsoffoodrev:sugar_bricks"), new ItemStack(Items.field_151102_aT, 9), new Ingredient[] {Ingredient.func_193369_a(new ItemStack(BlockInit.SUGAR_BRICKS, 1))});
		}

		// Exactly one of these two smelts to caramel: from Items.field_151102_aT by default, or
		// from SUGAR_BRICKS when smeltBricksToCaramel is true.
		if(!ConfigHandler.smeltBricksToCaramel)
			GameRegistry.addSmelting(Items.field_151102_aT, new ItemStack(ItemInit.CARAMEL), 0.1f);
		else
			GameRegistry.addSmelting(BlockInit.SUGAR_BRICKS, new ItemStack(ItemInit.CARAMEL), 0.1f);

		// The float in each smelting call is the experience given per item. Golden fish gives the
		// most, at 1.0.
		GameRegistry.addSmelting(Items.field_151117_aB, new ItemStack(ItemInit.CHEESE_BUCKET), 0.2f);

		GameRegistry.addSmelting(ItemInit.RAW_HORSE, new ItemStack(ItemInit.COOKED_HORSE), 0.4f);
		GameRegistry.addSmelting(ItemInit.RAW_SQUID, new ItemStack(ItemInit.COOKED_SQUID), 0.2f);
		GameRegistry.addSmelting(ItemInit.BACON, new ItemStack(ItemInit.COOKED_BACON), 0.1f);

		GameRegistry.addSmelting(ItemInit.BASS, new ItemStack(ItemInit.COOKED_BASS), 0.3f);
		GameRegistry.addSmelting(ItemInit.HAKE, new ItemStack(ItemInit.COOKED_HAKE), 0.3f);
		GameRegistry.addSmelting(ItemInit.SOLE, new ItemStack(ItemInit.COOKED_SOLE), 0.3f);
		GameRegistry.addSmelting(ItemInit.TROUT, new ItemStack(ItemInit.COOKED_TROUT), 0.3f);
		GameRegistry.addSmelting(ItemInit.GOLDEN_FISH, new ItemStack(ItemInit.COOKED_GOLDEN_FISH), 1.0f);

		// Cooking rotten flesh is added only while allowRottenFleshCook is true.
		if(ConfigHandler.allowRottenFleshCook)
			GameRegistry.addSmelting(Items.field_151078_bh, new ItemStack(ItemInit.PURIFIED_FLESH), 0.2f);

		GameRegistry.addSmelting(ItemInit.CORN, new ItemStack(ItemInit.POPCORN), 0.2f);
		GameRegistry.addSmelting(Items.field_151110_aK, new ItemStack(ItemInit.COOKED_EGG), 0.2f);
	}
}
