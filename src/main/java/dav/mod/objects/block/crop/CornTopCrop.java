/*
 * Runs the upper half of the corn plant, which must sit on a BlockInit.CORN_BUSH block. It never
 * ages on its random tick: the bottom's updateTop writes its age. When bonemealed, it grows itself
 * and then rewrites the bottom one age higher through updateBot. Breaking it through func_176206_d
 * breaks the bottom too, and a mature top can be right-click harvested, which replants the bottom
 * at age 0.
 */
package dav.mod.objects.block.crop;

import dav.mod.config.ConfigSpec;
import dav.mod.init.BlockInit;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.state.IntegerProperty;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;

public class CornTopCrop extends CornCrop{
	
	public static final IntegerProperty AGE_3 = IntegerProperty.func_177719_a("age", 0, 3);
	public static final int MAX_AGE = 3;
	
	/**
	 * Four outlines are indexed by the top's age, one for each value up to MAX_AGE 3.
	 */
	private static final VoxelShape[] CROPS_SHAPE = new VoxelShape[] {
			Block.func_208617_a(3D, 0D, 3D, 12.5D, 4.5D, 13D), 
			Block.func_208617_a(3D, 0D, 3D, 12.5D, 7.5D, 13D), 
			Block.func_208617_a(3D, 0D, 3D, 12.5D, 8.5D, 13D), 
			Block.func_208617_a(3D, 0D, 3D, 12.5D, 8.5D, 13D)};

	public CornTopCrop(Properties Prop) {
		super(Prop);
	}
	
	@Override
	public VoxelShape func_220053_a(BlockState State, IBlockReader World, BlockPos Pos, ISelectionContext Context){
		return CROPS_SHAPE[State.func_177229_b(getAgeProperty())];
	}
	
	@Override
	public void func_176206_d(IWorld World, BlockPos Pos, BlockState State) {
		if(World.func_180495_p(Pos.func_177977_b()).func_177230_c() == BlockInit.CORN_BUSH) {
			World.func_175655_b(Pos.func_177977_b(), true);
		}
	}
	
	@Override
	public boolean func_220051_a(BlockState State, World world, BlockPos Pos, PlayerEntity Player, Hand hand, BlockRayTraceResult Hit) {
		// Harvesting happens only at max age, only where world.field_72995_K is false, and only if
		// the config allows right-click harvest. In every other case, false is returned.
		if(isMaxAge(State) && !world.field_72995_K && ConfigSpec.MISC.allowRightClickHarvest.get()) {
			world.func_175655_b(Pos, true);
			if(world.func_180495_p(Pos.func_177977_b()).func_177230_c() == BlockInit.CORN_BUSH) {
				world.func_175655_b(Pos.func_177977_b(), true);
			}
			// After both halves are broken with drops, a fresh bottom at age 0 is placed below
			// using the AGE_4 inherited from CornCrop. No new top appears, because updateTop
			// places one only from bottom age 1.
			world.func_175656_a(Pos.func_177977_b(), BlockInit.CORN_BUSH.func_176223_P().func_206870_a(AGE_4, 0));
			return true;
		}else {
			return false;
		}
	}
	
	@Override
	protected boolean func_200014_a_(BlockState State, IBlockReader World, BlockPos Pos) {
		return(State.func_177230_c() == BlockInit.CORN_BUSH);
	}
	
	@Override
	public boolean func_196260_a(BlockState State, IWorldReader World, BlockPos Pos) {
		// This replaces the inherited light and space test. The top stays valid as long as the
		// block below passes func_200014_a_.
		return this.func_200014_a_(World.func_180495_p(Pos.func_177977_b()), World, Pos.func_177977_b());
	}
	
	@Override
	public IntegerProperty getAgeProperty() {
		return AGE_3;
	}
	
	@Override
	public int getMaxAge() {
		return MAX_AGE;
	}
	
	@Override
	public void func_196267_b(BlockState State, World world, BlockPos Pos, Random Rand) {
		// Random ticks never age the top; they only remove it, with drops, once the bottom half is
		// gone.
		if (!this.func_200014_a_(world.func_180495_p(Pos.func_177977_b()), world, Pos.func_177977_b())) 
			world.func_175655_b(Pos, true);
	}
	
	@Override
	public boolean func_176473_a(IBlockReader World, BlockPos Pos, BlockState State, boolean isClient) {
		return !this.isMaxAge(State) && this.func_200014_a_(World.func_180495_p(Pos.func_177977_b()), World, Pos.func_177977_b());
	}
	
	@Override
	public void func_176474_b(World World, Random Rand, BlockPos Pos, BlockState State) {
		this.grow(World, Pos, State);
		// Order matters here, because updateBot reads the top's new age from the world, so grow
		// must write it first. For example, a top at age 1 with a rise of 2 reaches 3, and the
		// bottom then becomes 4.
		this.updateBot(World, Pos, Rand);
	}
	
	private void updateBot(World WorldIn, BlockPos Pos, Random Rand) {
		int Age = getAge(WorldIn.func_180495_p(Pos));
		// The bottom's age is the top's age plus one, the inverse of CornCrop.updateTop. A top at
		// 3 sets the bottom to 4.
		WorldIn.func_180501_a(Pos.func_177977_b(), BlockInit.CORN_BUSH.func_176223_P().func_206870_a(CornCrop.AGE_4, Age + 1), 2);
	}



}
