// Stand-in for Fabric API's InventoryStorage (stubs/, no part of the mods).
package net.fabricmc.fabric.api.transfer.v1.item;

import java.util.stream.IntStream;

import org.jetbrains.annotations.Nullable;

import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.minecraft.class_1263;
import net.minecraft.class_1278;
import net.minecraft.class_1799;
import net.minecraft.class_2350;

public interface InventoryStorage extends Storage<ItemVariant> {
	/** The inventory seen from a side: a sided inventory offers that side's slots under its extract rule. */
	static InventoryStorage of(class_1263 inventory, @Nullable class_2350 direction) {
		class_1278 sided = inventory instanceof class_1278 sidedInventory && direction != null ? sidedInventory : null;
		return (resource, maxAmount, transaction) -> {
			int[] slots = sided != null ? sided.method_5494(direction) : IntStream.range(0, inventory.method_5439()).toArray();
			long extracted = 0;
			for (int slot : slots) {
				class_1799 stack = inventory.method_5438(slot);
				if (extracted < maxAmount && resource.matches(stack) && (sided == null || sided.method_5493(slot, stack, direction))) {
					class_1799 before = stack.method_7972();
					extracted += inventory.method_5434(slot, (int) Math.min(maxAmount - extracted, stack.method_7947())).method_7947();
					transaction.addRollback(() -> inventory.method_5447(slot, before));
				}
			}
			return extracted;
		};
	}
}
