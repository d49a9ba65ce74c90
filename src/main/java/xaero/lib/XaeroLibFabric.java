/*
 * Client entry point. It builds the client event hub and only then marks the library loaded, so
 * the mixins reach the hub only after it exists.
 */
package xaero.lib;

import net.fabricmc.api.ClientModInitializer;

import xaero.lib.client.XaeroLibClientFabric;

public class XaeroLibFabric extends XaeroLib implements ClientModInitializer {
	private XaeroLibClientFabric clientFabric;

	@Override
	public void onInitializeClient() {
		clientFabric = new XaeroLibClientFabric();
		loaded = true;
	}

	public XaeroLibClientFabric getClientFabric() {
		return clientFabric;
	}
}
