/*
 * Block whose func_220071_b shape is a cube cut just below full height, and whose func_176199_a
 * hook damps an entity's horizontal motion.
 */
package dav.mod.objects.block;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class CaramelBlock extends Block
{
	private static final VoxelShape CARAMEL_SHAPE;
	
	public CaramelBlock(final Properties Prop) {
		super(Prop);
	}
	
	   @SuppressWarnings("deprecation")
	   public VoxelShape func_220071_b(BlockState State, IBlockReader WorldIn, BlockPos Pos, ISelectionContext Context) {
	      return CARAMEL_SHAPE;
	   }
	   
	   public void func_176199_a(World WorldIn, BlockPos Pos, Entity EntityIn) {
		   // Motion is multiplied by 0.4 on x and z and kept on y, so each call cuts horizontal
		   // speed to 40 percent.
		   EntityIn.func_213317_d(EntityIn.func_213322_ci().func_216372_d(0.4D, 1.0D, 0.4D));
	   }
	   
	   static {
	      // Coordinates are in sixteenths of a block: full width and depth, and 15.175 of 16 high.
	      CARAMEL_SHAPE = func_208617_a(0.0D, 0.0D, 0.0D, 16.0D, 15.175D, 16.0D);
	   }   
}
