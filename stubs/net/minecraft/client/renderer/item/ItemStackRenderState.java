// Plain stand-in for the game's item render state (not the game's code): the item to draw.
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.item.ItemStack;

public final class ItemStackRenderState {
	ItemStack stack = ItemStack.EMPTY;

	public boolean isEmpty() {
		return stack.isEmpty();
	}

	public void submit(PoseStack poses, SubmitNodeCollector nodes, int light, int overlay, int outline) {
		nodes.submitted.add(stack + " " + poses.last());
	}
}
