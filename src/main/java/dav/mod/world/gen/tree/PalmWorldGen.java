/*
 * Generates a palm tree feature on sand. The generate method picks one of three trunk shapes and a
 * height at random, traces the trunk upward with a moving cursor position, then builds a fixed
 * crown of leaves and four coconuts around the cursor's final position. Log, leaf and coconut
 * positions go into three sets. Each set is checked with canPlaceAt before anything is written, so
 * the tree is either placed whole or not at all.
 */
package dav.mod.world.gen.tree;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import dav.mod.init.BlockInit;

import java.util.Collection;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.BlockLeaves;
import net.minecraft.block.BlockSand;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.feature.AbstractTreeFeature;
import net.minecraft.world.gen.feature.NoFeatureConfig;

public class PalmWorldGen extends AbstractTreeFeature<NoFeatureConfig>
{	
	private static final IBlockState LOGS = Blocks.field_196620_N.func_176223_P();
    /**
     * The leaf state sets the BlockLeaves.field_208495_b property to true rather than using the
     * default state.
     */
    private static final IBlockState LEAVES = Blocks.field_196648_Z.func_176223_P().func_206870_a(BlockLeaves.field_208495_b, true);
    private static final IBlockState COCONUT = BlockInit.COCONUT_BLOCK.func_176223_P();
    
	public PalmWorldGen() { super(true); }
	
	private boolean canPlaceAt (IWorld WorldIn, Collection<BlockPos> Coords)
	{	
		for (BlockPos Pos : Coords)
		{
			IBlockState State = WorldIn.func_180495_p(Pos);
			// A position is accepted if its material passes func_76222_j, or its material is
			// Material.field_151584_j, or it holds the palm sapling. Any other block rejects the
			// whole collection, and so the whole tree.
			if (!State.func_185904_a().func_76222_j() && State.func_185904_a() != Material.field_151584_j && State.func_177230_c() != BlockInit.PALM_TREE_SAPLING) return false;
		}
		return true;
	}
	
	private boolean isSoilAt(IWorld WorldIn, BlockPos Pos)
	{
		// Both checks must hold: the block under Pos must be some BlockSand subclass, and Pos
		// itself must pass func_175623_d.
		return WorldIn.func_180495_p(Pos.func_177977_b()).func_177230_c() instanceof BlockSand && WorldIn.func_175623_d(Pos);
	}
	

	protected boolean func_208519_a(Set<BlockPos> ChangedBlocks, IWorld WorldIn, Random Rand, BlockPos Pos)
	{
		if (!isSoilAt(WorldIn, Pos)) return false;
		
		int PalmType = Rand.nextInt(3);
		// Trunk length from 7 to 11. The water-facing shape raises this to at least 10.
		int PalmHeight = 7 + Rand.nextInt(5);
		int Orientation = Rand.nextInt(4); 
		
		// 0 is north (-z), 1 is east (+x), 2 is south (+z) and 3 is west (-x)
		
		BlockPos InitialPos = new BlockPos(Pos);
		Set<BlockPos> LogsCoords = Sets.newHashSet();
		Set<BlockPos> LeavesCoords = Sets.newHashSet();
		Set<BlockPos> CoconutCoords = Sets.newHashSet();
		
		if (PalmType == 0) // Straight palm
		{
			for (int i = 0; i < PalmHeight; i++)
			{
				LogsCoords.add(new BlockPos(InitialPos));
				InitialPos = InitialPos.func_177984_a();
			}
		}
		else if (PalmType == 1) // Heavily bent palm
		{
			for (int i = 0; i < PalmHeight; i++)
			{
				LogsCoords.add(new BlockPos(InitialPos));
				
				// Each listed step logs the current block, shifts one block sideways and logs
				// again at the same height, so the bend stays connected. For height 7 the shifts
				// happen at i=2 and i=4. For height 9 they happen at i=2, 4 and 6.
				if ((PalmHeight > 8 && (i == PalmHeight - 7))  || (i == PalmHeight - 5) || (i == PalmHeight - 3))
				{
					if (Orientation == 0)
						InitialPos = InitialPos.func_177978_c();
					else if (Orientation == 1)
						InitialPos = InitialPos.func_177974_f();
					else if (Orientation == 2)
						InitialPos = InitialPos.func_177968_d();
					else
						InitialPos = InitialPos.func_177976_e();
					
					LogsCoords.add(new BlockPos(InitialPos));
				}
				
				// After the last step the cursor sits one block above the top log, where the crown
				// is centred.
				InitialPos = InitialPos.func_177984_a();
			}
		}
		else // Bent palm facing water
		{
			PalmHeight = Math.max(PalmHeight, 10);
			
			List<Integer> NewPos = Lists.newArrayList();
			
			for (int dir = 0; dir < 4; dir++)
			{
				int xVerifDebut = 0;
				int xVerifFin = 0;
				int zVerifDebut = 0;
				int zVerifFin = 0;
				

				// Each direction scans a box 3 blocks wide that reaches 6 blocks out from the
				// trunk, beginning one block away. For example, case 0 covers x-1..x+1 and
				// z-6..z-1. Every box spans from two blocks below Pos up to Pos's own height.
				switch (dir)
				{
					case 0:
						xVerifDebut = Pos.func_177958_n() - 1;
						xVerifFin = xVerifDebut + 2;
						zVerifDebut = Pos.func_177952_p() - 6;
						zVerifFin = zVerifDebut + 5;
						break;
					case 1:
						xVerifDebut = Pos.func_177958_n() + 1;
						xVerifFin = xVerifDebut + 5;
						zVerifDebut = Pos.func_177952_p() - 1;
						zVerifFin = zVerifDebut + 2;
						break;
					case 2:
						xVerifDebut = Pos.func_177958_n() - 1;
						xVerifFin = xVerifDebut + 2;
						zVerifDebut = Pos.func_177952_p() + 1;
						zVerifFin = zVerifDebut + 5;
						break;
					default:
						xVerifDebut = Pos.func_177958_n() - 6;
						xVerifFin = xVerifDebut + 5;
						zVerifDebut = Pos.func_177952_p() - 1;
						zVerifFin = zVerifDebut + 2;
						break;
				}
		
				boolean added = false;
				// The added flag stops the outer loops as soon as a match is found; the inner
				// break only leaves the z loop. Each direction is therefore recorded at most once.
				for (int j = xVerifDebut; j <= xVerifFin && !added; j++)
					for (int k = Pos.func_177956_o() - 2; k <= Pos.func_177956_o() && !added; k++)
						for (int l = zVerifDebut; l <= zVerifFin; l++)
							if (WorldIn.func_180495_p(new BlockPos(j, k, l)).func_177230_c() == Blocks.field_150355_j) 
							{ NewPos.add(dir); added = true; break; }
			}	
						
						
			// The random orientation is kept if no direction matched or if it is already among the
			// matches. Otherwise one of the matching directions is picked.
			if (NewPos.size() != 0 && !NewPos.contains(Orientation))
				Orientation = NewPos.get(Rand.nextInt(NewPos.size()));
			
			for (int m = 0; m < PalmHeight; m++)
			{
				LogsCoords.add(new BlockPos(InitialPos));
				
				// Steps 1 and 3 and the last three steps stack a second log before the sideways
				// move, which gives a diagonal trunk that steepens near the top.
				if (m == 1 || m == 3 || (m >= PalmHeight - 3))
				{
					InitialPos = InitialPos.func_177984_a();
					LogsCoords.add(new BlockPos(InitialPos));
				}
				
				if (m == PalmHeight - 1) // Extra log on top of the trunk
				{
					InitialPos = InitialPos.func_177984_a();
					LogsCoords.add(new BlockPos(InitialPos));
				}
				
				// The last step does not move sideways, so the crown sits above the final column.
				if (m != PalmHeight - 1)
				{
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
			
				// This lifts the cursor one block above the top log, matching where the other two
				// shapes leave it.
				InitialPos = InitialPos.func_177984_a();
		}
		
		// LEAVES
		
		LeavesCoords.add(new BlockPos(InitialPos.func_177976_e()));
		LeavesCoords.add(new BlockPos(InitialPos.func_177974_f()));
		LeavesCoords.add(new BlockPos(InitialPos));
		LeavesCoords.add(new BlockPos(InitialPos.func_177978_c()));
		LeavesCoords.add(new BlockPos(InitialPos.func_177968_d()));
		
		// Each pass drops one block and reaches one block further out, giving eight drooping arms.
		// At i=2 the axis arms sit 4 blocks out and the diagonal arms 3,3 out, both two blocks
		// below the centre.
		for (int i = 0; i < 3; i++)
		{
			
			LeavesCoords.add(new BlockPos(InitialPos.func_177982_a(-2 - i, -i, 0))); // West and east
			LeavesCoords.add(new BlockPos(InitialPos.func_177982_a(2 + i, -i, 0)));
			
			LeavesCoords.add(new BlockPos(InitialPos.func_177982_a(0, -i, -2 - i))); // North and south
			LeavesCoords.add(new BlockPos(InitialPos.func_177982_a(0, -i, 2 + i)));
				
			LeavesCoords.add(new BlockPos(InitialPos.func_177982_a(-1 - i, -i, -1 - i)));
			LeavesCoords.add(new BlockPos(InitialPos.func_177982_a(-1 - i, -i, 1 + i)));
				
			LeavesCoords.add(new BlockPos(InitialPos.func_177982_a(1 + i, -i, -1 - i)));
			LeavesCoords.add(new BlockPos(InitialPos.func_177982_a(1 + i, -i, 1 + i)));
		}
		
		// COCONUTS
		
		CoconutCoords.add(new BlockPos(InitialPos.func_177982_a(-1, -1, 0)));
		// The coconuts sit one block below the crown centre, beside the top of the trunk on all
		// four sides.
		CoconutCoords.add(new BlockPos(InitialPos.func_177982_a(1, -1, 0)));
		CoconutCoords.add(new BlockPos(InitialPos.func_177982_a(0, -1, -1)));
		CoconutCoords.add(new BlockPos(InitialPos.func_177982_a(0, -1, 1)));
		
		// All three sets are checked before any block is written, so a blocked leaf or coconut
		// position prevents the logs from being placed as well.
		if (canPlaceAt(WorldIn, LogsCoords) && canPlaceAt(WorldIn, LeavesCoords) && canPlaceAt(WorldIn, CoconutCoords))
		{
			LogsCoords.forEach(LogPos -> func_202278_a(WorldIn, LogPos, LOGS));
			LeavesCoords.forEach(LeavePos -> func_202278_a(WorldIn, LeavePos, LEAVES));
			CoconutCoords.forEach(CoconutPos -> func_202278_a(WorldIn, CoconutPos, COCONUT));
			
			return true;
		}
		
		return false;
	}

}
