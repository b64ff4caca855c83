/*
 * Client-side screen for a PicnicContainer, drawn over the vanilla dispenser texture. Each frame,
 * render darkens the world behind the screen and lets the container base draw the slots and items.
 * It then shows the tooltip for the hovered slot. The base calls the background layer to draw the
 * texture and the foreground layer to draw the two labels.
 */
package dav.mod.objects.items.container.gui;

import dav.mod.objects.items.container.PicnicContainer;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class GuiPicnicBasket extends GuiContainer {

    /**
     * Translation key supplied by whoever opens the screen. It is run through I18n on every
     * foreground draw, so the label follows the current language.
     */
    private final String Item;

    private static final ResourceLocation GuiLocation = new ResourceLocation("textures/gui/container/dispenser.png");

    public GuiPicnicBasket(PicnicContainer Inventory, String Name) {
        super(Inventory);
        Item = Name;
    }

    @Override
    public void func_73863_a(int MouseX, int MouseY, float PartialTicks) {
        func_146276_q_();
        super.func_73863_a(MouseX, MouseY, PartialTicks);
        func_191948_b(MouseX, MouseY);
    }

    @Override
    protected void func_146979_b(int MouseX, int MouseY) {
        field_146289_q.func_211126_b(I18n.func_135052_a(Item), 8.0f, 6.0f, 0x404040);
        // The inventory label sits 96 pixels up from the panel's bottom edge plus 2, so it stays
        // above the player inventory rows whatever the panel height is.
        field_146289_q.func_211126_b(I18n.func_135052_a("container.inventory"), 8.0f, (float)(this.field_147000_g - 96 + 2), 0x404040);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
        this.field_146297_k.func_110434_K().func_110577_a(GuiLocation);
        // Centres the panel on screen: a 176-wide panel on a 480-wide screen starts at x = 152.
        int X = (this.field_146294_l - this.field_146999_f) / 2;
        int Y = (this.field_146295_m - this.field_147000_g) / 2;
        this.func_73729_b(X, Y, 0, 0, this.field_146999_f, this.field_147000_g);
    }
}
