/*
 * Fish food with the default 0.6 saturation that, when eaten, also restores 20 health on the
 * server on top of its hunger value.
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

public class SpecialFish extends CustomFood {

    public SpecialFish(Item.Properties Prop, int Heal) {
        super(Prop, Heal);
    }

    @Override
    protected void func_77849_c(ItemStack Stack, World WorldIn, EntityPlayer Player) {
        if (!WorldIn.field_72995_K) {
            // 20 health points are ten hearts, the "10" shown in the tooltip.
            Player.func_70691_i(20.0f);
        }
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_77624_a(ItemStack Stack, World WorldIn, List<ITextComponent> Tooltip, ITooltipFlag FlagIn) {
        super.func_77624_a(Stack, WorldIn, Tooltip, FlagIn);
        // Printed as a whole number, unlike the 3.5 and 2.5 in AlcoholDrink.
        Tooltip.add(getFormat(TextFormatting.GREEN, "tooltip.heal.life").func_150258_a(" " + String.valueOf(10) + " ").func_150257_a(getFormat(TextFormatting.GREEN, "tooltip.heal.life_end")));
    }
}
