// Stand-in for the game's item stack: its tooltip lines (the name first) and tooltip image; empty without lines.
package net.minecraft.world.item;

import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public record ItemStack(List<Component> getTooltipLines, TooltipComponent image) {
	public static final ItemStack EMPTY = new ItemStack(List.of(), null);

	public boolean isEmpty() {
		return getTooltipLines.isEmpty();
	}

	public Optional<TooltipComponent> getTooltipImage() {
		return Optional.ofNullable(image);
	}
}
