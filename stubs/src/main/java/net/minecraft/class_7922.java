// Stand-in for Minecraft 1.20.1's DefaultedRegistry, here the one registry class (stubs/, no part of the mods).
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_7922<T> implements class_2378<T> {
	private final Map<class_2960, T> entries = new LinkedHashMap<>();
	private final Map<T, class_2960> ids = new IdentityHashMap<>();

	@Override
	public <E extends T> E add(class_2960 id, E entry) {
		if (this.entries.putIfAbsent(id, entry) != null) {
			throw new IllegalStateException("Adding duplicate key " + id);
		}
		this.ids.put(entry, id);
		return entry;
	}

	/**
	 * An unknown id gives null here, while Minecraft's defaulted registry returns its default
	 * entry.
	 */
	@Override
	public T get(class_2960 id) {
		return this.entries.get(id);
	}

	@Override
	public class_2960 getId(T entry) {
		return this.ids.get(entry);
	}

	@Override
	public Iterator<T> iterator() {
		return this.entries.values().iterator();
	}
}
