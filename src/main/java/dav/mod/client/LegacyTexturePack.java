/*
 * Registers a built-in client resource pack, read from the mod's
 * resourcepacks/legacy_textures_1_10_2 folder, so it appears in the pack list.
 */
package dav.mod.client;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.AddPackFindersEvent;

@EventBusSubscriber(modid = "lotsoffoodrev", value = Dist.CLIENT)
public final class LegacyTexturePack {
 @SubscribeEvent
 public static void addPackFinders(AddPackFindersEvent event) {
  // The false flag means the pack is not forced on. Once the player enables it, TOP places it
  // above other packs so its assets take priority.
  event.addPackFinders(
    Identifier.fromNamespaceAndPath("lotsoffoodrev", "resourcepacks/legacy_textures_1_10_2"),
    PackType.CLIENT_RESOURCES,
    Component.literal("Lots of Food Legacy Pack"),
    PackSource.BUILT_IN,
    false,
    Pack.Position.TOP);
 }
}
