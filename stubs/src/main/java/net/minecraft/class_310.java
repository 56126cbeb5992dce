// Stand-in for Minecraft 1.20.1's MinecraftClient (stubs/, no part of the mods).
package net.minecraft;

import java.util.concurrent.Executor;

public class class_310 implements Executor {
	private static class_310 instance;

	public class_746 field_1724;
	public class_437 currentScreen;
	/** This client's player on the integrated server, the one its packets speak for. */
	public class_3222 serverPlayer;
	public final class_327 textRenderer = new class_327();

	public class_310() {
		instance = this;
	}

	public static class_310 method_1551() {
		return instance;
	}

	/** Shows the screen, initialised at the window's scaled size, or none. */
	public void method_1507(class_437 screen) {
		this.currentScreen = screen;
		if (screen != null) {
			screen.init(this, 427, 240);
		}
	}

	/** Runs the task: the stand-in's one thread is the render thread. */
	@Override
	public void execute(Runnable task) {
		task.run();
	}
}
