// Stand-in for Minecraft 1.20.1's RecipeSerializer (stubs/, no part of the mods).
package net.minecraft;

import com.google.gson.JsonObject;

public interface class_1865<T extends class_1860<?>> {
	T read(class_2960 id, JsonObject json);
}
