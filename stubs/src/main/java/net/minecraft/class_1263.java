// Stand-in for Minecraft 1.20.1's Inventory (stubs/, no part of the mods).
package net.minecraft;

public interface class_1263 extends class_3829 {
	int method_5439();

	boolean method_5442();

	class_1799 method_5438(int slot);

	class_1799 method_5434(int slot, int amount);

	class_1799 method_5441(int slot);

	void method_5447(int slot, class_1799 stack);

	void method_5431();

	boolean method_5443(class_1657 player);

	default int method_5444() {
		return 64;
	}

	default boolean method_5437(int slot, class_1799 stack) {
		return true;
	}

	/** The block entity is still in its world and the player within 8 blocks of its centre. */
	static boolean method_49105(class_2586 blockEntity, class_1657 player) {
		class_2338 pos = blockEntity.field_11867;
		if (blockEntity.field_11863 == null || blockEntity.field_11863.method_8321(pos) != blockEntity) {
			return false;
		}
		double dx = player.method_23317() - (pos.x() + 0.5);
		double dy = player.method_23318() - (pos.y() + 0.5);
		double dz = player.method_23321() - (pos.z() + 0.5);
		return dx * dx + dy * dy + dz * dz <= 64.0;
	}
}
