// Stand-in for Minecraft 1.20.1's Item (stubs/, no part of the mods).
package net.minecraft;

import java.util.List;

public class class_1792 implements class_1935 {
	private final int maxCount;

	public class_1792(class_1793 settings) {
		this.maxCount = settings.maxCount;
	}

	@Override
	public class_1792 method_8389() {
		return this;
	}

	public int getMaxCount() {
		return this.maxCount;
	}

	/** "item.namespace.path" from the item's registry id. */
	public String getTranslationKey() {
		class_2960 id = class_7923.field_41178.getId(this);
		return "item." + id.namespace() + "." + id.path();
	}

	public class_2561 method_7864(class_1799 stack) {
		return class_2561.method_43471(getTranslationKey());
	}

	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		return new class_1271<>(class_1269.field_5811, user.method_5998(hand));
	}

	public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
	}

	// Stand-in stacks have no durability, so the default bar is the full, hidden one.
	public boolean method_31567(class_1799 stack) {
		return false;
	}

	public int method_31569(class_1799 stack) {
		return 13;
	}

	public int method_31571(class_1799 stack) {
		return 0x00FF00;
	}

	public static class class_1793 {
		private int maxCount = 64;

		public class_1793 method_7889(int maxCount) {
			this.maxCount = maxCount;
			return this;
		}
	}
}
