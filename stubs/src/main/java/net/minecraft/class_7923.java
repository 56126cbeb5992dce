// Stand-in for Minecraft 1.20.1's Registries (stubs/, no part of the mods).
package net.minecraft;

public final class class_7923 {
	public static final class_7922<class_2248> field_41175 = new class_7922<>();
	public static final class_7922<class_1792> field_41178 = new class_7922<>();
	public static final class_2378<class_2591<?>> field_41181 = new class_7922<>();
	public static final class_2378<class_1761> field_44687 = new class_7922<>();
	public static final class_2378<class_3414> field_41172 = new class_7922<>();
	public static final class_2378<class_1865<?>> field_41189 = new class_7922<>();
}
