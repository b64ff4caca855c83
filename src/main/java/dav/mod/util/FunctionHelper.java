/*
 * Static helpers for random particle bursts and item drops around a block position, finding which
 * hand holds an item, and short ray traces from an entity's eyes with a check for fire at the hit.
 * getCollisionBlock can return null, so its result must be checked before it is passed to
 * hasFireOnFace.
 */
package dav.mod.util;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class FunctionHelper {

    public static void spawnParticles(World WorldIn, IParticleData Particle, BlockPos Pos, int Count) { //to an area at Pos
        // One random velocity, each axis a Gaussian scaled by 0.02, is shared by every particle in
        // the burst.
        double X = WorldIn.field_73012_v.nextGaussian() * 0.02D;
        double Y = WorldIn.field_73012_v.nextGaussian() * 0.02D;
        double Z = WorldIn.field_73012_v.nextGaussian() * 0.02D;

        for(int i = 0; i < Count; ++i) {
            // X and Z land in [coord - 0.6, coord + 0.6) and Y in [coord + 0.5, coord + 2.3); for
            // a Pos x of 10, a particle's x lies between 9.4 and 10.6.
            WorldIn.func_195594_a(Particle,
                    (double)Pos.func_177958_n() + WorldIn.field_73012_v.nextFloat() * 0.6F * 2.0F - 0.6D,
                    Pos.func_177956_o() + 0.5D + WorldIn.field_73012_v.nextFloat() * 1.8F,
                    (double)Pos.func_177952_p() + WorldIn.field_73012_v.nextFloat() * 0.6F * 2.0F - 0.6D, X, Y, Z);
        }
    }

    public static boolean spawnStackAsEntity(World WorldIn, BlockPos Pos, ItemStack Stack) {

        // Each offset lies in [0.25, 0.75), which keeps the drop inside the block's cell; for Pos
        // (4, 64, 4) the item spawns within 4.25 to 4.75, 64.25 to 64.75 and 4.25 to 4.75.
        double X = WorldIn.field_73012_v.nextFloat() * 0.5F + 0.25D;
        double Y = WorldIn.field_73012_v.nextFloat() * 0.5F + 0.25D;
        double Z = WorldIn.field_73012_v.nextFloat() * 0.5F + 0.25D;

        EntityItem Item = new EntityItem(WorldIn, Pos.func_177958_n() + X, Pos.func_177956_o() + Y, Pos.func_177952_p() + Z, Stack);

        Item.func_174869_p();
        // Returns whatever func_72838_d reports about adding the entity.
        return WorldIn.func_72838_d(Item);
    }

    @Nullable
    public static EnumHand getHeldStack(EntityPlayer Player, Item Target) {
        // The main hand is checked first, so if both hands hold Target the result is MAIN_HAND;
        // null means neither hand does.
        if(Player.func_184614_ca().func_77973_b() == Target)
            return EnumHand.MAIN_HAND;

        else if(Player.func_184592_cb().func_77973_b() == Target)
            return EnumHand.OFF_HAND;
        return null;
    }

    public static boolean hasFireOnFace(RayTraceResult Result, EntityLivingBase EntityLiving) {

        EnumFacing Face = Result.field_178784_b;
        World WorldIn = EntityLiving.field_70170_p;
        BlockPos Pos = Result.func_178782_a();
        BlockPos Vec = new BlockPos(Result.field_72307_f);

        // True if either the block beside the hit block on the hit face or the block containing
        // the exact hit point is Blocks.field_150480_ab.
        return WorldIn.func_180495_p(Pos.func_177972_a(Face)).func_177230_c() == Blocks.field_150480_ab
                || WorldIn.func_180495_p(Vec).func_177230_c() == Blocks.field_150480_ab;

    }

    @Nullable
    public static RayTraceResult getCollisionBlock(EntityLivingBase EntityLiving) {

        double Dist = 5.0D;
        Vec3d Eye = EntityLiving.func_174824_e(1.0F);
        Vec3d Look = EntityLiving.func_70676_i(1.0F);
        // End is the eye point moved 5 units along the look vector; an eye at (0, 65, 0) looking
        // along +Z gives (0, 65, 5).
        Vec3d End = Eye.func_72441_c(Look.field_72450_a * Dist, Look.field_72448_b * Dist, Look.field_72449_c * Dist);

        return EntityLiving.field_70170_p.func_72933_a(Eye, End);
    }
}
