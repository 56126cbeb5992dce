// Stand-in for Minecraft 1.20.1's Registry (stubs/, no part of the mods).
package net.minecraft;

public interface class_2378<T> extends Iterable<T> {
	<E extends T> E add(class_2960 id, E entry);

	T get(class_2960 id);

	class_2960 getId(T entry);

	static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
		return registry.add(id, entry);
	}

	static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
		return registry.add(key.method_29177(), entry);
	}
}
