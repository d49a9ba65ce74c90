// Stand-in for Fabric's event: registered handlers behind one invoker.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class Event<T> {
	private final List<T> handlers = new ArrayList<>();
	private final Function<List<T>, T> invokerFactory;

	public Event(Function<List<T>, T> invokerFactory) {
		this.invokerFactory = invokerFactory;
	}

	public void register(T handler) {
		handlers.add(handler);
	}

	/**
	 * Makes a fresh invoker per call; Fabric caches one.
	 */
	public T invoker() {
		return invokerFactory.apply(handlers);
	}
}
