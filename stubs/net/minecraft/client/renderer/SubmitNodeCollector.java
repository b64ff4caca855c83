// Plain stand-in for the game's render submission collector (not the game's code): keeps what was
// submitted with the pose it was submitted under.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public final class SubmitNodeCollector {
	public final List<String> submitted = new ArrayList<>();
}
