/*
 * Generates a palm tree as a WorldGenerator feature. func_180709_b first checks the ground with
 * isSoilAt, then randomly picks one of three trunk shapes, a height and an orientation. It
 * collects log, leaf and coconut positions into three sets, laying out the crown around
 * InitialPos, the position where the trunk loop stops. canPlaceAt checks every set against the
 * world, and blocks are written only when all three pass, so a tree is placed whole or not at all.
 */
package dav.mod.world.gen.tree;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import dav.mod.init.BlockInit;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.BlockLeaves;
import net.minecraft.block.BlockOldLog;
import net.minecraft.block.BlockPlanks;
import net.minecraft.block.BlockSand;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

public class WorldGenPalm extends WorldGenerator
{
	/**
	 * Block states written by func_180709_b; they are built once and shared by every call.
	 */
	private static final IBlockState LOG = Blocks.field_150364_r.func_176223_P().func_177226_a(BlockOldLog.field_176301_b, BlockPlanks.EnumType.JUNGLE);
	private static final IBlockState LEAVE = Blocks.field_150362_t.func_176223_P().func_177226_a(BlockLeaves.field_176237_a, false).func_177226_a(BlockOldLog.field_176301_b, BlockPlanks.EnumType.JUNGLE);
	private static final IBlockState COCONUT = BlockInit.COCONUT_BLOCK.func_176223_P();
	public WorldGenPalm()
	{
		super();
	}
	
	/**
	 * Returns false at the first position whose material is not func_76222_j, is not
	 * Material.field_151584_j, and is not a PALM_TREE_SAPLING. An empty collection passes.
	 */
	private boolean canPlaceAt(final World WorldIn, final Collection<BlockPos> ListPos)
	{
		final Iterator<BlockPos> itr = ListPos.iterator();
		
		while (itr.hasNext()) {
			final BlockPos Pos = itr.next();
			final IBlockState State = WorldIn.func_180495_p(Pos);
			
			if (!State.func_185904_a().func_76222_j() && State.func_185904_a() != Material.field_151584_j && State.func_177230_c() != BlockInit.PALM_TREE_SAPLING)
			{
				return false;
			}
		}
		
		return true;
	}
	
	private boolean isSoilAt(final World WorldIn, final BlockPos Pos)
	{
		// Requires a BlockSand at Pos.func_177977_b() and func_175623_d to be true at Pos itself.
		return WorldIn.func_180495_p(Pos.func_177977_b()).func_177230_c() instanceof BlockSand && WorldIn.func_175623_d(Pos);
	}
	
	@Override
	public boolean func_180709_b(final World WorldIn, final Random Rand, final BlockPos Pos)
	{
		//Only generates on sand with air above
		if (!isSoilAt(WorldIn, Pos)) return false;
		
		// PalmType 0, 1 or 2 picks the trunk shape, PalmHeight ranges from 7 to 11, and
		// Orientation 0 to 3 picks one of four sideways moves.
		final int PalmType = Rand.nextInt(3);
		int PalmHeight = 7 + Rand.nextInt(5);
		int Orientation = Rand.nextInt(4);
		BlockPos InitialPos = new BlockPos(Pos);
		final Set<BlockPos> LogsCoords = Sets.newHashSet();
		final Set<BlockPos> LeavesCoords = Sets.newHashSet();
		final Set<BlockPos> CoconutCoords = Sets.newHashSet();
		
		if (PalmType == 0) //Normal mode, straight trunk
		{
			for (int i = 0; i < PalmHeight; ++i)
			{
				LogsCoords.add(new BlockPos(InitialPos));
				InitialPos = InitialPos.func_177984_a();
			}
		}
		else if (PalmType == 1) //Slanted mode, trunk shifts sideways a few times
		{
			for (int i = 0; i < PalmHeight; ++i)
			{
				LogsCoords.add(new BlockPos(InitialPos));
				
				// && binds tighter than ||, so the PalmHeight > 8 test guards only the first
				// shift. With height 10 the trunk shifts at i = 3, 5 and 7. With height 7 it
				// shifts only at i = 2 and 4. The log at the shifted spot joins the old column to
				// the new one.
				if (PalmHeight > 8 && i == PalmHeight - 7 || i == PalmHeight - 5 || i == PalmHeight - 3)
				{
					if (Orientation == 0)
					{
						InitialPos = InitialPos.func_177978_c();
					}
					else if (Orientation == 1)
					{
						InitialPos = InitialPos.func_177974_f();
					}
					else if (Orientation == 2)
					{
						InitialPos = InitialPos.func_177968_d();
					}
					else
					{
						InitialPos = InitialPos.func_177976_e();
					}
					
					LogsCoords.add(new BlockPos(InitialPos));
				}
				
				InitialPos = InitialPos.func_177984_a();
			}
		}
		else //C shape mode, leaning towards nearby water if any
		{
			// The C shape always has a height of 10 or 11.
			PalmHeight = Math.max(PalmHeight, 10);
			final List<Integer> NewPos = Lists.<Integer>newArrayList();
			
			// Each index i scans a box from Pos.y - 2 to Pos.y on one side of Pos, and the same
			// index is later used as the Orientation. For example, case 1 covers x + 1 to x + 6
			// and z - 1 to z + 1.
			for (int i = 0; i < 4; ++i)
			{
				int xVerifDebut = 0, xVerifFin = 0;
				int zVerifDebut = 0, zVerifFin = 0;
				
				switch (i)
				{
				case 0:
					xVerifDebut = Pos.func_177958_n() - 1;
					xVerifFin = Pos.func_177958_n() + 1;
					zVerifDebut = Pos.func_177952_p() - 6;
					zVerifFin = Pos.func_177952_p() - 1;
					break;
				case 1:
					xVerifDebut = Pos.func_177958_n() + 1;
					xVerifFin = Pos.func_177958_n() + 6;
					zVerifDebut = Pos.func_177952_p() - 1;
					zVerifFin = Pos.func_177952_p() + 1;
					break;
				case 2:
					xVerifDebut = Pos.func_177958_n() - 1;
					xVerifFin = Pos.func_177958_n() + 1;
					zVerifDebut = Pos.func_177952_p() + 1;
					zVerifFin = Pos.func_177952_p() + 6;
					break;
				default:
					xVerifDebut = Pos.func_177958_n() - 6;
					xVerifFin = Pos.func_177958_n() - 1;
					zVerifDebut = Pos.func_177952_p() - 1;
					zVerifFin = Pos.func_177952_p() + 1;
					break;
				}
				
				boolean YesOrNo = false;
				
				for (int x = xVerifDebut; x <= xVerifFin && !YesOrNo; ++x)
				{
					for (int y = Pos.func_177956_o() - 2; y <= Pos.func_177956_o() && !YesOrNo; ++y)
					{
						for (int z = zVerifDebut; z <= zVerifFin; ++z)
						{
							if (WorldIn.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == Blocks.field_150355_j)
							{
								NewPos.add(i);
								YesOrNo = true;
								// The break leaves only the z loop. YesOrNo stops the x and y
								// loops, so each side is added to NewPos at most once.
								break;
							}
						}
					}
				}
			}
			
			// A random orientation is kept if it already faces a side where Blocks.field_150355_j
			// was found. Otherwise one of the matching sides is chosen, and with no matches the
			// random value stays.
			if (NewPos.size() != 0 && !NewPos.contains(Orientation)) Orientation = NewPos.get(Rand.nextInt(NewPos.size()));
			
			// The trunk moves sideways on every step but the last, and rises only at selected
			// steps. For height 10 it rises at i = 1, 3, 7, 8 and 9, plus once more at i = 9,
			// giving six rises over nine sideways moves.
			for (int i = 0; i < PalmHeight; ++i)
			{
				LogsCoords.add(new BlockPos(InitialPos));
				
				if (i == 1 || i == 3 || i >= PalmHeight - 3)
				{
					InitialPos = InitialPos.func_177984_a();
					LogsCoords.add(new BlockPos(InitialPos));
				}
				
				if (i == PalmHeight - 1)
				{
					InitialPos = InitialPos.func_177984_a();
					LogsCoords.add(new BlockPos(InitialPos));
				}
				
				if (i != PalmHeight - 1)
				{
					if (Orientation == 0)
					{
						InitialPos = InitialPos.func_177978_c();
					}
					else if (Orientation == 1)
					{
						InitialPos = InitialPos.func_177974_f();
					}
					else if (Orientation == 2)
					{
						InitialPos = InitialPos.func_177968_d();
					}
					else
					{
						InitialPos = InitialPos.func_177976_e();
					}
				}
			}
			
			// Unlike the other two shapes, this loop ends on the last log, so one func_177984_a
			// step puts the crown above it.
			InitialPos = InitialPos.func_177984_a();
		}
		
		LeavesCoords.add(new BlockPos(InitialPos.func_177976_e()));
		LeavesCoords.add(new BlockPos(InitialPos.func_177974_f()));
		LeavesCoords.add(new BlockPos(InitialPos));
		LeavesCoords.add(new BlockPos(InitialPos.func_177978_c()));
		LeavesCoords.add(new BlockPos(InitialPos.func_177968_d()));
		
		// Eight fronds reach outward, straight at 2 + i and diagonal at 1 + i, and drop i blocks
		// in y as they go.
		for (int i = 0; i < 3; ++i)
		{
			LeavesCoords.add(new BlockPos(InitialPos.func_177982_a(-2 - i, -i, 0)));
			LeavesCoords.add(new BlockPos(InitialPos.func_177982_a(2 + i, -i, 0)));
			LeavesCoords.add(new BlockPos(InitialPos.func_177982_a(0, -i, -2 - i)));
			LeavesCoords.add(new BlockPos(InitialPos.func_177982_a(0, -i, 2 + i)));
			LeavesCoords.add(new BlockPos(InitialPos.func_177982_a(-1 - i, -i, -1 - i)));
			LeavesCoords.add(new BlockPos(InitialPos.func_177982_a(-1 - i, -i, 1 + i)));
			LeavesCoords.add(new BlockPos(InitialPos.func_177982_a(1 + i, -i, -1 - i)));
			LeavesCoords.add(new BlockPos(InitialPos.func_177982_a(1 + i, -i, 1 + i)));
		}
		
		CoconutCoords.add(new BlockPos(InitialPos.func_177982_a(-1, -1, 0)));
		CoconutCoords.add(new BlockPos(InitialPos.func_177982_a(1, -1, 0)));
		CoconutCoords.add(new BlockPos(InitialPos.func_177982_a(0, -1, -1)));
		CoconutCoords.add(new BlockPos(InitialPos.func_177982_a(0, -1, 1)));
		
		// All three sets are checked before anything is written. Logs are placed first, then
		// leaves, then coconuts.
		if (canPlaceAt(WorldIn, LogsCoords) && canPlaceAt(WorldIn, LeavesCoords) && canPlaceAt(WorldIn, CoconutCoords))
		{
			LogsCoords.forEach((LogPos) -> WorldIn.func_175656_a(LogPos, LOG));
			LeavesCoords.forEach((LeavePos) -> WorldIn.func_175656_a(LeavePos, LEAVE));
			CoconutCoords.forEach((CoconutPos) -> WorldIn.func_175656_a(CoconutPos, COCONUT));
			return true;
		}
		else return false;
	}
}
