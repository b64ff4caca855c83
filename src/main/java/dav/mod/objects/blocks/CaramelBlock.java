/*
 * A full-width block slightly shorter than a cube that slows entities. Its shape tops out at
 * 15.175 instead of 16, and each call to func_176199_a scales an entity's field_70159_w and
 * field_70179_y by 0.4.
 */
package dav.mod.objects.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class CaramelBlock extends Block
{
	private static final VoxelShape CARAMEL_SHAPE = Block.func_208617_a(0.0D, 0.0D, 0.0D, 16.0D, 15.175D, 16.0D);
	
	public CaramelBlock(Block.Properties Prop) 
	{
		super(Prop);
	}
	
	@Override
   public VoxelShape func_196268_f(IBlockState State, IBlockReader WorldIn, BlockPos Pos)
   {
	   return CARAMEL_SHAPE;
	}
	
	/*
	 * This reduces the momentum on the X and Z directions thus making you move slower 
	 */
	@Override
	public void func_176199_a(World WorldIn, BlockPos Pos, Entity EntityIn)
	{
		// The factor applies on every call, so repeated calls compound: two calls leave 0.16 of
		// the original value.
		EntityIn.field_70159_w *= 0.4D;
		EntityIn.field_70179_y *= 0.4D;
	}

}
