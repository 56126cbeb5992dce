// Stand-in for Minecraft 1.20.1's Slot (stubs/, no part of the mods).
package net.minecraft;

public class class_1735 {
	public boolean method_7680(class_1799 stack) {
		return true;
	}
}
