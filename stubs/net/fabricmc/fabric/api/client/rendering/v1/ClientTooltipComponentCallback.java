// Stand-in for Fabric's tooltip-image callback: the first handler that gives a component wins.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.Objects;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public interface ClientTooltipComponentCallback {
	Event<ClientTooltipComponentCallback> EVENT = new Event<>(handlers -> data -> handlers.stream()
			.map(handler -> handler.getClientComponent(data)).filter(Objects::nonNull).findFirst().orElse(null));

	ClientTooltipComponent getClientComponent(TooltipComponent data);
}
