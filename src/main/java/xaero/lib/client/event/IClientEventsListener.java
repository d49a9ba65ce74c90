package xaero.lib.client.event;

import net.minecraft.client.ToggleKeyMapping;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;

/**
 * Every method defaults to a no-op, so listeners override only what they need. The boolean
 * handlers default to leaving vanilla behaviour as it is.
 */
public interface IClientEventsListener {
	default void onRenderTick() {
	}

	default void onPostRenderTick() {
	}

	default void onDrawScreenPost(Screen screen) {
	}

	default void onRenderHud(GuiGraphicsExtractor guiGraphics, float partialTicks) {
	}

	default void onClientTick() {
	}

	/** Returns true to hide the game's status effect overlay. */
	default boolean handleRenderStatusEffectOverlay(GuiGraphicsExtractor guiGraphics) {
		return false;
	}

	/** Returns true to make the key read as held. */
	default boolean handleForceToggleKeyMapping(ToggleKeyMapping keyMapping) {
		return false;
	}
}
