// Stand-in for Minecraft 1.20.1's ButtonWidget (stubs/, no part of the mods).
package net.minecraft;

public class class_4185 extends class_339 {
	private final class_4241 action;

	protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 action) {
		super(x, y, width, height, message);
		this.action = action;
	}

	public static class_7840 method_46430(class_2561 message, class_4241 action) {
		return new class_7840(message, action);
	}

	/** What a click on the button does. */
	public void onPress() {
		this.action.onPress(this);
	}

	@FunctionalInterface
	public interface class_4241 {
		void onPress(class_4185 button);
	}

	public static class class_7840 {
		private final class_2561 message;
		private final class_4241 action;
		private int x;
		private int y;
		private int width = 150;
		private int height = 20;

		class_7840(class_2561 message, class_4241 action) {
			this.message = message;
			this.action = action;
		}

		public class_7840 method_46434(int x, int y, int width, int height) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			return this;
		}

		/**
		 * Builds the button without the tooltip and narration that Minecraft's builder passes on.
		 */
		public class_4185 method_46431() {
			return new class_4185(this.x, this.y, this.width, this.height, this.message, this.action);
		}
	}
}
