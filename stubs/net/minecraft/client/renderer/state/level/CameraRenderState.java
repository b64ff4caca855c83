// Plain stand-in for the game's camera render state (not the game's code).
package net.minecraft.client.renderer.state.level;

public final class CameraRenderState {
}
