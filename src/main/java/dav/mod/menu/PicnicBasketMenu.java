package dav.mod.menu;

import dav.mod.LotsOfFoodRev;
import dav.mod.inventory.PicnicBasketInventory;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * The basket's nine food slots in a 3 x 3 grid above the player inventory, laid out as the game's
 * dispenser. Only food goes in, the open basket cannot be moved, and the menu closes once the
 * basket leaves its slot.
 */
public final class PicnicBasketMenu extends AbstractContainerMenu {
    private static final int BASKET_SLOTS = 9;
    private final Container basket;
    private final int basketSlot;
    private final ItemStack openedBasket;

    /**
     * Client-side constructor: the packet carries the inventory slot holding the basket.
     */
    public PicnicBasketMenu(int id, Inventory playerInventory, FriendlyByteBuf data) {
        this(id, playerInventory, data.readVarInt());
    }

    private PicnicBasketMenu(int id, Inventory playerInventory, int basketSlot) {
        this(id, playerInventory, new PicnicBasketInventory(playerInventory.getItem(basketSlot)), basketSlot);
    }

    public PicnicBasketMenu(int id, Inventory playerInventory, Container basket, int basketSlot) {
        super(LotsOfFoodRev.PICNIC_BASKET_MENU.get(), id);
        this.basket = basket;
        this.basketSlot = basketSlot;
        this.openedBasket = playerInventory.getItem(basketSlot);
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                // Index column + row * 3 fills the grid row by row; basket slot 5 is drawn at x 98, y 35.
                addSlot(new Slot(basket, column + row * 3, 62 + column * 18, 17 + row * 18) {
                    @Override
                    public boolean mayPlace(ItemStack stack) {
                        return stack.has(DataComponents.FOOD);
                    }
                });
            }
        }
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                addSlot(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            addSlot(new Slot(playerInventory, column, 8 + column * 18, 142) {
                @Override
                public boolean mayPickup(Player player) {
                    return getContainerSlot() != basketSlot;
                }
            });
        }
    }

    /**
     * A number-key or offhand swap onto the basket's own slot would move the open basket.
     */
    @Override
    public void clicked(int slotId, int button, ContainerInput input, Player player) {
        if (input == ContainerInput.SWAP && button == basketSlot) {
            return;
        }
        super.clicked(slotId, button, input, player);
    }

    /**
     * Valid only while the basket it was opened from is still in that slot.
     */
    @Override
    public boolean stillValid(Player player) {
        return player.getInventory().getItem(basketSlot) == openedBasket && basket.stillValid(player);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = getSlot(index);
        if (!slot.hasItem() || !slot.mayPickup(player)) {
            return ItemStack.EMPTY;
        }
        ItemStack source = slot.getItem();
        ItemStack original = source.copy();
        boolean moved = index < BASKET_SLOTS
                ? moveItemStackTo(source, BASKET_SLOTS, slots.size(), true)
                : moveItemStackTo(source, 0, BASKET_SLOTS, false);
        if (!moved) {
            return ItemStack.EMPTY;
        }
        slot.set(source.isEmpty() ? ItemStack.EMPTY : source);
        return original;
    }
}
