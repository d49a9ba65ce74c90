// Stand-in for the game's toggle key mapping, as woven: it holds the lib's mixin and isDown runs its HEAD handler first.
package net.minecraft.client;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xaero.lib.mixin.MixinToggleKeyMappingFabric;

public class ToggleKeyMapping extends MixinToggleKeyMappingFabric {
	public ToggleKeyMapping(String name, int keyCode, String category) {
		super(name, keyCode, category);
	}

	@Override
	public boolean isDown() {
		CallbackInfoReturnable<Boolean> info = new CallbackInfoReturnable<>("isDown", true);
		onIsDown(info);
		return info.isCancelled() ? info.getReturnValue() : super.isDown();
	}
}
