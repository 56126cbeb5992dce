// Stand-in for Minecraft 1.20.1's PlayerInventory (stubs/, no part of the mods).
package net.minecraft;

public class class_1661 {
	public final class_2371<class_1799> main = class_2371.method_10213(36, class_1799.field_8037);
	public final class_2371<class_1799> offHand = class_2371.method_10213(1, class_1799.field_8037);
	public int selectedSlot;

	/** Moves the stack into matching stacks or empty slots; false when some of it found no room. */
	public boolean method_7394(class_1799 stack) {
		for (int slot = 0; slot < this.main.size() && !stack.method_7960(); slot++) {
			class_1799 held = this.main.get(slot);
			if (held.method_7960()) {
				this.main.set(slot, stack.method_7972());
				stack.method_7939(0);
			} else if (class_1799.method_31577(held, stack)) {
				int moved = Math.min(stack.method_7947(), held.method_7914() - held.method_7947());
				held.method_7933(moved);
				stack.method_7934(moved);
			}
		}
		return stack.method_7960();
	}
}
