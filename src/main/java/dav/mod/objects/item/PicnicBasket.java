/*
 * Opens the picnic basket's container screen when the basket is used. On the server, Forge's
 * NetworkHooks opens a PicnicInventory built from the player's inventory and the held stack. The
 * client only reports success.
 */
package dav.mod.objects.item;

import dav.mod.objects.item.container.PicnicInventory;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class PicnicBasket extends Item
{
	public PicnicBasket(Properties Prop) 
	{
		super(Prop);
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World WorldIn, PlayerEntity PlayerIn, Hand HandIn)
	{
		ItemStack Stack = PlayerIn.func_184586_b(HandIn);
		if(!WorldIn.field_72995_K) 
		{
			// The cast to ServerPlayerEntity is valid only because this branch runs in the server
			// world.
			NetworkHooks.openGui((ServerPlayerEntity) PlayerIn, new PicnicInventory(PlayerIn.field_71071_by, Stack));
		}
		
		return new ActionResult<ItemStack>(ActionResultType.SUCCESS, Stack);
	}
}
