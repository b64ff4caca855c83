/*
 * Drink served in a mug that stacks to 32, uses the drinking animation, and hands back an empty
 * mug each time one is finished. It follows the same return logic as GlassFood, with the mug item
 * in place of the glass.
 */
package dav.mod.objects.items.food;

import dav.mod.init.ItemInit;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class MugDrink extends CustomFood {

    public MugDrink(Item.Properties Prop, int Heal, float Sat) {
        super(Prop.func_200917_a(32), Heal, Sat);
    }

    @Override
    public ItemStack func_77654_b(ItemStack Stack, World WorldIn, EntityLivingBase EntityLiving) {
        super.func_77654_b(Stack, WorldIn, EntityLiving);
        // When the finished drink was the last in the stack, the mug takes over the stack's slot.
        if (Stack.func_190926_b()) {
            return new ItemStack(ItemInit.MUG);
        } else {
            // Only players on the server get the mug added; if the inventory is full, it is
            // spawned at their position and can be picked up at once.
            if ((EntityLiving instanceof EntityPlayer) && !WorldIn.field_72995_K) {
                EntityPlayer PlayerIn = (EntityPlayer) EntityLiving;
                if (!PlayerIn.func_191521_c(new ItemStack(ItemInit.MUG))) {
                    EntityItem Item = new EntityItem(WorldIn, PlayerIn.field_70165_t, PlayerIn.field_70163_u, PlayerIn.field_70161_v, new ItemStack(ItemInit.MUG));
                    Item.func_174869_p();
                    WorldIn.func_72838_d(Item);
                }
            }
            return Stack;
        }
    }

    @Override
    public EnumAction func_77661_b(ItemStack Stack) {
        // DRINK changes the use animation and sound only; what is consumed stays the same.
        return EnumAction.DRINK;
    }
}
