// Stand-in for Minecraft 1.20.1's ItemPlacementContext (stubs/, no part of the mods).
package net.minecraft;

public class class_1750 {
	private final class_1657 player;
	private final class_2338 pos;

	public class_1750(class_1657 player, class_2338 pos) {
		this.player = player;
		this.pos = pos;
	}

	public class_1937 getWorld() {
		return this.player.method_37908();
	}

	public class_2338 getBlockPos() {
		return this.pos;
	}

	public class_2350 method_8042() {
		return class_2350.fromYaw(this.player.method_36454());
	}
}
