// Plain stand-in for the game's humanoid render state (not the game's code): the head's turn in
// degrees and whether the wearer crouches.
package net.minecraft.client.renderer.entity.state;

public class HumanoidRenderState {
	public float yRot;
	public float xRot;
	public boolean isCrouching;
}
