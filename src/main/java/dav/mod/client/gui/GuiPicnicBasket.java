/*
 * Client screen for a PicnicContainer, drawn over the dispenser container texture at the panel
 * size inherited from GuiContainer, since the constructor sets none. The title is the Name passed
 * in, translated through I18n, and the second label uses the key container.inventory.
 */
package dav.mod.client.gui;

import dav.mod.objects.items.container.PicnicContainer;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class GuiPicnicBasket extends GuiContainer
{
	/**
	 * Translation key for the title, passed unchanged to I18n in func_146979_b.
	 */
	private final String Item;
	private static final ResourceLocation GuiLocation = new ResourceLocation("textures/gui/container/dispenser.png");

	public GuiPicnicBasket(PicnicContainer Inventory, String Name)
	{
		super(Inventory);
		this.Item = Name;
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
		this.field_146289_q.func_78276_b(I18n.func_135052_a(this.Item), 8, 6, 4210752);
		// The label is placed from field_147000_g, so it follows whatever panel height
		// GuiContainer holds.
		this.field_146289_q.func_78276_b(I18n.func_135052_a("container.inventory"), 8, this.field_147000_g - 96 + 2, 4210752);
	}

	@Override
	protected void func_146976_a(float PartialTicks, int MouseX, int MouseY)
	{
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.func_110434_K().func_110577_a(GuiLocation);
		// Half the free width and height lies on each side of the panel, rounded down.
		int X = (this.field_146294_l - this.field_146999_f) / 2;
		int Y = (this.field_146295_m - this.field_147000_g) / 2;
		this.func_73729_b(X, Y, 0, 0, this.field_146999_f, this.field_147000_g);
	}

}
