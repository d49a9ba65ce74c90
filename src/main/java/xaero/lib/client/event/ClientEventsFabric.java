/*
 * Passes each client event to every registered listener in the order they registered. Ordinary
 * events reach all listeners. The two query events ask the listeners in turn and stop at the first
 * one that returns true, so later listeners are not asked once an earlier one claims the event.
 */
package xaero.lib.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.ToggleKeyMapping;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;

public class ClientEventsFabric {
	private final List<IClientEventsListener> listeners = new ArrayList<>();

	/**
	 * Duplicates are not checked, so a listener registered twice is called twice.
	 */
	public void register(IClientEventsListener listener) {
		listeners.add(listener);
	}

	public void onRenderTickMixin() {
		listeners.forEach(IClientEventsListener::onRenderTick);
	}

	public void onPostRenderTick() {
		listeners.forEach(IClientEventsListener::onPostRenderTick);
	}

	public void onDrawScreenPostMixin(Screen screen) {
		listeners.forEach(listener -> listener.onDrawScreenPost(screen));
	}

	public void onRenderHudMixin(GuiGraphicsExtractor guiGraphics, float partialTicks) {
		listeners.forEach(listener -> listener.onRenderHud(guiGraphics, partialTicks));
	}

	public void onClientTickMixin() {
		listeners.forEach(IClientEventsListener::onClientTick);
	}

	public boolean onRenderStatusEffectOverlayMixin(GuiGraphicsExtractor guiGraphics) {
		return listeners.stream().anyMatch(listener -> listener.handleRenderStatusEffectOverlay(guiGraphics));
	}

	public boolean onForceToggleKeyMappingMixin(ToggleKeyMapping keyMapping) {
		return listeners.stream().anyMatch(listener -> listener.handleForceToggleKeyMapping(keyMapping));
	}
}
