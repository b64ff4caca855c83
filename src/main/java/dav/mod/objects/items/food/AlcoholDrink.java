/*
 * Drinkable glass item with uncommon rarity that always shows the enchantment glint and can be
 * drunk even when not hungry. When drunk, the server heals the player and applies nausea, and the
 * vodka item gets the stronger dose. The tooltip repeats the same figures as hard-coded text, so
 * the effect branches and the tooltip branches must be changed together.
 */
package dav.mod.objects.items.food;

import dav.mod.init.ItemInit;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class AlcoholDrink extends GlassDrink {

    public AlcoholDrink(Item.Properties Prop, int Heal) {
        // Rarity is set on the properties before they reach GlassFood, which caps the stack at 32;
        // GlassDrink fixes saturation at 0.1.
        super(Prop.func_208103_a(EnumRarity.UNCOMMON), Heal);
        func_77848_i();
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public boolean func_77636_d(ItemStack Stack) {
        return true;
    }

    @Override
    protected void func_77849_c(ItemStack Stack, World WorldIn, EntityPlayer Player) {
        // Runs only on the logical server, so the heal and the effect are applied once and synced
        // rather than also applied on the client.
        if (!WorldIn.field_72995_K) {
            if (Stack.func_77973_b() == ItemInit.VODKA) {
                // 7 health points is 3.5 hearts, the 3.5 the tooltip shows; 800 ticks is 40
                // seconds at 20 ticks per second, matching "(0:40)".
                Player.func_70691_i(7.0f);
                Player.func_195064_c(new PotionEffect(MobEffects.field_76431_k, 800, 0));
            } else {
                // Every other item built from this class gets 5 points (2.5 hearts) and 600 ticks,
                // the "(0:30)" shown in the tooltip.
                Player.func_70691_i(5.0f);
                Player.func_195064_c(new PotionEffect(MobEffects.field_76431_k, 600, 0));
            }
        }
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_77624_a(ItemStack Stack, World WorldIn, List<ITextComponent> Tooltip, ITooltipFlag FlagIn) {
        super.func_77624_a(Stack, WorldIn, Tooltip, FlagIn);
        if (Stack.func_77973_b() == ItemInit.VODKA) {
            Tooltip.add(getFormat(TextFormatting.GREEN, "tooltip.heal.life").func_150258_a(" " + String.valueOf(3.5f) + " ").func_150257_a(getFormat(TextFormatting.GREEN, "tooltip.heal.life_end")));
            Tooltip.add(getFormat(TextFormatting.RED, MobEffects.field_76431_k.func_76393_a()).func_150258_a(" (0:40)"));
        } else {
            Tooltip.add(getFormat(TextFormatting.GREEN, "tooltip.heal.life").func_150258_a(" " + String.valueOf(2.5f) + " ").func_150257_a(getFormat(TextFormatting.GREEN, "tooltip.heal.life_end")));
            Tooltip.add(getFormat(TextFormatting.RED, MobEffects.field_76431_k.func_76393_a()).func_150258_a(" (0:30)"));
        }
    }
}
