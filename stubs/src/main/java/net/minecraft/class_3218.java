// Stand-in for Minecraft 1.20.1's ServerWorld (stubs/, no part of the mods).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
	private final MinecraftServer server;
	private final class_3215 chunkManager = new class_3215();

	public class_3218(MinecraftServer server, class_5321<class_1937> key) {
		super(key, false);
		this.server = server;
	}

	public MinecraftServer getServer() {
		return this.server;
	}

	public class_3215 method_14178() {
		return this.chunkManager;
	}
}
