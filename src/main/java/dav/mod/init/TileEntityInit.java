/*
 * Builds the block entity types for the ice cream machine and the dish, each from a constructor
 * reference and an array holding its single block. Reading BlockInit's fields here makes that
 * class initialize first, so those blocks already exist when these types are built.
 */
package dav.mod.init;

import dav.mod.objects.block.tileentity.DishTileEntity;
import dav.mod.objects.block.tileentity.IceCreamTileEnity;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntityType;

public class TileEntityInit
{
	public static final TileEntityType<IceCreamTileEnity> ICE_CREAM_MACHINE = TileEntityType.Builder
												.func_223042_a(IceCreamTileEnity::new, new Block[] {BlockInit.ICE_CREAM_MACHINE}).func_206865_a(null);
	
	public static final TileEntityType<DishTileEntity> DISH = TileEntityType.Builder
												.func_223042_a(DishTileEntity::new, new Block[] {BlockInit.DISH}).func_206865_a(null);
}
