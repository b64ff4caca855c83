/*
 * Builds and places the sweet house. addParts picks one of two templates by biome category and
 * adds a single Piece to the piece list. Each Piece builds its template and placement settings in
 * both constructors, so a piece rebuilt from saved NBT places the same way as a new one.
 * func_143011_b writes the template id and rotation name that the NBT constructor reads back.
 * During placement the piece fixes its height from the surface, skips placement over water, then
 * places the template, fills under it with dirt and adds a witch.
 */
package dav.mod.world.gen.structure;

import dav.mod.LotsOfFoodRev;
import dav.mod.world.gen.WorldGen;

import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.monster.WitchEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.IWorld;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.structure.StructurePiece;
import net.minecraft.world.gen.feature.structure.TemplateStructurePiece;
import net.minecraft.world.gen.feature.template.BlockIgnoreStructureProcessor;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class SweetHousePieces
{
    /**
     * Desert-category biomes get DESERT_HOUSE and every other biome gets HOUSE; Rand and Config
     * are not read here.
     */
    public static void addParts(TemplateManager Manager, BlockPos Pos, Rotation Rot, List<StructurePiece> Pieces, Random Rand, NoFeatureConfig Config, Biome BiomeIn)
    {
        if (BiomeIn.func_201856_r() == Biome.Category.DESERT)
            Pieces.add(new Piece(Manager, DESERT_HOUSE, Pos, Rot));
        else Pieces.add(new Piece(Manager, HOUSE, Pos, Rot));
    }

    public static class Piece extends TemplateStructurePiece
    {
        /**
         * The template id and rotation are kept so they can be saved to NBT and used to rebuild
         * the placement settings after loading.
         */
        private final ResourceLocation Location;
        private final Rotation rotation;

        /**
         * Rebuilds a saved piece from the Template and Rot strings written by func_143011_b;
         * Rotation.valueOf throws if Rot holds a name that is not one of its constants.
         */
        public Piece(TemplateManager Manager, CompoundNBT NBT)
        {
            super(WorldGen.LOFRSHP, NBT);
            Location = new ResourceLocation(NBT.func_74779_i("Template"));
            rotation = Rotation.valueOf(NBT.func_74779_i("Rot"));
            // Must run after the super call and both fields are set, because the placement
            // settings read the rotation and the origin.
            setStructureData(Manager);
        }

        /**
         * Start passes an origin with y 0 here; the real height is set later, in func_74875_a.
         */
        public Piece(TemplateManager Manager, ResourceLocation ID, BlockPos Pos, Rotation Rot)
        {
            super(WorldGen.LOFRSHP, 0);
            Location = ID;
            rotation = Rot;
            // The origin has to be assigned before setStructureData, which reads it.
            field_186178_c = Pos;
            setStructureData(Manager);
        }

        /**
         * The two keys and the use of rotation.name() must stay in step with what the NBT
         * constructor reads.
         */
        protected void func_143011_b(CompoundNBT NBT)
        {
            super.func_143011_b(NBT);
            NBT.func_74778_a("Template", Location.toString());
            NBT.func_74778_a("Rot", rotation.name());
        }

        private void setStructureData(TemplateManager Manager)
        {
            Template Template = Manager.func_200220_a(Location);
            // Uses the stored rotation with no mirroring, the same pair that isInWater, clearAir
            // and addWitch pass when they turn the template origin into a world position.
            PlacementSettings Placement = (new PlacementSettings())
                    .func_186220_a(rotation)
                    .func_186214_a(Mirror.NONE)
                    .func_207665_a(field_186178_c)
                    .func_215222_a(BlockIgnoreStructureProcessor.field_215204_a);
            func_186173_a(Template, field_186178_c, Placement);
        }

        /**
         * Left empty, so no extra action runs for the marker strings this receives.
         */
        protected void func_186175_a(String Function, BlockPos Pos, IWorld WorldIn, Random Rand, MutableBoundingBox MBox) {}

        public boolean func_74875_a(IWorld WorldIn, Random Rand, MutableBoundingBox MBox, ChunkPos ChunkPos)
        {
            // Samples at the origin plus 8 in x and z, near the middle of the origin's chunk,
            // because Start puts the origin on a chunk corner; the sample is taken on every run
            // but used only while the origin y is 0.
            int yHeight = WorldIn.func_201676_a(Heightmap.Type.WORLD_SURFACE_WG, field_186178_c.func_177958_n() + 8, field_186178_c.func_177952_p() + 8);
            // Sinks the house 2 blocks below the sampled surface. For example, surface 70 with
            // origin y 0 gives y 68. This runs once for each chunk the house overlaps, so only the
            // first run, while the origin still has y 0, moves it.
            if (field_186178_c.func_177956_o() == 0)
                field_186178_c = field_186178_c.func_177982_a(0, yHeight - 2, 0);
            // Returning false here places nothing for this chunk's run; a later run for another
            // chunk checks again with the origin already raised.
            if (isInWater(WorldIn)) return false;
            // The dirt fill, the witch and the log line happen only when the template was placed.
            if (super.func_74875_a(WorldIn, Rand, MBox, ChunkPos))
            {
                clearAir(WorldIn, MBox);
                addWitch(WorldIn, Rand, MBox, ChunkPos);
                LotsOfFoodRev.LOGGER.info("Structure {} spawn at: {}", Location, field_186178_c);
                return true;
            }
            return false;
        }

        // True if any of the four template corners sits on water
        private boolean isInWater(IWorld WorldIn)
        {
            // Compares material only, so any block with water material counts.
            Predicate<BlockState> isWater = State -> State.func_185904_a() == Material.field_151586_h;
            BlockPos Zero = field_186176_a.func_189961_a(field_186178_c, Mirror.NONE, rotation);
            BlockPos Size = field_186176_a.func_186259_a();
            // Only four points are tested, all at the origin's y level, with the template size
            // added as stored.
            if (!isWater.test(WorldIn.func_180495_p(Zero)) &&
                    !isWater.test(WorldIn.func_180495_p(Zero.func_177982_a(Size.func_177958_n(), 0, 0))) &&
                    !isWater.test(WorldIn.func_180495_p(Zero.func_177982_a(0, 0, Size.func_177952_p()))) &&
                    !isWater.test(WorldIn.func_180495_p(Zero.func_177982_a(Size.func_177958_n(), 0, Size.func_177952_p()))))
                return false;
            return true;
        }

        // Fills non-solid blocks below the house footprint with dirt down to y 50
        private void clearAir(IWorld WorldIn, MutableBoundingBox MBox)
        {
            BlockPos Vector = field_186176_a.func_189961_a(field_186178_c, Mirror.NONE, rotation);
            // The footprint runs from the rotated origin to that corner plus the template's x and
            // z size; the loops below treat the upper bounds as exclusive.
            MutableBoundingBox TemplateBox = new MutableBoundingBox(Vector.func_177958_n(), Vector.func_177952_p(), Vector.func_177958_n()
                    + field_186176_a.func_186259_a().func_177958_n(), Vector.func_177952_p() + field_186176_a.func_186259_a().func_177952_p());
            // Starts at the origin y, so the first layer filled is one below the house; origin y
            // 68 fills layers 67 down to 50, 18 layers, and an origin at 50 or lower fills
            // nothing.
            int PosY = field_186178_c.func_177956_o();
            while (PosY > 50)
            {
                PosY--;
                for (int PosX = TemplateBox.field_78897_a; PosX < TemplateBox.field_78893_d; PosX++)
                    for (int PosZ = TemplateBox.field_78896_c; PosZ < TemplateBox.field_78892_f; PosZ++)
                    {
                        BlockPos Pos = new BlockPos(PosX, PosY, PosZ);
                        // Solid blocks are left in place, so only gaps under the house are filled.
                        if (!WorldIn.func_180495_p(Pos).func_200132_m())
                            WorldIn.func_180501_a(new BlockPos(PosX, PosY, PosZ), Blocks.field_150346_d.func_176223_P(), 2);
                    }
            }
        }

        private void addWitch(IWorld WorldIn, Random Rand, MutableBoundingBox MBox, ChunkPos ChunkPos)
        {
            // Center is the middle of the template's x and z size, 2 blocks above the origin; a 9
            // by 11 template gives the offset 4, 2, 5 through integer division.
            BlockPos Center = field_186176_a.func_189961_a(field_186178_c, Mirror.NONE, rotation).func_177982_a(field_186176_a.func_186259_a().func_177958_n() / 2, 2,
                    field_186176_a.func_186259_a().func_177952_p() / 2);
            // Only the run for the chunk whose box holds that position spawns it, so each house
            // gets one witch.
            if (!MBox.func_175898_b(Center)) return;
            WitchEntity Witch = new WitchEntity(EntityType.field_200759_ay, WorldIn.func_201672_e());
            Witch.func_110163_bv();
            Witch.func_70012_b(Center.func_177958_n(), Center.func_177956_o(), Center.func_177952_p(), 0, 0);
            Witch.func_213386_a(WorldIn, WorldIn.func_175649_E(field_186178_c), SpawnReason.NATURAL, (ILivingEntityData)null, (CompoundNBT)null);
            WorldIn.func_217376_c(Witch);
        }
    }

    /**
     * Template ids chosen by addParts, resolved through LotsOfFoodRev.getPath.
     */
    public static final ResourceLocation HOUSE = LotsOfFoodRev.getPath("sweet_house");
    public static final ResourceLocation DESERT_HOUSE = LotsOfFoodRev.getPath("sweet_house_sand");

}
