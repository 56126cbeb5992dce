// Stand-in for Fabric API's ItemVariant (stubs/, no part of the mods).
package net.fabricmc.fabric.api.transfer.v1.item;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1935;

public record ItemVariant(class_1792 item) {
	public static ItemVariant of(class_1935 item) {
		return new ItemVariant(item.method_8389());
	}

	public boolean matches(class_1799 stack) {
		return stack.method_31574(this.item) && stack.method_7969() == null;
	}
}
