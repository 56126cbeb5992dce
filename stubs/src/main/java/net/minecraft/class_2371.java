// Stand-in for Minecraft 1.20.1's DefaultedList (stubs/, no part of the mods).
package net.minecraft;

import java.util.AbstractList;
import java.util.Arrays;

public class class_2371<E> extends AbstractList<E> {
	private final Object[] elements;
	private final E defaultValue;

	private class_2371(int size, E defaultValue) {
		this.elements = new Object[size];
		this.defaultValue = defaultValue;
		Arrays.fill(this.elements, defaultValue);
	}

	public static <E> class_2371<E> method_10213(int size, E defaultValue) {
		return new class_2371<>(size, defaultValue);
	}

	@Override
	@SuppressWarnings("unchecked")
	public E get(int index) {
		return (E) this.elements[index];
	}

	@Override
	public E set(int index, E element) {
		// Null elements are stored here; the game's list rejects them.
		E previous = get(index);
		this.elements[index] = element;
		return previous;
	}

	@Override
	public int size() {
		return this.elements.length;
	}

	@Override
	public void clear() {
		Arrays.fill(this.elements, this.defaultValue);
	}
}
