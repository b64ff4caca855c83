/*
 * Food on a stick that returns a vanilla stick after eating, using the same last-item and
 * inventory-or-drop logic as GlassFood. The marshmallow-stick item also reacts to swings. When
 * FunctionHelper returns a hit and its fire-on-face check passes, the held item becomes a cooked
 * marshmallow stick.
 */
package dav.mod.objects.items.food;

import dav.mod.init.ItemInit;
import dav.mod.util.FunctionHelper;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class StickFood extends CustomFood {

    public StickFood(Item.Properties Prop, int Heal, float Sat) {
        super(Prop, Heal, Sat);
    }

    @Override
    public ItemStack func_77654_b(ItemStack Stack, World WorldIn, EntityLivingBase EntityLiving) {
        super.func_77654_b(Stack, WorldIn, EntityLiving);
        // When the last item was eaten, the stick replaces the empty stack.
        if (Stack.func_190926_b()) {
            return new ItemStack(Items.field_151055_y);
        } else {
            // Server-side players get the stick in their inventory, or dropped at their position
            // if it is full.
            if ((EntityLiving instanceof EntityPlayer) && !WorldIn.field_72995_K) {
                EntityPlayer PlayerIn = (EntityPlayer) EntityLiving;
                if (!PlayerIn.func_191521_c(new ItemStack(Items.field_151055_y))) {
                    EntityItem Item = new EntityItem(WorldIn, PlayerIn.field_70165_t, PlayerIn.field_70163_u, PlayerIn.field_70161_v, new ItemStack(Items.field_151055_y));
                    Item.func_174869_p();
                    WorldIn.func_72838_d(Item);
                }
            }
            return Stack;
        }
    }

    @Override
    public boolean onEntitySwing(ItemStack Stack, EntityLivingBase Entity) {
        // Compares this item instance, so only the item registered as MARSHMALLOW_STICK reacts;
        // other StickFood items go straight to the default swing.
        if ((Entity instanceof EntityPlayer) && (this == ItemInit.MARSHMALLOW_STICK)) {
            RayTraceResult Result = FunctionHelper.getCollisionBlock(Entity);
            if ((Result != null) && FunctionHelper.hasFireOnFace(Result, Entity)) {
                Entity.func_184185_a(SoundEvents.field_187646_bt, 0.5f, 0.8f);
                // The new stack holds one cooked stick and is written to the main hand, whichever
                // hand swung, replacing the whole held stack.
                ItemStack NewStack = new ItemStack(ItemInit.COOKED_MARSHMALLOW_STICK);
                ((EntityPlayer) Entity).func_184611_a(EnumHand.MAIN_HAND, NewStack);
                // Returning false does not cancel the swing, so it still plays out after the swap.
                return false;
            }
        }
        return super.onEntitySwing(Stack, Entity);
    }
}
