// Stand-in for the game's font: every character is 6 pixels wide.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
	public int width(String text) {
		return 6 * text.length();
	}

	public int width(Component text) {
		return width(text.getString());
	}
}
