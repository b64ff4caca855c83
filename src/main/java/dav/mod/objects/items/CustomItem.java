package dav.mod.objects.items;

import dav.mod.LotsOfFoodRev;
import dav.mod.init.ItemInit;
import dav.mod.util.interfaces.IHasModel;

import net.minecraft.item.Item;

/**
 * The goal of this class is to minimize the code needed to provide a basic
 * item registration.
 */
public class CustomItem extends Item implements IHasModel {
    /**
     * Creates a basic item registering and initializing the item.
     * @param name The name-registry of your new item.
     */
    public CustomItem(String name) {
        // The same name is used for both the translation key and the registry name.
        this.func_77655_b(name);
        this.setRegistryName(name);

        // Adding the item to ItemInit.ITEMS is what registers it; there is no other step.
        ItemInit.ITEMS.add(this);
    }

    /**
     * Implementation of {@link IHasModel}.<br>
     * Registers models of the implemented item.<br/>
     * Defaults: Meta=0, ItemStack=this.
     */
    @Override
    public void registerModels() {
        LotsOfFoodRev.proxy.registerModel(this, 0);
    }
}
