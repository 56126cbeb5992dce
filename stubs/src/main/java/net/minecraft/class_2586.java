// Stand-in for Minecraft 1.20.1's BlockEntity (stubs/, no part of the mods).
package net.minecraft;

public class class_2586 {
	private final class_2591<?> type;
	protected class_1937 field_11863;
	protected final class_2338 field_11867;
	private final class_2680 cachedState;

	public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
		this.type = type;
		this.field_11867 = pos;
		this.cachedState = state;
	}

	public class_2591<?> getType() {
		return this.type;
	}

	public void setWorld(class_1937 world) {
		this.field_11863 = world;
	}

	public class_2680 method_11010() {
		return this.cachedState;
	}

	// Marks the chunk for saving; the stand-in game saves no chunks, so nothing is flagged.
	public void method_5431() {
	}

	protected static void method_31663(class_1937 world, class_2338 pos, class_2680 state) {
	}

	protected void method_11007(class_2487 nbt) {
	}

	public void method_11014(class_2487 nbt) {
	}

	/** What the game saves for this block entity. */
	public class_2487 createNbt() {
		class_2487 nbt = new class_2487();
		method_11007(nbt);
		return nbt;
	}
}
