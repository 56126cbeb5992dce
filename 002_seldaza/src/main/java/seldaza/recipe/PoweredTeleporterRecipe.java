/*
 * Checks a crafting grid for exactly one teleporter without an installed battery plus exactly one
 * battery, with nothing else, and builds the result as a single teleporter carrying that battery.
 * The boolean check and the result builder each scan the grid on their own, so the builder repeats
 * the emptiness and installed-battery tests. Both item types and the serializer come from
 * ModernBattery.
 */
package seldaza.recipe;

import seldaza.ModernBattery;
import seldaza.item.ModernBatteryItem;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5455;
import net.minecraft.class_7710;
import net.minecraft.class_8566;

public class PoweredTeleporterRecipe extends class_1852 {
	public PoweredTeleporterRecipe(class_2960 id, class_7710 category) {
		super(id, category);
	}

	@Override
	public boolean method_8115(class_8566 inventory, class_1937 world) {
		class_1799 teleporter = class_1799.field_8037;
		class_1799 battery = class_1799.field_8037;
		for (int i = 0; i < inventory.method_5439(); i++) {
			class_1799 stack = inventory.method_5438(i);
			if (!stack.method_7960()) {
				// A teleporter that already has a battery fails this test and falls to the final
				// branch, which rejects the whole grid.
				if (stack.method_31574(ModernBattery.MODERN_TELEPORTER_ITEM) && !ModernBatteryItem.hasBatteryInstalled(stack)) {
					if (!teleporter.method_7960()) {
						// Crafting requires only one teleporter
						return false;
					}
					teleporter = stack;
				} else if (stack.method_31574(ModernBattery.BATTERY_ITEM)) {
					if (!battery.method_7960()) {
						// Crafting requires only one battery
						return false;
					}
					battery = stack;
				} else {
					// Items not in the recipe are also present
					return false;
				}
			}
		}

		// Teleporter or Battery is missing
		return !teleporter.method_7960() && !battery.method_7960();
	}

	@Override
	public class_1799 method_8116(class_8566 inventory, class_5455 registryManager) {
		class_1799 teleporter = class_1799.field_8037;
		class_1799 battery = class_1799.field_8037;
		for (int i = 0; i < inventory.method_5439(); i++) {
			class_1799 stack = inventory.method_5438(i);
			// Keeps the last match in slot order; the boolean check above rejects grids holding
			// duplicates.
			if (stack.method_31574(ModernBattery.MODERN_TELEPORTER_ITEM)) {
				teleporter = stack;
			} else if (stack.method_31574(ModernBattery.BATTERY_ITEM)) {
				battery = stack;
			}
		}

		if (teleporter.method_7960()
			|| battery.method_7960()
			|| ModernBatteryItem.hasBatteryInstalled(teleporter)) {
			return class_1799.field_8037;
		}

		// Copies so the input stack is left unchanged; a stack of 3 teleporters still yields an
		// output of count 1.
		var output = teleporter.method_7972();
		output.method_7939(1);
		ModernBatteryItem.installBattery(output, battery);
		return output;
	}

	@Override
	public boolean method_8113(int width, int height) {
		// Two items need two slots, so a 1x2 grid qualifies and 1x1 does not.
		return width * height >= 2;
	}

	@Override
	public class_1865<?> method_8119() {
		return ModernBattery.POWERED_TELEPORTER_RECIPE_SERIALIZER;
	}
}
