// Stand-in for Minecraft 1.20.1's ClickableWidget (stubs/, no part of the mods).
package net.minecraft;

public abstract class class_339 {
	protected final int x;
	protected final int y;
	protected final int width;
	protected final int height;
	private class_2561 message;

	protected class_339(int x, int y, int width, int height, class_2561 message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	public class_2561 getMessage() {
		return this.message;
	}

	public void method_25355(class_2561 message) {
		this.message = message;
	}

	/**
	 * Only the message is drawn, as plain text at x and y, whatever the mouse position;
	 * Minecraft's widget also skips hidden widgets and tracks hovering.
	 */
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		context.method_27535(class_310.method_1551().textRenderer, this.message, this.x, this.y, 0xFFFFFF);
	}
}
