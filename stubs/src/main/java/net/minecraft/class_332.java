// Stand-in for Minecraft 1.20.1's DrawContext: it keeps the text drawn, so a rendered screen can be read (stubs/, no part of the mods).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
	public final List<String> texts = new ArrayList<>();

	public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
		this.texts.add(text.getString());
	}

	public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
		return method_25303(textRenderer, text.getString(), x, y, color);
	}

	public int method_25303(class_327 textRenderer, String text, int x, int y, int color) {
		this.texts.add(text);
		return x + textRenderer.method_1727(text);
	}
}
