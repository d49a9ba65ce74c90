package xaero.common.config;

import xaero.common.HudMod;

/**
 * A setting: its key in the settings file and its default, which also fixes its type.
 */
public record ConfigOption<T>(String key, T defaultValue) {
	public T get() {
		// Needs HudMod.INSTANCE to be constructed first, or this throws NullPointerException.
		return HudMod.INSTANCE.getHudConfigs().getClientConfigManager().getEffective(this);
	}
}
