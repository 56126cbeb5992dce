// Stand-in for Minecraft 1.20.1's BlockRenderType (stubs/, no part of the mods).
package net.minecraft;

public enum class_2464 {
	field_11458 // MODEL
}
