// Stand-in for Minecraft 1.20.1's MutableText (stubs/, no part of the mods).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5250 implements class_2561 {
	/** The loaded en_us language entries, filled by the host from the mods' lang files. */
	public static final Map<String, String> TRANSLATIONS = new HashMap<>();

	private final String literal;
	private final String key;
	private class_124 formatting;

	class_5250(String literal, String key) {
		this.literal = literal;
		this.key = key;
	}

	public class_5250 method_27692(class_124 formatting) {
		this.formatting = formatting;
		return this;
	}

	public class_124 getFormatting() {
		return this.formatting;
	}

	@Override
	public String getString() {
		return this.key == null ? this.literal : TRANSLATIONS.getOrDefault(this.key, this.key);
	}
}
