/*
 * Fires the library's client tick event at the end of each game tick, once the library is loaded.
 */
package xaero.lib.mixin;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xaero.lib.XaeroLib;
import xaero.lib.XaeroLibFabric;
import xaero.lib.client.event.ClientEventsFabric;

@Mixin(Minecraft.class)
public class MixinMinecraftFabric {
	@Inject(at = @At("TAIL"), method = "tick")
	public void onTick(CallbackInfo info) {
		// Guards the cast and the call chain below, which need a started library instance.
		if (!XaeroLib.isLoaded())
			return;
		ClientEventsFabric clientEvents = ((XaeroLibFabric) XaeroLibFabric.INSTANCE).getClientFabric().getEvents();
		clientEvents.onClientTickMixin();
	}
}
