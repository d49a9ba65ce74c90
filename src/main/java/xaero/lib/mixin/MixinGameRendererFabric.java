/*
 * Hooks the client GameRenderer's extract and extractGui methods to forward render events to the
 * library's Fabric client event handler. Each hook does nothing unless XaeroLib reports it is
 * loaded, then reaches the handler through the XaeroLibFabric singleton. The start of extract
 * fires onRenderTickMixin, its end fires onPostRenderTick, and the return of extractGui passes the
 * open screen on.
 */
package xaero.lib.mixin;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xaero.lib.XaeroLib;
import xaero.lib.XaeroLibFabric;
import xaero.lib.client.event.ClientEventsFabric;

@Mixin(GameRenderer.class)
public class MixinGameRendererFabric {
	/**
	 * Gives the hooks the renderer's own Minecraft field; only the extractGui hook reads it.
	 */
	@Shadow
	private Minecraft minecraft;

	@Inject(at = @At("HEAD"), method = "extract")
	public void onRenderStart(DeltaTracker deltaTracker, boolean shouldRenderLevel, CallbackInfo info) {
		// Returning here keeps the singleton lookup below from running before the library is
		// loaded.
		if (!XaeroLib.isLoaded())
			return;
		ClientEventsFabric clientEvents = ((XaeroLibFabric) XaeroLibFabric.INSTANCE).getClientFabric().getEvents();
		clientEvents.onRenderTickMixin();
	}
	
	/**
	 * TAIL fires only once extract's body has finished, so this pairs with the HEAD hook above.
	 */
	@Inject(at = @At("TAIL"), method = "extract")
	public void onRenderEnd(DeltaTracker deltaTracker, boolean shouldRenderLevel, CallbackInfo info) {
		if (!XaeroLib.isLoaded())
			return;
		ClientEventsFabric clientEvents = ((XaeroLibFabric) XaeroLibFabric.INSTANCE).getClientFabric().getEvents();
		clientEvents.onPostRenderTick();
	}
	
	/**
	 * Shares the name onRenderEnd; its extra boolean parameter matches the extractGui signature.
	 */
	@Inject(at = @At("RETURN"), method = "extractGui")
	public void onRenderEnd(DeltaTracker deltaTracker, boolean shouldRenderLevel, boolean resourcesLoaded, CallbackInfo info) {
		if (!XaeroLib.isLoaded())
			return;
		ClientEventsFabric clientEvents = ((XaeroLibFabric) XaeroLibFabric.INSTANCE).getClientFabric().getEvents();
		// The screen event fires only when the level is being rendered, no overlay is showing and
		// a screen is open, so a null screen is never passed on.
		if (shouldRenderLevel && minecraft.getOverlay() == null && minecraft.screen != null) {
			clientEvents.onDrawScreenPostMixin(minecraft.screen);
		}
	}
}
