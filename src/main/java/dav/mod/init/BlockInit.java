/*
 * Holds the mod's block instances as static final fields, each built from Block.Properties and
 * given a registry name from LotsOfFoodRev.getPath. Fields initialize top to bottom when the class
 * first loads, which is why the base blocks come before the stairs and fences built from them, and
 * CHILI_BUSH comes before the crops that pass it to Block.Properties.func_200950_a. Other classes,
 * such as TileEntityInit, read these fields, which makes this class load first.
 */
package dav.mod.init;

import dav.mod.LotsOfFoodRev;
import dav.mod.objects.block.BaseCakeBlock;
import dav.mod.objects.block.BaseStairsBlock;
import dav.mod.objects.block.CaramelBlock;
import dav.mod.objects.block.CoconutBlock;
import dav.mod.objects.block.DishBlock;
import dav.mod.objects.block.IceCreamMachine;
import dav.mod.objects.block.crop.ChiliCrop;
import dav.mod.objects.block.crop.CoffeeCrop;
import dav.mod.objects.block.crop.CornCrop;
import dav.mod.objects.block.crop.CornTopCrop;
import dav.mod.objects.block.crop.GrapeCrop;
import dav.mod.objects.block.crop.StrawberryCrop;
import dav.mod.objects.block.crop.TomateCrop;
import dav.mod.objects.block.crop.VanillaCrop;
import dav.mod.objects.block.sapling.PalmSaplingBlock;
import dav.mod.objects.block.sapling.PalmTreeSapling;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.FenceBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;

public class BlockInit
{
	/**
	 * Each definition chains a Material, a SoundType and two float values into Block.Properties,
	 * then attaches the registry name; the result of setRegistryName is what the field stores.
	 */
	public static final Block CARAMEL_BLOCK = new CaramelBlock(Block.Properties.func_200945_a(Material.field_151580_n).func_200947_a(SoundType.field_185851_d).func_200948_a(1.0F, 1.0F))
													.setRegistryName(LotsOfFoodRev.getPath("caramel_block"));
	
	public static final Block SUGAR_BRICKS = new Block(Block.Properties.func_200945_a(Material.field_151580_n).func_200947_a(SoundType.field_185854_g).func_200948_a(0.2F, 0.2F))
													.setRegistryName(LotsOfFoodRev.getPath("sugar_bricks"));
	
	public static final Block CHOCOLATE_BLOCK = new Block(Block.Properties.func_200945_a(Material.field_151580_n).func_200947_a(SoundType.field_185854_g).func_200948_a(1.0F, 0.7F))
													.setRegistryName(LotsOfFoodRev.getPath("chocolate_block"));
	
	/**
	 * The base state is passed as a lambda, so CHOCOLATE_BLOCK's default state is read only when
	 * the lambda runs, while the properties argument reads CHOCOLATE_BLOCK at once and needs it
	 * already assigned above.
	 */
	public static final Block CHOCOLATE_STAIRS = new BaseStairsBlock(() -> CHOCOLATE_BLOCK.func_176223_P(), Block.Properties.func_200950_a(CHOCOLATE_BLOCK))
													.setRegistryName(LotsOfFoodRev.getPath("chocolate_stairs"));
	
	public static final Block CARAMEL_STAIRS = new BaseStairsBlock(() -> CARAMEL_BLOCK.func_176223_P(), Block.Properties.func_200950_a(CARAMEL_BLOCK))
													.setRegistryName(LotsOfFoodRev.getPath("caramel_stairs"));
	
	public static final Block SUGAR_STAIRS = new BaseStairsBlock(() -> SUGAR_BRICKS.func_176223_P(), Block.Properties.func_200950_a(SUGAR_BRICKS))
													.setRegistryName(LotsOfFoodRev.getPath("sugar_stairs"));
	
	/**
	 * Fences use the same func_200950_a form as the stairs, with their base block as argument, and
	 * so must also stay below that block's field.
	 */
	public static final Block CHOCOLATE_FENCE = new FenceBlock(Block.Properties.func_200950_a(CHOCOLATE_BLOCK)).setRegistryName(LotsOfFoodRev.getPath("chocolate_fence"));
	
	public static final Block CARAMEL_FENCE = new FenceBlock(Block.Properties.func_200950_a(CARAMEL_BLOCK)).setRegistryName(LotsOfFoodRev.getPath("caramel_fence"));
	
	public static final Block SUGAR_BRICKS_FENCE = new FenceBlock(Block.Properties.func_200950_a(SUGAR_BRICKS)).setRegistryName(LotsOfFoodRev.getPath("sugar_bricks_fence"));
	
	public static final Block COCONUT_BLOCK = new CoconutBlock(Block.Properties.func_200945_a(Material.field_151575_d).func_200947_a(SoundType.field_185848_a).func_200948_a(2.0F, 1.2F))
													.setRegistryName(LotsOfFoodRev.getPath("coconut_block"));
	
	/**
	 * The sapling receives a new PalmTreeSapling instance, and its properties come from the
	 * Minecraft block Blocks.field_196674_t.
	 */
	public static final Block PALM_TREE_SAPLING = new PalmSaplingBlock(new PalmTreeSapling(), Block.Properties.func_200950_a(Blocks.field_196674_t))
													.setRegistryName(LotsOfFoodRev.getPath("palm_tree_sapling"));
	
	public static final Block ICE_CREAM_MACHINE = new IceCreamMachine(Block.Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185852_e).func_200948_a(2.0F, 5.0F))
													.setRegistryName(LotsOfFoodRev.getPath("ice_cream_machine"));
	
	public static final Block DISH = new DishBlock(Block.Properties.func_200945_a(Material.field_151593_r).func_200947_a(SoundType.field_185852_e).func_200948_a(0.5F, 0.2F)
													.func_200942_a()).setRegistryName(LotsOfFoodRev.getPath("dish"));
	
	/**
	 * All six cakes build their properties from Blocks.field_150414_aQ and differ only in the
	 * integer given to BaseCakeBlock, 3 or 4.
	 */
	public static final Block CHOCOLATE_CAKE = new BaseCakeBlock(Block.Properties.func_200950_a(Blocks.field_150414_aQ), 3).setRegistryName(LotsOfFoodRev.getPath("chocolate_cake"));
	
	public static final Block APPLE_CAKE = new BaseCakeBlock(Block.Properties.func_200950_a(Blocks.field_150414_aQ), 4).setRegistryName(LotsOfFoodRev.getPath("apple_cake"));
	
	public static final Block CHEESECAKE = new BaseCakeBlock(Block.Properties.func_200950_a(Blocks.field_150414_aQ), 3).setRegistryName(LotsOfFoodRev.getPath("cheesecake"));
	
	public static final Block CARROT_CAKE = new BaseCakeBlock(Block.Properties.func_200950_a(Blocks.field_150414_aQ), 3).setRegistryName(LotsOfFoodRev.getPath("carrot_cake"));
	
	public static final Block STRAWBERRY_CAKE = new BaseCakeBlock(Block.Properties.func_200950_a(Blocks.field_150414_aQ), 4).setRegistryName(LotsOfFoodRev.getPath("strawberry_cake"));
	
	public static final Block BLACKFOREST_CAKE = new BaseCakeBlock(Block.Properties.func_200950_a(Blocks.field_150414_aQ), 4).setRegistryName(LotsOfFoodRev.getPath("blackforest_cake"));
	
	/**
	 * The seven bushes after this one each pass CHILI_BUSH to func_200950_a, so this field must
	 * stay above them.
	 */
	public static final Block CHILI_BUSH = new ChiliCrop(Block.Properties.func_200945_a(Material.field_151585_k).func_200947_a(SoundType.field_185850_c).func_200948_a(0.0F, 0.0F)
														.func_200944_c().func_200942_a()).setRegistryName(LotsOfFoodRev.getPath("chili_bush"));
	
	public static final Block TOMATE_BUSH = new TomateCrop(Block.Properties.func_200950_a(CHILI_BUSH)).setRegistryName(LotsOfFoodRev.getPath("tomate_bush"));
	
	public static final Block COFFEE_BUSH = new CoffeeCrop(Block.Properties.func_200950_a(CHILI_BUSH)).setRegistryName(LotsOfFoodRev.getPath("coffee_bush"));
	
	public static final Block VANILLA_BUSH = new VanillaCrop(Block.Properties.func_200950_a(CHILI_BUSH)).setRegistryName(LotsOfFoodRev.getPath("vanilla_bush"));
	
	public static final Block STRAWBERRY_BUSH = new StrawberryCrop(Block.Properties.func_200950_a(CHILI_BUSH)).setRegistryName(LotsOfFoodRev.getPath("strawberry_bush"));
	
	public static final Block GRAPE_BUSH = new GrapeCrop(Block.Properties.func_200950_a(CHILI_BUSH)).setRegistryName(LotsOfFoodRev.getPath("grape_bush"));
	
	public static final Block CORN_BUSH = new CornCrop(Block.Properties.func_200950_a(CHILI_BUSH)).setRegistryName(LotsOfFoodRev.getPath("corn_bush"));
	
	/**
	 * Corn uses two block types, CORN_BUSH and CORN_BUSH_TOP, both built from CHILI_BUSH like the
	 * other bushes.
	 */
	public static final Block CORN_BUSH_TOP = new CornTopCrop(Block.Properties.func_200950_a(CHILI_BUSH)).setRegistryName(LotsOfFoodRev.getPath("corn_bush_top"));
	
}
