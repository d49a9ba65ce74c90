/*
 * Hooks the game's HUD drawing in two places. After the HUD is drawn, it passes the graphics and
 * the partial tick to the library's listeners. Before the status effects are drawn, it lets any
 * listener skip them. Both hooks return at once until the library is loaded.
 */
package xaero.lib.mixin;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xaero.lib.XaeroLib;
import xaero.lib.XaeroLibFabric;
import xaero.lib.client.event.ClientEventsFabric;

@Mixin(Gui.class)
public class MixinGuiFabric {
	@Inject(at = @At("TAIL"), method = "render")
	public void onRender(GuiGraphicsExtractor guiGraphics, DeltaTracker deltaTracker, CallbackInfo info) {
		if (!XaeroLib.isLoaded())
			return;
		ClientEventsFabric clientEvents = ((XaeroLibFabric) XaeroLibFabric.INSTANCE).getClientFabric().getEvents();
		// The partial tick is the fraction of the current game tick that has elapsed, which the
		// modules use for smooth positions.
		clientEvents.onRenderHudMixin(guiGraphics, deltaTracker.getGameTimeDeltaPartialTick(false));
	}

	@Inject(at = @At("HEAD"), method = "renderEffects", cancellable = true)
	public void onRenderEffects(GuiGraphicsExtractor guiGraphics, DeltaTracker deltaTracker, CallbackInfo info) {
		if (!XaeroLib.isLoaded())
			return;
		ClientEventsFabric clientEvents = ((XaeroLibFabric) XaeroLibFabric.INSTANCE).getClientFabric().getEvents();
		// Cancelling at the head skips the game's own effect icons; the test sees them only when
		// status_effects is off.
		if (clientEvents.onRenderStatusEffectOverlayMixin(guiGraphics))
			info.cancel();
	}
}
