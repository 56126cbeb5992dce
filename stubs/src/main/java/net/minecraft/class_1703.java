// Stand-in for Minecraft 1.20.1's ScreenHandler, also the player's own inventory menu (stubs/, no part of the mods).
package net.minecraft;

public class class_1703 {
	public final int syncId;

	public class_1703(int syncId) {
		this.syncId = syncId;
	}

	// Sends changed slots to the client; the stand-in client reads the server's stacks directly.
	public void method_7623() {
	}
}
