// Stand-in for Minecraft 1.20.1's Entity (stubs/, no part of the mods).
package net.minecraft;

public abstract class class_1297 {
	private class_1937 world;
	private double x;
	private double y;
	private double z;
	private float yaw;
	private float pitch;

	protected class_1297(class_1937 world) {
		this.world = world;
	}

	public class_1937 method_37908() {
		return this.world;
	}

	public void setWorld(class_1937 world) {
		this.world = world;
	}

	public double method_23317() {
		return this.x;
	}

	public double method_23318() {
		return this.y;
	}

	public double method_23321() {
		return this.z;
	}

	public float method_36454() {
		return this.yaw;
	}

	public float method_36455() {
		return this.pitch;
	}

	/**
	 * Stores both angles exactly as given, whereas the real Minecraft Entity reduces each one
	 * modulo 360 first.
	 */
	public void setRotation(float yaw, float pitch) {
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public void method_20620(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public class_2338 method_24515() {
		return new class_2338((int) Math.floor(this.x), (int) Math.floor(this.y), (int) Math.floor(this.z));
	}
}
