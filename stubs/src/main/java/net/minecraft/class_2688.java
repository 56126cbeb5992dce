// Stand-in for Minecraft 1.20.1's State (stubs/, no part of the mods).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_2688<O, S> {
	protected final O owner;
	private final Map<class_2769<?>, Comparable<?>> values;

	protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> values) {
		this.owner = owner;
		this.values = values;
	}

	protected abstract S with(Map<class_2769<?>, Comparable<?>> values);

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
		if (!this.values.containsKey(property)) {
			throw new IllegalArgumentException("Cannot get property " + property.getName() + " as it does not exist in " + this.owner);
		}
		return (T) this.values.get(property);
	}

	public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
		// Here a value the property does not list is accepted, and each call makes a new state;
		// the game throws on such a value and reuses one shared state instance.
		method_11654(property);
		Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(this.values);
		changed.put(property, value);
		return with(changed);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof class_2688<?, ?> state && state.owner == this.owner && state.values.equals(this.values);
	}

	@Override
	public int hashCode() {
		return this.owner.hashCode() * 31 + this.values.hashCode();
	}
}
