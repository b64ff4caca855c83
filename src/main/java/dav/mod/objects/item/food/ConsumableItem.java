/*
 * Food item that hands back a container once it is consumed. The parent's finish-use logic shrinks
 * the stack first. Then one container item, from the supplier given at construction, is returned
 * in place of an empty stack or added to a player's inventory.
 */
package dav.mod.objects.item.food;

import java.util.function.Supplier;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IItemProvider;
import net.minecraft.world.World;

public class ConsumableItem extends TextFood
{
    /**
     * The supplier is called on every finish rather than at construction, so the container item is
     * looked up each time.
     */
    protected final Supplier<IItemProvider> Container;

    public ConsumableItem(Item.Properties Prop, Supplier<IItemProvider> Consumable)
    {
        super(Prop);
        Container = Consumable;
    }

    @Override
    public ItemStack func_77654_b(ItemStack Stack, World WorldIn, LivingEntity EntityLiving)
    {
        Stack = super.func_77654_b(Stack, WorldIn, EntityLiving);

        ItemStack NewStack = new ItemStack(Container.get(), 1);

        // When the last item was eaten, the container is returned in place of the now-empty stack
        // and becomes the held item.
        if (Stack.func_190926_b())
        {
            return NewStack;
        }
        else
        {
            if (EntityLiving instanceof PlayerEntity)
            {
                PlayerEntity Player = (PlayerEntity)EntityLiving;

                // If the inventory has no room, the container is dropped at the player's position
                // with no pickup delay. A non-player entity gets no container while items remain
                // in the stack.
                if (!Player.func_191521_c(NewStack))
                {
                    ItemEntity ItemIn = new ItemEntity(WorldIn, Player.field_70165_t, Player.field_70163_u, Player.field_70161_v, NewStack);
                    ItemIn.func_174869_p();
                    WorldIn.func_217376_c(ItemIn);
                }
            }

            return Stack;
        }
    }
}
