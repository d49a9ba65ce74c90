// Stand-in for the game's tooltip line: a text, or a tooltip image, one line high.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.client.gui.Font;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public record ClientTooltipComponent(String text) {
	public static ClientTooltipComponent create(FormattedCharSequence text) {
		return new ClientTooltipComponent(text.text());
	}

	public static ClientTooltipComponent create(TooltipComponent image) {
		return new ClientTooltipComponent("image " + image);
	}

	public int getWidth(Font font) {
		return font.width(text);
	}

	public int getHeight(Font font) {
		return 10;
	}

	@Override
	public String toString() {
		return text;
	}
}
