// Stand-in for Minecraft 1.20.1's Formatting (stubs/, no part of the mods).
package net.minecraft;

public enum class_124 {
	field_1054, // YELLOW
	field_1060, // GREEN
	field_1061, // RED
	field_1075, // AQUA
	field_1080 // GRAY
}
