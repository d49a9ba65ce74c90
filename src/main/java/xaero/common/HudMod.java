/*
 * Base of the HUD mod: the constructor publishes each new instance as INSTANCE, and options and
 * events reach the settings and the subclass-built session through it.
 */
package xaero.common;

import xaero.common.config.HudConfigs;
import xaero.hud.HudSession;

public abstract class HudMod {
	public static HudMod INSTANCE;
	private final HudConfigs hudConfigs = new HudConfigs();
	protected HudSession hudSession;

	protected HudMod() {
		INSTANCE = this;
	}

	public HudConfigs getHudConfigs() {
		return hudConfigs;
	}

	public HudSession getHudSession() {
		return hudSession;
	}
}
