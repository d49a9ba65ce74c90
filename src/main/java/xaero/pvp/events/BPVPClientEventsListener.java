/*
 * Extends the shared client event listener with this mod's behaviour: a toggle-sneak step on every
 * client tick, a config switch for the status effect overlay, and control over the sneak key's
 * toggle state. Anything these hooks do not claim falls through to the base class.
 */
package xaero.pvp.events;

import net.minecraft.client.Minecraft;
import net.minecraft.client.ToggleKeyMapping;
import net.minecraft.client.gui.GuiGraphicsExtractor;

import xaero.common.HudMod;
import xaero.common.events.ClientEventsListener;
import xaero.hud.HudSession;
import xaero.hud.pvp.common.config.option.BetterPVPProfiledConfigOptions;
import xaero.hud.pvp.controls.key.function.BetterPVPKeyMappingFunctions;
import xaero.pvp.BetterPVP;

public class BPVPClientEventsListener extends ClientEventsListener {
	private final BetterPVP modMain;

	public BPVPClientEventsListener(BetterPVP modMain) {
		super();
		this.modMain = modMain;
	}
	
	@Override
	public void playerTickPost(HudSession hudSession) {
		super.playerTickPost(hudSession);
	}
	
	@Override
	public void clientTickPost(HudSession hudSession) {
		super.clientTickPost(hudSession);
		// The toggle-sneak function is advanced once per client tick, after the base handling.
		BetterPVPKeyMappingFunctions.TOGGLE_SNEAK.onClientTick();
	}
	
	@Override
	public boolean handleRenderStatusEffectOverlay(GuiGraphicsExtractor guiGraphics) {
		// The check short-circuits, so the config option is read only when the base class returns
		// false.
		return super.handleRenderStatusEffectOverlay(guiGraphics) || HudMod.INSTANCE.getHudConfigs().getClientConfigManager().getEffective(BetterPVPProfiledConfigOptions.STATUS_EFFECTS);
	}

	@Override
	public boolean handleForceToggleKeyMapping(ToggleKeyMapping keyMapping) {
		// Only the sneak key is intercepted, and only when toggle sneak claims it. Any other key,
		// or a declined claim, goes to the base class.
		if (keyMapping == Minecraft.getInstance().options.keyShift && BetterPVPKeyMappingFunctions.TOGGLE_SNEAK.handleForceShiftKeyMapping()) {
			return true;
		}
		return super.handleForceToggleKeyMapping(keyMapping);
	}
}
