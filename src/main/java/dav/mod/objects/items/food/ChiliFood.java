/*
 * Food with caller-given hunger and saturation that sets the eater on fire for three seconds, on
 * the server only, and says so in its tooltip.
 */
package dav.mod.objects.items.food;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ChiliFood extends CustomFood {

    public ChiliFood(Item.Properties Prop, int Heal, float Sat) {
        super(Prop, Heal, Sat);
    }

    @Override
    protected void func_77849_c(ItemStack Stack, World WorldIn, EntityPlayer Player) {
        if (!WorldIn.field_72995_K) {
            // The argument is in seconds; 3 matches the "(0:03)" tooltip text.
            Player.func_70015_d(3);
        }
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_77624_a(ItemStack Stack, World WorldIn, List<ITextComponent> Tooltip, ITooltipFlag FlagIn) {
        super.func_77624_a(Stack, WorldIn, Tooltip, FlagIn);
        Tooltip.add(getFormat(TextFormatting.RED, "tooltip.setFire").func_150258_a(" (0:03)"));
    }
}
