/*
 * Starts the HUD on the client. It loads the settings file, builds the HUD session with five
 * modules, registers the toggle-sneak key and adds a listener to the library's client events.
 * Loading comes first because an option read before it would cache its default for good.
 */
package xaero.pvp;

import static xaero.hud.pvp.common.config.option.BetterPVPProfiledConfigOptions.*;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.client.Minecraft;

import xaero.common.HudMod;
import xaero.hud.HudSession;
import xaero.hud.pvp.controls.key.function.BetterPVPKeyMappingFunctions;
import xaero.hud.pvp.module.effect.StatusEffectRenderer;
import xaero.hud.pvp.module.effect.StatusEffectSession;
import xaero.hud.pvp.module.entityinfo.EntityInfoRenderer;
import xaero.hud.pvp.module.entityinfo.EntityInfoSession;
import xaero.hud.pvp.module.notification.NotificationRenderer;
import xaero.hud.pvp.module.notification.NotificationSession;
import xaero.hud.pvp.module.tooltip.ItemTooltipRenderer;
import xaero.hud.pvp.module.tooltip.ItemTooltipSession;
import xaero.hud.pvp.module.xp.XPRenderer;
import xaero.hud.pvp.module.xp.XPSession;
import xaero.lib.XaeroLib;
import xaero.lib.XaeroLibFabric;
import xaero.pvp.events.BPVPClientEventsListener;

public class BetterPVP extends HudMod implements ClientModInitializer {
	public static final String MOD_ID = "pvphud";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitializeClient() {
		// Reads config/pvphud.properties in the game directory; a missing file leaves every
		// setting at its default.
		getHudConfigs().getClientConfigManager().load(Minecraft.getInstance().gameDirectory.toPath().resolve("config").resolve(MOD_ID + ".properties"));
		// The anchors place each box within the free screen space. Status effects at 1,0 sit in
		// the top right. On the test's 640 by 360 screen, that 120-wide box starts at x 520, and
		// because its middle at 580 is past 320 it is flipped horizontally.
		hudSession = new HudSession(List.of(
				new HudSession.Module<>(STATUS_EFFECTS, new StatusEffectRenderer(), new StatusEffectSession(), 1, 0, 120, 160),
				new HudSession.Module<>(ENTITY_INFO, new EntityInfoRenderer(), new EntityInfoSession(), 0, 0, 160, 70),
				new HudSession.Module<>(NOTIFICATIONS, new NotificationRenderer(), new NotificationSession(), 0.5F, 0.75F, 200, 40),
				new HudSession.Module<>(ITEM_TOOLTIP, new ItemTooltipRenderer(), new ItemTooltipSession(), 0.5F, 1, 200, 100),
				new HudSession.Module<>(XP_DROPS, new XPRenderer(), new XPSession(), 0.5F, 0.3F, 40, 50)));
		// Registering with Fabric puts the key in the controls list and lets it receive presses.
		KeyBindingHelper.registerKeyBinding(BetterPVPKeyMappingFunctions.TOGGLE_SNEAK.getKeyMapping());
		((XaeroLibFabric) XaeroLib.INSTANCE).getClientFabric().getEvents().register(new BPVPClientEventsListener(this));
	}
}
