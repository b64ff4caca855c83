/*
 * Food that gives back a container item, such as a bowl, stick or glass, after it is eaten. It can
 * also leave that container in the crafting grid. The container supplier is called each time it is
 * needed, not at construction. The finish hook either swaps the emptied stack for the container or
 * hands the container over separately. The crafting-remainder hook depends on the flag set at
 * construction.
 */
package dav.mod.item.food;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class ContainerFoodItem extends LegacyFoodItem {
    private final Supplier<? extends ItemLike> container;
    private final boolean craftingRemainder;

    public ContainerFoodItem(LegacyFoodSpec spec, Supplier<? extends ItemLike> container) {
        this(spec, container, false);
    }

    public ContainerFoodItem(LegacyFoodSpec spec, Supplier<? extends ItemLike> container, boolean craftingRemainder) {
        this(spec.itemProperties(), spec, container, craftingRemainder);
    }

    protected ContainerFoodItem(Item.Properties properties, LegacyFoodSpec spec, Supplier<? extends ItemLike> container, boolean craftingRemainder) {
        super(properties, spec);
        // A null supplier fails here, at registration, instead of on the first eat.
        this.container = Objects.requireNonNull(container);
        this.craftingRemainder = craftingRemainder;
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        ItemStack remaining = super.finishUsingItem(stack, level, entity);
        ItemStack returned = new ItemStack(container.get());
        // When the last item is eaten, the container takes the stack's place in the hand, because
        // it is returned as the result.
        if (remaining.isEmpty()) {
            return returned;
        }
        // When items are left, the container is given separately: on the server a player receives
        // it in the inventory, and if add returns false because the inventory is full, it is
        // dropped at the player's position. For example, eating one of three soups returns two
        // soups and adds a bowl. On the client, or for an entity that is not a player, nothing is
        // given.
        if (!level.isClientSide() && entity instanceof Player player && !player.getInventory().add(returned)) {
            ItemEntity dropped = new ItemEntity(level, player.getX(), player.getY(), player.getZ(), returned);
            // The dropped item gets the standard pickup delay, so it is not picked up the instant
            // it spawns.
            dropped.setDefaultPickUpDelay();
            level.addFreshEntity(dropped);
        }
        return remaining;
    }

    @Override
    public ItemStackTemplate getCraftingRemainder(ItemInstance instance) {
        // Returning null means no remainder. With the flag set, each use as an ingredient leaves
        // one container, for example a glass for ice cream.
        return craftingRemainder ? new ItemStackTemplate(container.get().asItem()) : null;
    }
}
