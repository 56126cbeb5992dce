// Stand-in for Minecraft 1.20.1's Property (stubs/, no part of the mods).
package net.minecraft;

import java.util.List;

public abstract class class_2769<T extends Comparable<T>> {
	private final String name;
	private final List<T> values;

	protected class_2769(String name, List<T> values) {
		this.name = name;
		this.values = values;
	}

	public String getName() {
		return this.name;
	}

	public List<T> getValues() {
		return this.values;
	}
}
