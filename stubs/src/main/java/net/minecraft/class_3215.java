// Stand-in for Minecraft 1.20.1's ServerChunkManager (stubs/, no part of the mods).
package net.minecraft;

public class class_3215 {
	// Queues the block for sending to clients; the stand-in client reads the server's world directly.
	public void method_14128(class_2338 pos) {
	}
}
