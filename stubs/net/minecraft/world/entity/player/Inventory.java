// Stand-in for the player's inventory: the selected stack.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	public ItemStack selected = ItemStack.EMPTY;

	public ItemStack getSelectedItem() {
		return selected;
	}
}
