// Stand-in for Minecraft 1.20.1's Screen (stubs/, no part of the mods).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
	protected final class_2561 field_22785;
	public int field_22789;
	public int field_22790;
	protected class_327 field_22793;
	protected class_310 field_22787;
	/** The widgets, in the order they were added. */
	public final List<class_339> children = new ArrayList<>();

	protected class_437(class_2561 title) {
		this.field_22785 = title;
	}

	public void init(class_310 client, int width, int height) {
		this.field_22787 = client;
		this.field_22793 = client.textRenderer;
		this.field_22789 = width;
		this.field_22790 = height;
		method_41843();
	}

	protected void method_41843() {
		this.children.clear();
		method_25426();
	}

	protected void method_25426() {
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		for (class_339 child : this.children) {
			child.method_25394(context, mouseX, mouseY, delta);
		}
	}

	// Dims the world behind the screen; the stand-in has no world picture.
	public void method_25420(class_332 context) {
	}

	protected <T extends class_339> T method_37063(T child) {
		this.children.add(child);
		return child;
	}

	public void method_25419() {
		this.field_22787.method_1507(null);
	}
}
