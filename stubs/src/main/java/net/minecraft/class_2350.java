// Stand-in for Minecraft 1.20.1's Direction (stubs/, no part of the mods).
package net.minecraft;

public enum class_2350 {
	field_11033, // DOWN
	field_11036, // UP
	field_11043, // NORTH
	field_11035, // SOUTH
	field_11039, // WEST
	field_11034; // EAST

	/** Horizontal directions in the order of the yaw quarters: south, west, north, east. */
	static final class_2350[] HORIZONTAL = {field_11035, field_11039, field_11043, field_11034};

	public class_2350 method_10153() {
		return values()[ordinal() ^ 1];
	}

	/** Turns a horizontal direction clockwise (seen from above) the given number of quarters. */
	public class_2350 rotateClockwise(int quarters) {
		for (int i = 0; i < 4; i++) {
			if (HORIZONTAL[i] == this) {
				return HORIZONTAL[(i + quarters) & 3];
			}
		}
		return this;
	}

	public static class_2350 fromYaw(double yaw) {
		return HORIZONTAL[(int) Math.floor(yaw / 90.0 + 0.5) & 3];
	}
}
