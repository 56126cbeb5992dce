// Stand-in for Minecraft 1.20.1's TypedActionResult (stubs/, no part of the mods).
package net.minecraft;

public record class_1271<T>(class_1269 result, T value) {
	public static <T> class_1271<T> method_29237(T value, boolean swingHand) {
		return new class_1271<>(swingHand ? class_1269.field_5812 : class_1269.field_21466, value);
	}
}
