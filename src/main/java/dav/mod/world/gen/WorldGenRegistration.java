/*
 * Holds the mod id, the sweet house structure type and piece type, and registers these along with
 * three feature codecs and the house material processor on the registry event. Other world
 * generation classes call id() to build identifiers in the mod's namespace.
 */
package dav.mod.world.gen;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.registries.RegisterEvent;

@EventBusSubscriber(modid = "lotsoffoodrev")
public final class WorldGenRegistration {
    public static final String MOD_ID = "lotsoffoodrev";
    /**
     * Written as a lambda that returns the structure codec, and SweetHouseStructure.type() returns
     * this same instance.
     */
    public static final StructureType<SweetHouseStructure> SWEET_HOUSE_STRUCTURE = () -> SweetHouseStructure.CODEC;
    public static final StructurePieceType.StructureTemplateType SWEET_HOUSE_PIECE = SweetHousePiece::new;

    private WorldGenRegistration() {
    }

    @SubscribeEvent
    public static void registerFeatures(RegisterEvent event) {
        event.register(Registries.FEATURE_TYPE, id("palm_tree"), () -> PalmTreeFeature.CODEC);
        event.register(Registries.FEATURE_TYPE, id("crop_bush"), () -> CropBushFeature.CODEC);
        event.register(Registries.FEATURE_TYPE, id("double_crop"), () -> DoubleCropFeature.CODEC);
        event.register(Registries.STRUCTURE_PROCESSOR, id("sweet_house_materials"), () -> SweetHousePiece.LEGACY_PROCESSOR_CODEC);
        event.register(Registries.STRUCTURE_TYPE, id("sweet_house"), () -> SWEET_HOUSE_STRUCTURE);
        event.register(Registries.STRUCTURE_PIECE, id("sweet_house"), () -> SWEET_HOUSE_PIECE);
    }

    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
