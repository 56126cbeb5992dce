// Stand-in for Minecraft 1.20.1's Recipe (stubs/, no part of the mods).
package net.minecraft;

public interface class_1860<C extends class_1263> {
	boolean method_8115(C inventory, class_1937 world);

	class_1799 method_8116(C inventory, class_5455 registryManager);

	boolean method_8113(int width, int height);

	class_1865<?> method_8119();
}
