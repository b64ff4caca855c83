/*
 * Draws the food item held by a dish block entity lying flat on the dish, turned to match the
 * dish's orientation. Rendering runs in two steps. extractRenderState copies the orientation and
 * resolves the item model into a State. submit then draws only from that State and never reads the
 * block entity.
 */
package dav.mod.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import dav.mod.block.entity.DishBlockEntity;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.phys.Vec3;

public final class DishRenderer implements BlockEntityRenderer<DishBlockEntity, DishRenderer.State> {
 private final ItemModelResolver items;

 public DishRenderer(BlockEntityRendererProvider.Context context) {
  items = context.itemModelResolver();
 }

 @Override
 public State createRenderState() {
  return new State();
 }

 @Override
 public void extractRenderState(DishBlockEntity dish, State state, float partialTick, Vec3 camera, ModelFeatureRenderer.CrumblingOverlay overlay) {
  BlockEntityRenderer.super.extractRenderState(dish, state, partialTick, camera, overlay);
  state.orientation = dish.getOrientation();
  // Resolves the food stack into the state's item model in the FIXED display context. Submit skips
  // drawing when this resolved state is empty.
  items.updateForTopItem(state.food, dish.getFood(), ItemDisplayContext.FIXED, dish.getLevel(), null, 0);
 }

 @Override
 public void submit(State state, PoseStack poses, SubmitNodeCollector nodes, CameraRenderState camera) {
  if (state.food.isEmpty()) {
   return;
  }
  poses.pushPose();
  // Moves to the block's horizontal centre and a sixteenth of a block up, so the rotations below
  // turn the item around that point.
  poses.translate(0.5D, 0.0625D, 0.5D);
  // Tips the item a quarter turn about X so it lies flat instead of standing upright.
  poses.rotate(Axis.XP.rotationDegrees(90.0F));
  // Each orientation step adds a quarter turn about Z. For example, orientation 3 gives 270
  // degrees.
  poses.rotate(Axis.ZP.rotationDegrees(state.orientation * 90));
  poses.scale(0.5F, 0.5F, 0.5F);
  state.food.submit(poses, nodes, state.lightCoords, OverlayTexture.NO_OVERLAY, 0);
  poses.popPose();
 }

 public static final class State extends BlockEntityRenderState {
  /**
   * Filled on each extraction and read by submit.
   */
  final ItemStackRenderState food = new ItemStackRenderState();
  int orientation;
 }
}
