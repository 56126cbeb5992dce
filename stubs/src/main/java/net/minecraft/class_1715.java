// Stand-in for Minecraft 1.20.1's CraftingInventory: a 3 by 3 crafting grid (stubs/, no part of the mods).
package net.minecraft;

public class class_1715 implements class_8566 {
	private final class_2371<class_1799> stacks = class_2371.method_10213(9, class_1799.field_8037);

	/** Crafts once with the first loaded recipe that matches and takes one from each used slot; EMPTY when none matches. */
	public class_1799 craft(class_3218 world) {
		for (class_1860<?> recipe : world.getServer().recipes) {
			if (recipe instanceof class_3955 crafting && crafting.method_8113(3, 3) && crafting.method_8115(this, world)) {
				class_1799 result = crafting.method_8116(this, null);
				for (class_1799 stack : this.stacks) {
					if (!stack.method_7960()) {
						stack.method_7934(1);
					}
				}
				return result;
			}
		}
		return class_1799.field_8037;
	}

	@Override
	public int method_5439() {
		return this.stacks.size();
	}

	@Override
	public boolean method_5442() {
		return this.stacks.stream().allMatch(class_1799::method_7960);
	}

	@Override
	public class_1799 method_5438(int slot) {
		return this.stacks.get(slot);
	}

	@Override
	public class_1799 method_5434(int slot, int amount) {
		return class_1262.method_5430(this.stacks, slot, amount);
	}

	@Override
	public class_1799 method_5441(int slot) {
		return class_1262.method_5428(this.stacks, slot);
	}

	@Override
	public void method_5447(int slot, class_1799 stack) {
		this.stacks.set(slot, stack);
	}

	@Override
	public void method_5431() {
	}

	@Override
	public boolean method_5443(class_1657 player) {
		return true;
	}

	@Override
	public void method_5448() {
		this.stacks.clear();
	}
}
