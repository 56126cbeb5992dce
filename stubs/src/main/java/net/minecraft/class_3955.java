// Stand-in for Minecraft 1.20.1's CraftingRecipe (stubs/, no part of the mods).
package net.minecraft;

public interface class_3955 extends class_1860<class_8566> {
}
