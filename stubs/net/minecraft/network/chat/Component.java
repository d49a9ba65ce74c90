// Stand-in for the game's text component: a literal text or a translation key (shown as is), then its siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.FormattedCharSequence;

public class Component {
	private final String text;
	private final List<Component> siblings = new ArrayList<>();

	private Component(String text) {
		this.text = text;
	}

	public static Component literal(String text) {
		return new Component(text);
	}

	public static Component translatable(String key) {
		return new Component(key);
	}

	public List<Component> getSiblings() {
		return siblings;
	}

	public String getString() {
		StringBuilder string = new StringBuilder(text);
		siblings.forEach(sibling -> string.append(sibling.getString()));
		return string.toString();
	}

	public FormattedCharSequence getVisualOrderText() {
		return new FormattedCharSequence(getString());
	}
}
