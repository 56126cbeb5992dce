// Stand-in for Minecraft 1.20.1's SpecialRecipeSerializer (stubs/, no part of the mods).
package net.minecraft;

import java.util.Locale;

import com.google.gson.JsonObject;

public class class_1866<T extends class_3955> implements class_1865<T> {
	private final class_7711<T> factory;

	public class_1866(class_7711<T> factory) {
		this.factory = factory;
	}

	/** Builds the recipe from its id and the file's "category" (misc when absent). */
	@Override
	public T read(class_2960 id, JsonObject json) {
		String category = json.has("category") ? json.get("category").getAsString() : "misc";
		return this.factory.create(id, class_7710.valueOf(category.toUpperCase(Locale.ROOT)));
	}

	@FunctionalInterface
	public interface class_7711<T extends class_3955> {
		T create(class_2960 id, class_7710 category);
	}
}
