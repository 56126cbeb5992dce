// Stand-in for Minecraft 1.20.1's Text (stubs/, no part of the mods).
package net.minecraft;

public interface class_2561 {
	/** The text as shown: a translatable text reads as its language entry, or as its key without one. */
	String getString();

	static class_5250 method_43470(String text) {
		return new class_5250(text, null);
	}

	static class_5250 method_43471(String key) {
		return new class_5250(null, key);
	}
}
