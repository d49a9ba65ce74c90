/*
 * Owns the settings manager that ConfigOption.get reads through.
 */
package xaero.common.config;

public class HudConfigs {
	private final ClientConfigManager clientConfigManager = new ClientConfigManager();

	public ClientConfigManager getClientConfigManager() {
		return clientConfigManager;
	}
}
