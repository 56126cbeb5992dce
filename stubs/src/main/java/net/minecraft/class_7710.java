// Stand-in for Minecraft 1.20.1's CraftingRecipeCategory, by its names in recipe files (stubs/, no part of the mods).
package net.minecraft;

public enum class_7710 {
	BUILDING, REDSTONE, EQUIPMENT, MISC
}
