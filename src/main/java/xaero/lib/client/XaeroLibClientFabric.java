/*
 * Holds the client event hub that listeners register with.
 */
package xaero.lib.client;

import xaero.lib.client.event.ClientEventsFabric;

public class XaeroLibClientFabric {
	private final ClientEventsFabric events = new ClientEventsFabric();

	public ClientEventsFabric getEvents() {
		return events;
	}
}
