// Stand-in for Minecraft 1.20.1's ServerPlayNetworkHandler; only passed along (stubs/, no part of the mods).
package net.minecraft;

public class class_3244 {
}
