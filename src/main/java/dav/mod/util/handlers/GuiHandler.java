/*
 * Builds container and screen pairs for the two GUI IDs. ID 0 is the ice cream machine at the
 * given block position, and ID 1 is the picnic basket held by the player. The server and client
 * methods must make the same choice for each ID so the container and screen match. If an ID is
 * unknown, or no basket is held, both return null and no GUI opens.
 */
package dav.mod.util.handlers;

import dav.mod.client.gui.GuiIceCreamMachine;
import dav.mod.client.gui.GuiPicnicBasket;
import dav.mod.init.ItemInit;
import dav.mod.objects.blocks.tileentity.TileEntityIceCreamMachine;
import dav.mod.objects.blocks.tileentity.container.IceCreamMachineContainer;
import dav.mod.objects.items.container.PicnicContainer;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

public class GuiHandler implements IGuiHandler
{
	@Override
	public Object getServerGuiElement(int ID, EntityPlayer Player, World WorldIn, int X, int Y, int Z)
	{
		if (ID == 0) 
			return new IceCreamMachineContainer(Player.field_71071_by, (TileEntityIceCreamMachine) WorldIn.func_175625_s(new BlockPos(X, Y, Z)));
		else if (ID == 1)
		{
			EnumHand Hand = getHeldStack(Player, ItemInit.PICNIC_BASKET);

			if (Hand != null)
				return new PicnicContainer(Player, Player.field_71071_by, Hand);
		}

		return null;
	}

	@Override
	public Object getClientGuiElement(int ID, EntityPlayer Player, World WorldIn, int X, int Y, int Z)
	{
		if (ID == 0) {
			return new GuiIceCreamMachine((TileEntityIceCreamMachine) WorldIn.func_175625_s(new BlockPos(X, Y, Z)), Player.field_71071_by);
		} else if (ID == 1)
		{
			EnumHand Hand = getHeldStack(Player, ItemInit.PICNIC_BASKET);

			if (Hand != null)
				return new GuiPicnicBasket(new PicnicContainer(Player, Player.field_71071_by, Hand), Player.func_184586_b(Hand).func_82833_r());
		}

		return null;
	}

	/**
	 * Checks the main hand first, so a player holding the target in both hands gets MAIN_HAND.
	 * Returns null when neither hand holds it.
	 */
	@Nullable
	public static EnumHand getHeldStack(EntityPlayer Player, Item Target) 
	{
		if (Player.func_184614_ca().func_77973_b() == Target) 
			return EnumHand.MAIN_HAND;
		else if (Player.func_184592_cb().func_77973_b() == Target) 
			return EnumHand.OFF_HAND;
		else 
			return null;
	}
}
