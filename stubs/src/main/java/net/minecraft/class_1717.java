// Stand-in for Minecraft 1.20.1's FurnaceFuelSlot (stubs/, no part of the mods).
package net.minecraft;

public class class_1717 extends class_1735 {
	@Override
	public boolean method_7680(class_1799 stack) {
		return class_2609.canUseAsFuel(stack);
	}
}
