// Stand-in for Minecraft 1.20.1's NbtList (stubs/, no part of the mods).
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class class_2499 extends AbstractList<class_2520> implements class_2520 {
	private final List<class_2520> elements = new ArrayList<>();

	@Override
	public class_2520 get(int index) {
		return this.elements.get(index);
	}

	@Override
	public int size() {
		return this.elements.size();
	}

	@Override
	public class_2520 set(int index, class_2520 element) {
		return this.elements.set(index, element);
	}

	@Override
	public void add(int index, class_2520 element) {
		// Mixed element types are accepted here; the game's list throws when an element's type
		// differs.
		this.elements.add(index, element);
	}

	@Override
	public class_2520 remove(int index) {
		return this.elements.remove(index);
	}

	public class_2487 method_10602(int index) {
		return index >= 0 && index < size() && get(index) instanceof class_2487 compound ? compound : new class_2487();
	}

	@Override
	public class_2499 copy() {
		class_2499 copy = new class_2499();
		this.elements.forEach(element -> copy.add(element.copy()));
		return copy;
	}
}
