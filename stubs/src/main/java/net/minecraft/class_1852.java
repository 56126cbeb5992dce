// Stand-in for Minecraft 1.20.1's SpecialCraftingRecipe (stubs/, no part of the mods).
package net.minecraft;

public abstract class class_1852 implements class_3955 {
	// The stand-in game never asks a recipe for its id or category.
	public class_1852(class_2960 id, class_7710 category) {
	}
}
