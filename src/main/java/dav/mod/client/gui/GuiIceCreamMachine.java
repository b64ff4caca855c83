/*
 * Draws the client screen for an ice cream machine tile entity, built on an
 * IceCreamMachineContainer that pairs the player's inventory with the machine. The constructor
 * fixes the panel at 230 by 240. func_146976_a binds the mod texture and centres it at that size,
 * and func_146979_b writes the machine's and the player inventory's names over it.
 */
package dav.mod.client.gui;

import dav.mod.objects.blocks.tileentity.TileEntityIceCreamMachine;
import dav.mod.objects.blocks.tileentity.container.IceCreamMachineContainer;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class GuiIceCreamMachine extends GuiContainer
{
	private final TileEntityIceCreamMachine Tile;
	private final InventoryPlayer PlayerInv;
	private static final ResourceLocation GUI_ICE_CREAM_LOC = new ResourceLocation("lotsoffoodrev:textures/gui/icecreammachine.png");
	
	public GuiIceCreamMachine(TileEntityIceCreamMachine TileEntity, InventoryPlayer PlayerInv)
	{
		super(new IceCreamMachineContainer(PlayerInv, TileEntity));
		// Panel size in pixels: func_146976_a centres by these values, and func_146979_b places
		// the inventory label from field_147000_g.
		this.field_146999_f = 230;
		this.field_147000_g = 240;
		this.PlayerInv = PlayerInv;
		this.Tile = TileEntity;
	}
	
	@Override
	public void func_73863_a(int MouseX, int MouseY, float PartialTicks)
	{
		this.func_146276_q_();
		super.func_73863_a(MouseX, MouseY, PartialTicks);
		this.func_191948_b(MouseX, MouseY);
	}
	
	@Override
	protected void func_146979_b(int MouseX, int MouseY)
	{
		this.field_146289_q.func_78276_b(I18n.func_135052_a(this.Tile.func_145748_c_().func_150261_e()), 8, 6, 4210752);
		// The label sits 96 pixels above the bottom edge, then 2 lower. With field_147000_g at 240
		// that is y = 146, at x = 35 rather than the 8 used for the title.
		this.field_146289_q.func_78276_b(I18n.func_135052_a(this.PlayerInv.func_145748_c_().func_150261_e()), 35, this.field_147000_g - 96 + 2, 4210752);
	}
	
	@Override
	protected void func_146976_a(float PartialTicks, int MouseX, int MouseY)
	{
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.func_110434_K().func_110577_a(GUI_ICE_CREAM_LOC);
		// Centres the panel. With field_146294_l at 480 and field_146999_f at 230, X = (480 - 230)
		// / 2 = 125, and integer division rounds an odd leftover down.
		int X = (this.field_146294_l - this.field_146999_f) / 2;
		int Y = (this.field_146295_m - this.field_147000_g) / 2;
		this.func_73729_b(X, Y, 0, 0, this.field_146999_f, this.field_147000_g);
	}
	
}
