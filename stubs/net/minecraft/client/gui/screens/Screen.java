// Stand-in for the game's screen: its size, and the tooltip lines of an item.
package net.minecraft.client.gui.screens;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class Screen {
	public int width, height;

	protected Screen(Component title) {
	}

	/**
	 * mc is ignored; the game uses its player and advanced-tooltips setting for the lines.
	 */
	public static List<Component> getTooltipFromItem(Minecraft mc, ItemStack itemStack) {
		return itemStack.getTooltipLines();
	}
}
