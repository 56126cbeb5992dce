// Stand-in for Minecraft 1.20.1's BlockRotation (stubs/, no part of the mods).
package net.minecraft;

public enum class_2470 {
	field_11467, // NONE
	field_11463, // CLOCKWISE_90
	field_11464, // CLOCKWISE_180
	field_11465; // COUNTERCLOCKWISE_90

	public class_2350 method_10503(class_2350 direction) {
		return direction.rotateClockwise(ordinal());
	}
}
