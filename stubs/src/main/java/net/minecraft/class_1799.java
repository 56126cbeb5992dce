// Stand-in for Minecraft 1.20.1's ItemStack (stubs/, no part of the mods).
package net.minecraft;

import java.util.Objects;

public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null, 0);

	private final class_1792 item;
	private int count;
	private class_2487 nbt;

	public class_1799(class_1935 item) {
		this(item, 1);
	}

	public class_1799(class_1935 item, int count) {
		this.item = item == null ? null : item.method_8389();
		this.count = count;
	}

	public boolean method_7960() {
		return this == field_8037 || this.item == null || this.count <= 0;
	}

	public boolean method_31574(class_1792 item) {
		return !method_7960() && this.item == item;
	}

	public class_1792 method_7909() {
		// An empty stack gives null here, where the game gives the air item.
		return method_7960() ? null : this.item;
	}

	public int method_7947() {
		return method_7960() ? 0 : this.count;
	}

	public void method_7939(int count) {
		this.count = count;
	}

	public void method_7933(int amount) {
		method_7939(this.count + amount);
	}

	public void method_7934(int amount) {
		method_7933(-amount);
	}

	public int method_7914() {
		return this.item == null ? 64 : this.item.getMaxCount();
	}

	public class_1799 method_7972() {
		if (method_7960()) {
			return field_8037;
		}
		class_1799 copy = new class_1799(this.item, this.count);
		copy.nbt = this.nbt == null ? null : this.nbt.copy();
		return copy;
	}

	/** Same item and same NBT. */
	public static boolean method_31577(class_1799 stack, class_1799 other) {
		return stack.method_7909() == other.method_7909() && Objects.equals(stack.nbt, other.nbt);
	}

	public class_2487 method_7969() {
		return this.nbt;
	}

	public class_2487 method_7948() {
		if (this.nbt == null) {
			this.nbt = new class_2487();
		}
		return this.nbt;
	}

	public class_2561 getName() {
		// Only the item's name is used; the game shows a custom name from the stack's NBT first.
		return this.item.method_7864(this);
	}
}
