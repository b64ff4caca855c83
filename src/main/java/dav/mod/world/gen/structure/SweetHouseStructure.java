/*
 * Defines the sweet house as a scattered structure with a fixed name, seed number and
 * candidate-chunk rule. func_211744_a picks one candidate chunk per grid cell. For a chosen chunk,
 * Start adds one piece at the chunk's corner with y 0 and a random rotation, leaving the height to
 * the piece's own placement, then calls func_202500_a once the piece list is filled.
 */
package dav.mod.world.gen.structure;

import dav.mod.world.gen.WorldGen;

import java.util.Random;

import net.minecraft.util.Rotation;
import net.minecraft.util.SharedSeedRandom;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.structure.ScatteredStructure;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.feature.structure.StructureStart;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class SweetHouseStructure extends ScatteredStructure<NoFeatureConfig>
{
    public SweetHouseStructure()
    {
        super(NoFeatureConfig::func_214639_a);
    }

    protected int func_202382_c()
    {
        // A fixed number passed to the seeded random in func_211744_a along with the cell
        // coordinates.
        return 27561531;
    }

    public IStartFactory func_214557_a()
    {
        return Start::new;
    }

    public String func_143025_a()
    {
        return "Sweet_House";
    }

    public int func_202367_b()
    {
        return 2;
    }

    // Picks a seeded candidate chunk within a grid cell of half the configured spacing
    protected ChunkPos func_211744_a(ChunkGenerator<?> ChunkGen, Random Rand, int ChunkX, int ChunkZ, int OffsetX, int OffsetZ)
    {
        // Both configured values are halved; spacing must stay above 0 for the divisions, and
        // spacing minus separation above 0 for nextInt. For example, 32 and 8 become 16 and 4.
        int spacing = func_204030_a(ChunkGen) / 2;
        int separation = func_211745_b(ChunkGen) / 2;
        int candidateX = ChunkX + (spacing * OffsetX);
        int candidateZ = ChunkZ + (spacing * OffsetZ);
        // Negative values are shifted down by spacing - 1 so the division rounds toward negative
        // infinity instead of toward zero; with spacing 16, x -1 becomes -16 and falls in cell -1,
        // not cell 0.
        int adjustedX = candidateX < 0 ? candidateX - spacing + 1 : candidateX;
        int adjustedZ = candidateZ < 0 ? candidateZ - spacing + 1 : candidateZ;
        int cellX = adjustedX / spacing;
        int cellZ = adjustedZ / spacing;
        ((SharedSeedRandom)Rand).func_202427_a(ChunkGen.func_202089_c(), cellX, cellZ, func_202382_c());
        cellX *= spacing;
        cellZ *= spacing;
        // The candidate lies in the first spacing - separation chunks of its cell: cell 3 with
        // spacing 16 and separation 4 gives x from 48 to 59.
        cellX += Rand.nextInt(spacing - separation);
        cellZ += Rand.nextInt(spacing - separation);
        return new ChunkPos(cellX, cellZ);
    }

    public static class Start extends StructureStart
    {
        public Start(Structure<?> Structure, int ChunkX, int ChunkZ, Biome BiomeIn, MutableBoundingBox BBox, int ReferenceIn, long Seed)
        {
            super(Structure, ChunkX, ChunkZ, BiomeIn, BBox, ReferenceIn, Seed);
        }

        public void func_214625_a(ChunkGenerator<?> ChunkGen, TemplateManager TemplateManager, int ChunkX, int ChunkZ, Biome BiomeIn)
        {
            NoFeatureConfig Config = ChunkGen.func_202087_b(BiomeIn, WorldGen.SWEET_HOUSE);
            // Shifting by 4 turns chunk coordinates into the block at the chunk's minimum corner;
            // y 0 tells Piece that the height is not yet set.
            int PosX = (ChunkX << 4);
            int PosZ = (ChunkZ << 4);
            BlockPos Pos = new BlockPos(PosX, 0, PosZ);
            // The rotation is drawn from the start's own random, field_214631_d, which is also
            // passed to addParts.
            Rotation Rot = Rotation.values()[field_214631_d.nextInt(Rotation.values().length)];
            SweetHousePieces.addParts(TemplateManager, Pos, Rot, field_75075_a, field_214631_d, Config, BiomeIn);
            func_202500_a();
        }
    }
}
