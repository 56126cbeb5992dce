// Stand-in for Fabric API's Event (stubs/, no part of the mods).
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class Event<T> {
	private final List<T> listeners = new ArrayList<>();
	private final T invoker;

	/** The invoker factory turns the listener list into one callback that calls them in order. */
	public Event(Function<List<T>, T> invokerFactory) {
		this.invoker = invokerFactory.apply(this.listeners);
	}

	public void register(T listener) {
		this.listeners.add(listener);
	}

	public T invoker() {
		return this.invoker;
	}
}
