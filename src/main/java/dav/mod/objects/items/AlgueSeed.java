package dav.mod.objects.items;

import dav.mod.LotsOfFoodRev;
import dav.mod.init.BlockInit;
import dav.mod.init.ItemInit;
import dav.mod.util.interfaces.IHasModel;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;

/**
 * Seed that places the algae bush on sand, dirt, gravel or clay covered by two stacked water
 * blocks.
 */
public class AlgueSeed extends Item implements IPlantable, IHasModel {
    public AlgueSeed(String name) {
        this.func_77655_b(name);
        this.setRegistryName(name);

        ItemInit.ITEMS.add(this);
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer Player, World WorldIn, BlockPos Pos, EnumHand Hand,
            EnumFacing Facing, float hitX, float hitY, float hitZ) {
        ItemStack Stack = Player.func_184586_b(Hand);
        IBlockState State = WorldIn.func_180495_p(Pos);
        // If the player can interact
        if (Facing == EnumFacing.UP && Player.func_175151_a(Pos.func_177972_a(Facing), Facing, Stack)
                // And the Position of the Block is a valid soil for Seagrass
                && this.isSoil(State)
                // And there are 2 water blocks stacked right above the soil
                && ((this.isDoubleWater(WorldIn, Pos.func_177984_a())))) {
            Player.func_184185_a(SoundEvents.field_187577_bU, 0.8F, 0.8F);
            // Place the Seagrass on the block above the block
            WorldIn.func_175656_a(Pos.func_177984_a(), BlockInit.ALGUE_BUSH.func_176223_P());
            if (Player instanceof EntityPlayerMP) {
                CriteriaTriggers.field_193137_x.func_193173_a((EntityPlayerMP) Player, Pos.func_177984_a(), Stack);
            }
            // Reduce the size of the Actual ItemStack
            Stack.func_190918_g(1);
            return EnumActionResult.SUCCESS;
            // Otherwise, does not place anything at all
        } else {
            return EnumActionResult.FAIL;
        }
    }

    /**
     * Check is the given IBlockState is a valid soil for Seagrass
     *
     * @param State - IBlockState to be checked
     * @return boolean
     */
    private boolean isSoil(IBlockState State) {
        Block BlockIn = State.func_177230_c();
        return (BlockIn == Blocks.field_150354_m || BlockIn == Blocks.field_150346_d || BlockIn == Blocks.field_150351_n
                || BlockIn == Blocks.field_150435_aG);
    }

    /**
     * Check if in the given position and exactly a Y + 1 are water blocks
     *
     * @param WorldIn Local world
     * @param Pos     BlockPos
     * @return boolean
     */
    private boolean isDoubleWater(World WorldIn, BlockPos Pos) {
        return (WorldIn.func_180495_p(Pos).func_185904_a() == Material.field_151586_h)
                && (WorldIn.func_180495_p(Pos.func_177984_a()).func_185904_a() == Material.field_151586_h);
    }

    @Override
    public EnumPlantType getPlantType(IBlockAccess World, BlockPos Pos) {
        // Reported as a crop plant type.
        return EnumPlantType.Crop;
    }

    @Override
    public IBlockState getPlant(IBlockAccess World, BlockPos Pos) {
        return BlockInit.ALGUE_BUSH.func_176223_P();
    }

    @Override
    public void registerModels() {
        LotsOfFoodRev.proxy.registerModel(this, 0);
    }
}
