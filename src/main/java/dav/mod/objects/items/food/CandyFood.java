/*
 * Always-edible candy with 3 hunger and 0.1 saturation, not counted as meat. When eaten on the
 * server, it picks one of six potion effects at random, each lasting 100 ticks at the lowest
 * amplifier. Its tooltip shows a single generic random-effect line with that five-second duration.
 */
package dav.mod.objects.items.food;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class CandyFood extends CustomFood {

    public CandyFood(Item.Properties Prop) {
        super(Prop, 3, 0.1f, false);
        func_77848_i();
    }

    @Override
    protected void func_77849_c(ItemStack Stack, World WorldIn, EntityPlayer Player) {
        if (!WorldIn.field_72995_K) {
            // nextInt(6) yields 0 to 5, so each branch, including the default that catches 5, has
            // a one-in-six chance.
            int Value = WorldIn.field_73012_v.nextInt(6);
            switch (Value) {
                case 0:
                    Player.func_195064_c(new PotionEffect(MobEffects.field_76424_c, 100, 0));
                    break;
                case 1:
                    Player.func_195064_c(new PotionEffect(MobEffects.field_76420_g, 100, 0));
                    break;
                case 2:
                    Player.func_195064_c(new PotionEffect(MobEffects.field_76422_e, 100, 0));
                    break;
                case 3:
                    Player.func_195064_c(new PotionEffect(MobEffects.field_76439_r, 100, 0));
                    break;
                case 4:
                    Player.func_195064_c(new PotionEffect(MobEffects.field_76430_j, 100, 0));
                    break;
                // Only 5 reaches here; a new case also needs a larger bound above, or it can never
                // be drawn.
                default:
                    Player.func_195064_c(new PotionEffect(MobEffects.field_76428_l, 100, 0));
                    break;
            }
        }
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_77624_a(ItemStack Stack, World WorldIn, List<ITextComponent> Tooltip, ITooltipFlag FlagIn) {
        super.func_77624_a(Stack, WorldIn, Tooltip, FlagIn);
        // "(0:05)" is the 100-tick duration used in every branch above, at 20 ticks per second;
        // keep the two in step.
        Tooltip.add(getFormat(TextFormatting.YELLOW, "tooltip.random_effect").func_150258_a(" (0:05)"));
    }
}
