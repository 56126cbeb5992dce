// Stand-in for Minecraft 1.20.1's Inventories (stubs/, no part of the mods).
package net.minecraft;

import java.util.List;

public final class class_1262 {
	/** Writes the non-empty stacks as an "Items" list of slot, item id and count. */
	public static class_2487 method_5426(class_2487 nbt, class_2371<class_1799> stacks) {
		class_2499 items = new class_2499();
		for (int slot = 0; slot < stacks.size(); slot++) {
			class_1799 stack = stacks.get(slot);
			if (!stack.method_7960()) {
				class_2487 item = new class_2487();
				item.method_10569("Slot", slot);
				item.method_10582("id", class_7923.field_41178.getId(stack.method_7909()).toString());
				item.method_10569("Count", stack.method_7947());
				items.add(item);
			}
		}
		nbt.method_10566("Items", items);
		return nbt;
	}

	public static void method_5429(class_2487 nbt, class_2371<class_1799> stacks) {
		class_2499 items = nbt.method_10554("Items", 10);
		for (int i = 0; i < items.size(); i++) {
			class_2487 item = items.method_10602(i);
			int slot = item.method_10550("Slot");
			if (slot >= 0 && slot < stacks.size()) {
				stacks.set(slot, new class_1799(class_7923.field_41178.get(new class_2960(item.method_10558("id"))), item.method_10550("Count")));
			}
		}
	}

	/** Takes up to amount from the slot as a new stack. */
	public static class_1799 method_5430(List<class_1799> stacks, int slot, int amount) {
		if (slot < 0 || slot >= stacks.size() || stacks.get(slot).method_7960() || amount <= 0) {
			return class_1799.field_8037;
		}
		class_1799 stack = stacks.get(slot);
		class_1799 taken = stack.method_7972();
		taken.method_7939(Math.min(amount, stack.method_7947()));
		stack.method_7934(taken.method_7947());
		return taken;
	}

	public static class_1799 method_5428(List<class_1799> stacks, int slot) {
		return slot >= 0 && slot < stacks.size() ? stacks.set(slot, class_1799.field_8037) : class_1799.field_8037;
	}
}
