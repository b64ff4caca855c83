// Plain stand-in for the game's GUI drawing (not the game's code): records what is drawn; the mod's
// textures must exist on the classpath.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public final class GuiGraphics {
	public final List<String> drawn = new ArrayList<>();

	public void blit(Identifier texture, int x, int y, int u, int v, int width, int height) {
		// The game's own textures come with the game, which the stand-in does not ship.
		String path = "/assets/" + texture.getNamespace() + "/" + texture.getPath();
		if (!texture.getNamespace().equals("minecraft") && GuiGraphics.class.getResource(path) == null)
			throw new IllegalStateException("Missing texture " + path);
		drawn.add("blit " + texture + " " + x + "," + y + " " + width + "x" + height);
	}

	public void drawString(Component text, int x, int y, int color) {
		drawn.add("text " + text.getString() + " " + x + "," + y);
	}
}
