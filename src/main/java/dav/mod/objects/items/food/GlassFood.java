/*
 * Food served in a glass that stacks to 32 and returns an empty glass after each use.
 */
package dav.mod.objects.items.food;

import dav.mod.init.ItemInit;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class GlassFood extends CustomFood {

    public GlassFood(Item.Properties Prop, int Heal, float Sat) {
        super(Prop.func_200917_a(32), Heal, Sat);
    }

    @Override
    public ItemStack func_77654_b(ItemStack Stack, World WorldIn, EntityLivingBase EntityLiving) {
        // The base call eats the item and shrinks the stack by one before the emptiness check
        // below.
        super.func_77654_b(Stack, WorldIn, EntityLiving);
        // When the last one was eaten, the glass replaces the emptied stack in the hand.
        if (Stack.func_190926_b()) {
            return new ItemStack(ItemInit.GLASS);
        } else {
            // Otherwise the server adds a glass to the inventory, or, if there is no room, drops
            // it at the player's position with no pickup delay.
            if ((EntityLiving instanceof EntityPlayer) && !WorldIn.field_72995_K) {
                EntityPlayer PlayerIn = (EntityPlayer) EntityLiving;
                if (!PlayerIn.func_191521_c(new ItemStack(ItemInit.GLASS))) {
                    EntityItem Item = new EntityItem(WorldIn, PlayerIn.field_70165_t, PlayerIn.field_70163_u, PlayerIn.field_70161_v, new ItemStack(ItemInit.GLASS));
                    Item.func_174869_p();
                    WorldIn.func_72838_d(Item);
                }
            }
            return Stack;
        }
    }
}
