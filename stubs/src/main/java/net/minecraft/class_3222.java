// Stand-in for Minecraft 1.20.1's ServerPlayerEntity (stubs/, no part of the mods).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
	public final MinecraftServer server;

	public class_3222(MinecraftServer server, class_3218 world) {
		super(world);
		this.server = server;
	}

	/** Moves the player into the given world, at the given place and facing. */
	public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
		setWorld(world);
		method_20620(x, y, z);
		setRotation(yaw, pitch);
	}
}
