/*
 * Relays client events to the current HUD session. Each client tick runs the client hook and then
 * runs the player hook only while a player exists. Each HUD render draws the session's enabled
 * modules. Both hooks do nothing here, so a subclass supplies them.
 */
package xaero.common.events;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;

import xaero.common.HudMod;
import xaero.hud.HudSession;
import xaero.lib.client.event.IClientEventsListener;

public class ClientEventsListener implements IClientEventsListener {

	public void playerTickPost(HudSession hudSession) {
	}

	public void clientTickPost(HudSession hudSession) {
	}

	@Override
	public void onClientTick() {
		HudSession hudSession = HudMod.INSTANCE.getHudSession();
		clientTickPost(hudSession);
		if (Minecraft.getInstance().player != null)
			playerTickPost(hudSession);
	}

	@Override
	public void onRenderHud(GuiGraphicsExtractor guiGraphics, float partialTicks) {
		HudMod.INSTANCE.getHudSession().render(guiGraphics, partialTicks);
	}
}
