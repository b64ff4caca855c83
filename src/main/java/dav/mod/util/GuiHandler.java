/*
 * Registers a GUI factory that turns a container-open request into a client screen, chosen by the
 * request's resource id; unmatched requests get null.
 */
package dav.mod.util;

import dav.mod.init.ItemInit;
import dav.mod.objects.blocks.tileentity.TileEntityIceCreamMachine;
import dav.mod.objects.blocks.tileentity.gui.GuiIceCreamMachine;
import dav.mod.objects.items.container.PicnicContainer;
import dav.mod.objects.items.container.gui.GuiPicnicBasket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.ExtensionPoint;
import net.minecraftforge.fml.ModLoadingContext;

public class GuiHandler{

	public static void registerGui() {
		// The outer supplier gives Forge a function from each open request to a screen.
		ModLoadingContext.get().registerExtensionPoint(ExtensionPoint.GUIFACTORY, () -> ((openContainer) -> {		
			
			ResourceLocation Location = openContainer.getId();
			EntityPlayerSP Player = Minecraft.func_71410_x().field_71439_g;

			// Ids are compared as full strings, so the namespace and path must match exactly.
			if(Location.toString().equals("lotsoffoodrev:picnic_gui")) {
				//got the item we're opening
				ItemStack Stack = Player.func_184586_b(FunctionHelper.getHeldStack(Player, ItemInit.PICNIC_BASKET));
				//returns the GUI Object
				return new GuiPicnicBasket(new PicnicContainer(Stack, Player.field_71071_by), Stack.func_77977_a());
			}
			
			if(Location.toString().equals("lotsoffoodrev:ice_cream_gui")) {
				// Relies on the opener having written the block position into the additional data.
				BlockPos pos = openContainer.getAdditionalData().func_179259_c();
				TileEntity tileEntity = Player.field_70170_p.func_175625_s(pos);

				// False when nothing is at pos, so a missing or different tile entity falls
				// through to null.
				if (tileEntity instanceof TileEntityIceCreamMachine) {
					return new GuiIceCreamMachine((TileEntityIceCreamMachine) tileEntity, Player.field_71071_by);
				}
			}

			return null;
		}));
	}

}
