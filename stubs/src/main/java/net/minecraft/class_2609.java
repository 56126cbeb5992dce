// Stand-in for Minecraft 1.20.1's AbstractFurnaceBlockEntity, as a plain furnace (stubs/, no part of the mods).
package net.minecraft;

import java.util.Map;

public class class_2609 extends class_2586 {
	public static final class_2591<class_2609> TYPE = new class_2591<>(class_2609::new);
	/** What the stand-in furnace smelts and burns: cobblestone to stone, chests as fuel. */
	static final Map<class_1792, class_1792> SMELTING = Map.of(class_1802.field_20412, class_1802.field_20391);
	static final Map<class_1792, Integer> FUEL_TIMES = Map.of(class_1802.field_8106, 300);

	/** Slot 0 input, 1 fuel, 2 output. */
	protected class_2371<class_1799> field_11984 = class_2371.method_10213(3, class_1799.field_8037);
	int field_11981;
	int field_11989;
	int field_11988 = 200;

	public class_2609(class_2338 pos, class_2680 state) {
		super(TYPE, pos, state);
	}

	public static boolean canUseAsFuel(class_1799 stack) {
		return !stack.method_7960() && FUEL_TIMES.containsKey(stack.method_7909());
	}

	/** Burns fuel while there is something to smelt, and smelts one input each cook time. */
	public static void method_31651(class_1937 world, class_2338 pos, class_2680 state, class_2609 furnace) {
		if (furnace.field_11981 > 0) {
			furnace.field_11981--;
		}
		if (world.field_9236) {
			return;
		}
		class_1799 input = furnace.field_11984.get(0);
		class_1799 fuel = furnace.field_11984.get(1);
		class_1799 output = furnace.field_11984.get(2);
		class_1792 result = input.method_7960() ? null : SMELTING.get(input.method_7909());
		boolean canSmelt = result != null && (output.method_7960() || output.method_31574(result) && output.method_7947() < output.method_7914());
		if (furnace.field_11981 == 0 && canSmelt && canUseAsFuel(fuel)) {
			furnace.field_11981 = FUEL_TIMES.get(fuel.method_7909());
			fuel.method_7934(1);
		}
		if (furnace.field_11981 > 0 && canSmelt) {
			if (++furnace.field_11989 >= furnace.field_11988) {
				furnace.field_11989 = 0;
				input.method_7934(1);
				if (output.method_7960()) {
					furnace.field_11984.set(2, new class_1799(result));
				} else {
					output.method_7933(1);
				}
			}
		} else if (furnace.field_11989 > 0) {
			furnace.field_11989 = Math.max(0, furnace.field_11989 - 2);
		}
	}

	public class_1799 getStack(int slot) {
		return this.field_11984.get(slot);
	}

	public void setStack(int slot, class_1799 stack) {
		this.field_11984.set(slot, stack);
	}

	public int getBurnTime() {
		return this.field_11981;
	}

	public int getCookTime() {
		return this.field_11989;
	}
}
