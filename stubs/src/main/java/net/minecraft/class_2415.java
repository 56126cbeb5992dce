// Stand-in for Minecraft 1.20.1's BlockMirror (stubs/, no part of the mods).
package net.minecraft;

public enum class_2415 {
	field_11302, // NONE
	field_11300, // LEFT_RIGHT: mirrors north and south
	field_11301; // FRONT_BACK: mirrors west and east

	public class_2470 method_10345(class_2350 direction) {
		boolean alongZ = direction == class_2350.field_11043 || direction == class_2350.field_11035;
		boolean alongX = direction == class_2350.field_11039 || direction == class_2350.field_11034;
		return this == field_11300 && alongZ || this == field_11301 && alongX ? class_2470.field_11464 : class_2470.field_11467;
	}
}
