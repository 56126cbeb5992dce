// Stand-in for Minecraft 1.20.1's RecipeInputInventory (stubs/, no part of the mods).
package net.minecraft;

public interface class_8566 extends class_1263 {
}
