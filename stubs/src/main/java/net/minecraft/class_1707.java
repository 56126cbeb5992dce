// Stand-in for Minecraft 1.20.1's GenericContainerScreenHandler (stubs/, no part of the mods).
package net.minecraft;

public class class_1707 extends class_1703 {
	private final class_1263 inventory;
	private final int rows;

	/**
	 * Adds no slots and no size check, unlike Minecraft's menu.
	 */
	private class_1707(int syncId, class_1263 inventory, int rows) {
		super(syncId);
		this.inventory = inventory;
		this.rows = rows;
	}

	public static class_1707 method_19245(int syncId, class_1661 playerInventory, class_1263 inventory) {
		return new class_1707(syncId, inventory, 3);
	}

	public static class_1707 method_19247(int syncId, class_1661 playerInventory, class_1263 inventory) {
		return new class_1707(syncId, inventory, 6);
	}

	public class_1263 getInventory() {
		return this.inventory;
	}

	public int getRows() {
		return this.rows;
	}
}
