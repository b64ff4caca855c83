/*
 * Defines a mug drink whose func_77849_c strips every active effect from the player and then
 * applies one effect, but only where the world's field_72995_K is false. The effect depends on
 * which tea item the stack is. giveEffect and the tooltip method branch on the same three cases:
 * green tea, black tea and anything else. A new tea needs a branch in both.
 */
package dav.mod.objects.items.food;

import dav.mod.init.ItemInit;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

public class TeaDrink extends MugDrink {

    public TeaDrink(Item.Properties Prop) {
        super(Prop, 0, 0.0f);
    }

    @Override
    protected void func_77849_c(ItemStack Stack, World WorldIn, EntityPlayer Player) {
        if(!WorldIn.field_72995_K){
            // Clearing must come before the new effect is added; if the order were reversed, the
            // freshly applied effect would be removed along with the rest.
            clearPotionsFromPlayer(Player);
            Player.func_195064_c(giveEffect(Stack));
        }
    }

    private PotionEffect giveEffect(ItemStack Stack) {

        if(Stack.func_77973_b() == ItemInit.GREEN_TEA) {
            // Each effect lasts 400 with amplifier 0; the tooltip's hardcoded " (0:20)" text has
            // to be changed together with these durations.
            return new PotionEffect(MobEffects.field_76420_g, 400, 0);
        }
        else if(Stack.func_77973_b() == ItemInit.BLACK_TEA) {
            return new PotionEffect(MobEffects.field_76427_o, 400, 0);
        }
        return new PotionEffect(MobEffects.field_76426_n, 400, 0);
    }
    private static void clearPotionsFromPlayer(EntityPlayer Player) {
        if(!Player.field_70170_p.field_72995_K) {
            // The effects are first copied into a separate list so that the removals inside
            // forEach do not act on the map being iterated.
            Collection<PotionEffect> Potions = Player.func_193076_bZ().values().stream().collect(Collectors.toList());
            Potions.forEach(Effect -> Player.func_195063_d(Effect.func_188419_a()));
        }
    }
    @Override
    public void func_77624_a(ItemStack Stack, World WorldIn, List<ITextComponent> Tooltip, ITooltipFlag FlagIn) {
        // The yellow line is added for every stack; the green line names the same effect that
        // giveEffect would return for that stack.
        Tooltip.add(getFormat(TextFormatting.YELLOW, "tooltip.clearEffects"));
        if(Stack.func_77973_b() == ItemInit.GREEN_TEA)
            Tooltip.add(getFormat(TextFormatting.GREEN, MobEffects.field_76420_g.func_76393_a()).func_150258_a(" (0:20)"));
        else if(Stack.func_77973_b() == ItemInit.BLACK_TEA)
            Tooltip.add(getFormat(TextFormatting.GREEN, MobEffects.field_76427_o.func_76393_a()).func_150258_a(" (0:20)"));
        else Tooltip.add(getFormat(TextFormatting.GREEN, MobEffects.field_76426_n.func_76393_a()).func_150258_a(" (0:20)"));
    }
}
