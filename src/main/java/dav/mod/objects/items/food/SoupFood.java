/*
 * Bowl food that stacks to 32, defaults to 0.6 saturation, and gives back an empty vanilla bowl
 * after each serving. It follows the same pattern as GlassFood, with the bowl item.
 */
package dav.mod.objects.items.food;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class SoupFood extends CustomFood {

    public SoupFood(Item.Properties Prop, int Heal) {
        this(Prop, Heal, 0.6f);
    }

    public SoupFood(Item.Properties Prop, int Heal, float Sat) {
        super(Prop.func_200917_a(32), Heal, Sat);
    }

    @Override
    public ItemStack func_77654_b(ItemStack Stack, World WorldIn, EntityLivingBase EntityLiving) {
        super.func_77654_b(Stack, WorldIn, EntityLiving);
        // An empty stack after eating means this was the last serving, so the bowl goes back into
        // the hand instead.
        if (Stack.func_190926_b()) {
            return new ItemStack(Items.field_151054_z);
        } else {
            // With servings left, the server puts a bowl into the player's inventory, or drops it
            // at the player's position when the inventory cannot take it.
            if ((EntityLiving instanceof EntityPlayer) && !WorldIn.field_72995_K) {
                EntityPlayer PlayerIn = (EntityPlayer) EntityLiving;
                if (!PlayerIn.func_191521_c(new ItemStack(Items.field_151054_z))) {
                    EntityItem Item = new EntityItem(WorldIn, PlayerIn.field_70165_t, PlayerIn.field_70163_u, PlayerIn.field_70161_v, new ItemStack(Items.field_151054_z));
                    Item.func_174869_p();
                    WorldIn.func_72838_d(Item);
                }
            }
            return Stack;
        }
    }
}
