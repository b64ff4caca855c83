/*
 * Generates a palm tree on sand: a trunk in one of three shapes, a drooping star of leaves, and
 * four coconuts under the crown. The generation method first collects every log, leaf and coconut
 * position into sets. It walks a cursor up and sideways to lay out the trunk, and the cursor ends
 * on the crown centre. No block is written unless canPlaceAt accepts every collected position. The
 * third shape leans toward water found near the base.
 */
package dav.mod.world.gen.feature;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import dav.mod.init.BlockInit;

import java.util.Collection;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.LeavesBlock;
import net.minecraft.block.SandBlock;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.gen.IWorldGenerationReader;
import net.minecraft.world.gen.feature.AbstractTreeFeature;
import net.minecraft.world.gen.feature.NoFeatureConfig;

public class PalmTreeFeature extends AbstractTreeFeature<NoFeatureConfig> {

    private static final BlockState LOGS = Blocks.field_196620_N.func_176223_P();
    private static final BlockState LEAVES = Blocks.field_196648_Z.func_176223_P().func_206870_a(LeavesBlock.field_208495_b, true);
    private static final BlockState COCONUT = BlockInit.COCONUT_BLOCK.func_176223_P();

    public PalmTreeFeature() {
        super(NoFeatureConfig::func_214639_a, true);
    }

    /**
     * Returns false at the first position that fails func_214587_a; an empty collection yields
     * true.
     */
    private boolean canPlaceAt(IWorldGenerationReader WorldIn, Collection<BlockPos> Coords) {
        for (BlockPos Pos : Coords) {
            if (!func_214587_a(WorldIn, Pos))
                return false;
        }
        return true;
    }

    /**
     * The block directly below Pos must be a SandBlock, and Pos itself must pass the same
     * per-position check that canPlaceAt uses.
     */
    private boolean isSoilAt(IWorldGenerationReader WorldIn, BlockPos Pos) {
        return WorldIn.func_217375_a(Pos.func_177977_b(), (State) -> State.func_177230_c() instanceof SandBlock) && func_214587_a(WorldIn, Pos);
    }

    @Override
    protected boolean func_208519_a(Set<BlockPos> ChangedBlocks, IWorldGenerationReader World, Random Rand, BlockPos Pos, MutableBoundingBox Box) {
        if (!this.isSoilAt(World, Pos))
            return false;

        // The type 0..2 picks the trunk shape and the height is 7..11. Orientation 0..3 is the
        // lean direction, used only by types 1 and 2.
        int PalmType = Rand.nextInt(3);
        int PalmHeight = 7 + Rand.nextInt(5);
        int Orientation = Rand.nextInt(4);

        BlockPos InitialPos = new BlockPos(Pos);
        Set<BlockPos> LogsCoords = Sets.newHashSet();
        Set<BlockPos> LeavesCoords = Sets.newHashSet();
        Set<BlockPos> CoconutCoords = Sets.newHashSet();

        // Straight trunk; after the loop the cursor is one block above the top log, where every
        // type puts the crown centre.
        if (PalmType == 0) {
            for (int i = 0; i < PalmHeight; ++i) {
                LogsCoords.add(new BlockPos(InitialPos));
                InitialPos = InitialPos.func_177984_a();
            }
        } else if (PalmType == 1) {
            for (int i = 0; i < PalmHeight; ++i) {
                LogsCoords.add(new BlockPos(InitialPos));
                // && binds tighter than ||, so the step at PalmHeight - 7 applies only to heights
                // above 8, while the steps at PalmHeight - 5 and PalmHeight - 3 always apply.
                // Height 9 bends at i = 2, 4 and 6, and height 7 bends at i = 2 and 4.
                if (PalmHeight > 8 && i == PalmHeight - 7 || i == PalmHeight - 5 || i == PalmHeight - 3) {
                    if (Orientation == 0)
                        InitialPos = InitialPos.func_177978_c();
                    else if (Orientation == 1)
                        InitialPos = InitialPos.func_177974_f();
                    else if (Orientation == 2)
                        InitialPos = InitialPos.func_177968_d();
                    else
                        InitialPos = InitialPos.func_177976_e();

                    // Logging the shifted position too keeps the trunk joined across the sideways
                    // step before the cursor rises.
                    LogsCoords.add(new BlockPos(InitialPos));
                }
                InitialPos = InitialPos.func_177984_a();
            }
        } else {
            // This shape needs at least 10 steps, so a roll of 7 becomes 10.
            PalmHeight = Math.max(PalmHeight, 10);
            List<Integer> NewPos = Lists.newArrayList();

            int StartX, EndX, StartZ, EndZ;

            // Collect the directions that have water nearby so the trunk leans towards it
            for (int dir = 0; dir < 4; ++dir) {
                StartX = EndX = StartZ = EndZ = 0;

                // Each direction scans a strip 3 blocks wide, from 1 to 6 blocks out. Dir 0 scans
                // toward negative z, 1 toward positive x, 2 toward positive z and 3 toward
                // negative x. The same indices are compared with Orientation below.
                switch (dir) {
                    case 0:
                        StartX = Pos.func_177958_n() - 1;
                        EndX = Pos.func_177958_n() + 1;
                        StartZ = Pos.func_177952_p() - 6;
                        EndZ = Pos.func_177952_p() - 1;
                        break;
                    case 1:
                        StartX = Pos.func_177958_n() + 1;
                        EndX = Pos.func_177958_n() + 6;
                        StartZ = Pos.func_177952_p() - 1;
                        EndZ = Pos.func_177952_p() + 1;
                        break;
                    case 2:
                        StartX = Pos.func_177958_n() - 1;
                        EndX = Pos.func_177958_n() + 1;
                        StartZ = Pos.func_177952_p() + 1;
                        EndZ = Pos.func_177952_p() + 6;
                        break;
                    default:
                        StartX = Pos.func_177958_n() - 6;
                        EndX = Pos.func_177958_n() - 1;
                        StartZ = Pos.func_177952_p() - 1;
                        EndZ = Pos.func_177952_p() + 1;
                        break;
                }

                boolean added = false;

                // added ends the x and y loops and break ends the z loop, so each direction is
                // listed at most once. y runs from two below Pos up to Pos.
                for (int j = StartX; j <= EndX && !added; ++j) {
                    for (int k = Pos.func_177956_o() - 2; k <= Pos.func_177956_o() && !added; ++k) {
                        for (int l = StartZ; l <= EndZ; ++l) {
                            if (World.func_217375_a(new BlockPos(j, k, l), (State) -> State.func_177230_c() == Blocks.field_150355_j)) {
                                NewPos.add(dir);
                                added = true;
                                break;
                            }
                        }
                    }
                }
            }

            // If water lies in some direction but not in the rolled one, a random watery direction
            // replaces it; with no water the roll stands.
            if (NewPos.size() != 0 && !NewPos.contains(Orientation))
                Orientation = NewPos.get(Rand.nextInt(NewPos.size()));

            // Each step logs the cursor and then moves it sideways. At m = 1, 3 and the last three
            // steps it first rises and logs once more, twice on the final step, which has no
            // sideways move. For PalmHeight 10 that is 9 sideways moves and 6 rises, ending on the
            // top log.
            for (int m = 0; m < PalmHeight; ++m) {
                LogsCoords.add(new BlockPos(InitialPos));

                if (m == 1 || m == 3 || m >= PalmHeight - 3) {
                    InitialPos = InitialPos.func_177984_a();
                    LogsCoords.add(new BlockPos(InitialPos));
                }
                if (m == PalmHeight - 1) {
                    InitialPos = InitialPos.func_177984_a();
                    LogsCoords.add(new BlockPos(InitialPos));
                }
                if (m != PalmHeight - 1) {
                    if (Orientation == 0)
                        InitialPos = InitialPos.func_177978_c();
                    else if (Orientation == 1)
                        InitialPos = InitialPos.func_177974_f();
                    else if (Orientation == 2)
                        InitialPos = InitialPos.func_177968_d();
                    else
                        InitialPos = InitialPos.func_177976_e();
                }
            }
            // Moves the cursor from the top log up onto the crown centre, where types 0 and 1
            // already leave it.
            InitialPos = InitialPos.func_177984_a();
        }

        LeavesCoords.add(new BlockPos(InitialPos.func_177976_e()));
        LeavesCoords.add(new BlockPos(InitialPos.func_177974_f()));
        LeavesCoords.add(new BlockPos(InitialPos));
        LeavesCoords.add(new BlockPos(InitialPos.func_177978_c()));
        LeavesCoords.add(new BlockPos(InitialPos.func_177968_d()));

        // Eight arms, four straight and four diagonal, each dropping one block per step outward.
        // At i = 2 the straight arms sit 4 blocks out and 2 below the centre.
        for (int i = 0; i < 3; ++i) {
            LeavesCoords.add(new BlockPos(InitialPos.func_177982_a(-2 - i, -i, 0)));
            LeavesCoords.add(new BlockPos(InitialPos.func_177982_a(2 + i, -i, 0)));
            LeavesCoords.add(new BlockPos(InitialPos.func_177982_a(0, -i, -2 - i)));
            LeavesCoords.add(new BlockPos(InitialPos.func_177982_a(0, -i, 2 + i)));
            LeavesCoords.add(new BlockPos(InitialPos.func_177982_a(-1 - i, -i, -1 - i)));
            LeavesCoords.add(new BlockPos(InitialPos.func_177982_a(-1 - i, -i, 1 + i)));
            LeavesCoords.add(new BlockPos(InitialPos.func_177982_a(1 + i, -i, -1 - i)));
            LeavesCoords.add(new BlockPos(InitialPos.func_177982_a(1 + i, -i, 1 + i)));
        }

        // Coconuts sit one below the crown centre, on the four sides of the top log.
        CoconutCoords.add(new BlockPos(InitialPos.func_177982_a(-1, -1, 0)));
        CoconutCoords.add(new BlockPos(InitialPos.func_177982_a(1, -1, 0)));
        CoconutCoords.add(new BlockPos(InitialPos.func_177982_a(0, -1, -1)));
        CoconutCoords.add(new BlockPos(InitialPos.func_177982_a(0, -1, 1)));

        // Logs and leaves are set through func_208520_a, which receives ChangedBlocks and Box;
        // coconuts use func_202278_a, which receives neither.
        if (this.canPlaceAt(World, LogsCoords) && this.canPlaceAt(World, LeavesCoords) && this.canPlaceAt(World, CoconutCoords)) {
            LogsCoords.forEach((LogPos) -> func_208520_a(ChangedBlocks, World, LogPos, LOGS, Box));
            LeavesCoords.forEach((LeavePos) -> func_208520_a(ChangedBlocks, World, LeavePos, LEAVES, Box));
            CoconutCoords.forEach((CoconutPos) -> this.func_202278_a(World, CoconutPos, COCONUT));
            return true;
        }

        return false;
    }

}
