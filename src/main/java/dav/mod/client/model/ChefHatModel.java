package dav.mod.client.model;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.Identifier;

/**
 * The chef hat on the head: a band around the head and a puffed top above it.
 */
public final class ChefHatModel extends Model {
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
  root.addOrReplaceChild("head", CubeListBuilder.create()
    .texOffs(0, 0).addBox(-4.5F, -11.0F, -4.5F, 9.0F, 4.0F, 9.0F)
    .texOffs(0, 13).addBox(-5.5F, -16.0F, -5.5F, 11.0F, 5.0F, 11.0F), PartPose.ZERO);
  return LayerDefinition.create(mesh, 64, 32);
 }

 public ModelPart head() {
  return head;
 }
}
