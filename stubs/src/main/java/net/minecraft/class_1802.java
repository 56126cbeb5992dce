// Stand-in for Minecraft 1.20.1's Items: the vanilla items the mods use (stubs/, no part of the mods).
package net.minecraft;

public final class class_1802 {
	public static final class_1792 field_8725 = register("redstone", 64);
	public static final class_1792 field_8695 = register("gold_ingot", 64);
	public static final class_1792 field_8106 = register("chest", 64);
	public static final class_1792 field_8137 = register("nether_star", 64);
	public static final class_1792 field_8840 = register("dragon_egg", 64);
	public static final class_1792 field_8705 = register("water_bucket", 1);
	public static final class_1792 field_8187 = register("lava_bucket", 1);
	public static final class_1792 field_20412 = register("cobblestone", 64);
	public static final class_1792 field_20391 = register("stone", 64);
	public static final class_1792 field_8281 = register("obsidian", 64);
	public static final class_1792 field_8511 = register("rotten_flesh", 64);

	/**
	 * Chest, cobblestone, stone, obsidian and dragon egg become plain items here, where the game
	 * registers block items for them.
	 */
	private static class_1792 register(String name, int maxCount) {
		return class_2378.method_10230(class_7923.field_41178, new class_2960(name),
				new class_1792(new class_1792.class_1793().method_7889(maxCount)));
	}
}
