// Plain stand-in for the game's chat component (not the game's code): literal or translated text,
// its siblings and style; getString joins the literal parts and the keys.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.contents.TranslatableContents;

public final class Component {
	private final Object contents;
	private final List<Component> siblings = new ArrayList<>();
	private ChatFormatting style;

	private Component(Object contents) {
		this.contents = contents;
	}

	public static Component literal(String text) {
		return new Component(text);
	}

	public static Component translatable(String key) {
		return new Component(new TranslatableContents(key));
	}

	public static Component empty() {
		return literal("");
	}

	public Object getContents() {
		return contents;
	}

	public Component append(String text) {
		return append(literal(text));
	}

	public Component append(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	/**
	 * Only the last formatting is kept; the game's withStyle adds each formatting to the current
	 * style, so bold then red keeps both.
	 */
	public Component withStyle(ChatFormatting formatting) {
		style = formatting;
		return this;
	}

	public ChatFormatting getStyle() {
		return style;
	}

	public String getString() {
		StringBuilder text = new StringBuilder(contents instanceof TranslatableContents translated
				? translated.getKey() : (String)contents);
		siblings.forEach(sibling -> text.append(sibling.getString()));
		return text.toString();
	}

	@Override
	public String toString() {
		return getString();
	}
}
