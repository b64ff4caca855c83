package dav.mod.client.model;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.resources.Identifier;

/**
 * The chef hat on the head: a lower box above the head and a wider top box over it, following the
 * wearer's head.
 */
public final class ChefHatModel extends Model<HumanoidRenderState> {
 public static final ModelLayerLocation LAYER =
   new ModelLayerLocation(Identifier.fromNamespaceAndPath("lotsoffoodrev", "cheff_hat"), "main");
 private final ModelPart head;

 public ChefHatModel(ModelPart root) {
  super(root);
  head = root.getChild("head");
 }

 public static LayerDefinition createLayer() {
  MeshDefinition mesh = new MeshDefinition();
  PartDefinition root = mesh.getRoot();
  // The lower box is 8 wide and 6 tall, from y -14 to -8; the top box is 10 wide and 4 tall, from
  // y -18 to -14, overhanging the lower box by one unit on each side.
  root.addOrReplaceChild("head", CubeListBuilder.create()
    .texOffs(0, 0).addBox(-4.0F, -14.0F, -4.0F, 8.0F, 6.0F, 8.0F)
    .texOffs(0, 16).addBox(-5.0F, -18.0F, -5.0F, 10.0F, 4.0F, 10.0F), PartPose.ZERO);
  return LayerDefinition.create(mesh, 64, 32);
 }

 /**
  * Head yaw and pitch arrive in degrees and are turned into radians, so the hat follows the head;
  * while crouching the hat drops by one unit with the lowered head.
  */
 @Override
 public void setupAnim(HumanoidRenderState state) {
  head.yRot = state.yRot * ((float)Math.PI / 180F);
  head.xRot = state.xRot * ((float)Math.PI / 180F);
  head.y = state.isCrouching ? 1.0F : 0.0F;
 }

 public ModelPart head() {
  return head;
 }
}
