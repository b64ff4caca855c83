// Plain stand-in for the game's path navigation (not the game's code): moving or stopped.
package net.minecraft.world.entity.ai.navigation;

public final class PathNavigation {
	private boolean moving;

	public void moveTo() {
		moving = true;
	}

	public void stop() {
		moving = false;
	}

	public boolean isInProgress() {
		return moving;
	}
}
