// Stand-in for Minecraft 1.20.1's TextFieldWidget (stubs/, no part of the mods).
package net.minecraft;

public class class_342 extends class_339 {
	private String text = "";
	/** The field's default maximum length, which nothing here changes. */
	private static final int MAX_LENGTH = 32;

	public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
		super(x, y, width, height, message);
	}

	public String method_1882() {
		return this.text;
	}

	public void method_1852(String text) {
		this.text = text.length() > MAX_LENGTH ? text.substring(0, MAX_LENGTH) : text;
	}

	/** Typing: the text goes in at the end, up to the maximum length. */
	public void write(String typed) {
		method_1852(this.text + typed);
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		context.method_25303(class_310.method_1551().textRenderer, this.text, this.x, this.y, 0xE0E0E0);
	}
}
