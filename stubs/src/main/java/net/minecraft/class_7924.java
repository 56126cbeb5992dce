// Stand-in for Minecraft 1.20.1's RegistryKeys (stubs/, no part of the mods).
package net.minecraft;

public final class class_7924 {
	public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.ofRegistry(new class_2960("item"));
	public static final class_5321<class_2378<class_1761>> ITEM_GROUP = class_5321.ofRegistry(new class_2960("item_group"));
	public static final class_5321<class_2378<class_1937>> WORLD = class_5321.ofRegistry(new class_2960("dimension"));
}
