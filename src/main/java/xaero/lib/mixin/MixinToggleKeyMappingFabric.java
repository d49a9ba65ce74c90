/*
 * Lets listeners force a toggle key to read as held. At the start of isDown, a true answer from
 * any listener returns true without the game's own check.
 */
package xaero.lib.mixin;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.ToggleKeyMapping;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xaero.lib.XaeroLib;
import xaero.lib.XaeroLibFabric;
import xaero.lib.client.event.ClientEventsFabric;

@Mixin(ToggleKeyMapping.class)
public class MixinToggleKeyMappingFabric extends KeyMapping {
	/**
	 * Needed only to extend KeyMapping; a mixin class is never constructed itself.
	 */
	public MixinToggleKeyMappingFabric(String name, int keyCode, String category) {
		super(name, keyCode, category);
	}

	@Inject(at = @At("HEAD"), method = "isDown", cancellable = true)
	public void onIsDown(CallbackInfoReturnable<Boolean> info) {
		if (!XaeroLib.isLoaded())
			return;
		ClientEventsFabric clientEvents = ((XaeroLibFabric) XaeroLibFabric.INSTANCE).getClientFabric().getEvents();
		// The cast goes through Object because the mixin class is not a ToggleKeyMapping as
		// written, though at run time this object is one.
		if (clientEvents.onForceToggleKeyMappingMixin((ToggleKeyMapping) (Object) this))
			info.setReturnValue(true);
	}
}
