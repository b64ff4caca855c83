/*
 * Looks up the mod's dish and ice-cream-machine block entity types and the ice-cream menu type
 * from the built-in registries by id, on each call. The raw casts narrow the registry entries to
 * their generic types, and require turns a missing entry into a NullPointerException naming the
 * kind and id, so callers must not ask before those entries are registered.
 */
package dav.mod.machine;

import dav.mod.block.entity.DishBlockEntity;
import dav.mod.block.entity.IceCreamMachineBlockEntity;
import dav.mod.menu.IceCreamMachineMenu;

import java.util.Objects;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class LegacyMachineRegistry {
    private static final Identifier DISH = id("dish");
    private static final Identifier ICE_CREAM_MACHINE = id("ice_cream_machine");
    private static final Identifier ICE_CREAM_MENU = id("ice_cream_container");

    private LegacyMachineRegistry() {
    }

    public static BlockEntityType<DishBlockEntity> dishBlockEntityType() {
        return require((BlockEntityType) BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(DISH),
                "block entity", DISH);
    }

    public static BlockEntityType<IceCreamMachineBlockEntity> iceCreamBlockEntityType() {
        return require((BlockEntityType) BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(ICE_CREAM_MACHINE),
                "block entity", ICE_CREAM_MACHINE);
    }

    public static MenuType<IceCreamMachineMenu> iceCreamMenuType() {
        return require((MenuType) BuiltInRegistries.MENU.getValue(ICE_CREAM_MENU),
                "menu", ICE_CREAM_MENU);
    }

    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath("lotsoffoodrev", path);
    }

    private static <T> T require(T value, String kind, Identifier id) {
        // The message supplier is only evaluated when the value is null.
        return Objects.requireNonNull(value,
                () -> "Missing Lots of Food " + kind + " registration: " + id);
    }
}
