/*
 * Client-only screen for IceCreamContainer that draws a textured panel centered in the window, two
 * text labels over it, and whatever func_191948_b draws last. The panel size set in the
 * constructor, 230 by 240, feeds both the centering math in func_146976_a and the label row in
 * func_146979_b, so changing field_147000_g also moves the inventory label.
 */
package dav.mod.client;

import com.mojang.blaze3d.platform.GlStateManager;

import dav.mod.LotsOfFoodRev;
import dav.mod.objects.block.tileentity.container.IceCreamContainer;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class IceCreamScreen extends ContainerScreen<IceCreamContainer>
{	
	private static final ResourceLocation ICE_CREAM_GUI_TEXTURE = LotsOfFoodRev.getPath("textures/gui/icecreammachine.png");
	
	public IceCreamScreen(IceCreamContainer Container, PlayerInventory PlayerInv, ITextComponent Display)
	{
		super(Container, PlayerInv, Display);
		field_146999_f = 230;
		field_147000_g = 240;
	}

	@Override
	public void render(int MouseX, int MouseY, float PartialTicks)
	{
		// Drawn first so that what super.render paints covers it; func_191948_b runs after super
		// so its output lands on top.
		renderBackground();
		super.render(MouseX, MouseY, PartialTicks);
		func_191948_b(MouseX, MouseY);
	}

	@Override
	protected void func_146979_b(int MouseX, int MouseY)
	{
		font.func_211126_b(title.func_150254_d(), 8.0F, 6.0F, 4210752);
		// This label row sits 94 above the panel's bottom edge, so with field_147000_g at 240 it
		// is drawn at y 146.
		font.func_211126_b(field_213127_e.func_145748_c_().func_150254_d(), 35, field_147000_g - 94, 4210752);
	}

	protected void func_146976_a(float PartialTicks, int MouseX, int MouseY)
	{
		// Reset to opaque white so a tint left by earlier drawing does not color the texture.
		GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
		
		minecraft.func_110434_K().func_110577_a(ICE_CREAM_GUI_TEXTURE);
		// Centering example: a 430-wide window gives X = (430 - 230) / 2 = 100.
		int X = (width - field_146999_f) / 2;
		int Y = (height - field_147000_g) / 2;
		
		blit(X, Y, 0, 0, field_146999_f, field_147000_g);
	}
	
}
