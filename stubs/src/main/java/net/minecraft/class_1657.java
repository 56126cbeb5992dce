// Stand-in for Minecraft 1.20.1's PlayerEntity (stubs/, no part of the mods).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

public class class_1657 extends class_1297 {
	public class_1703 field_7512 = new class_1703(0);
	private final class_1656 abilities = new class_1656();
	private final class_1661 inventory = new class_1661();
	/** Every message sent to this player, chat and overlay alike. */
	public final List<class_2561> messages = new ArrayList<>();
	private int syncId;

	public class_1657(class_1937 world) {
		super(world);
	}

	public class_1656 method_31549() {
		return this.abilities;
	}

	public class_1661 method_31548() {
		return this.inventory;
	}

	public class_1799 method_5998(class_1268 hand) {
		return hand == class_1268.field_5808 ? this.inventory.main.get(this.inventory.selectedSlot) : this.inventory.offHand.get(0);
	}

	public void setStackInHand(class_1268 hand, class_1799 stack) {
		if (hand == class_1268.field_5808) {
			this.inventory.main.set(this.inventory.selectedSlot, stack);
		} else {
			this.inventory.offHand.set(0, stack);
		}
	}

	public void method_7353(class_2561 message, boolean overlay) {
		this.messages.add(message);
	}

	public OptionalInt method_17355(class_3908 factory) {
		class_1703 handler = factory == null ? null : factory.createMenu(this.syncId % 100 + 1, this.inventory, this);
		if (handler == null) {
			return OptionalInt.empty();
		}
		// Replaces the open menu without closing it first, as Minecraft does with any other open
		// menu.
		this.syncId = handler.syncId;
		this.field_7512 = handler;
		return OptionalInt.of(handler.syncId);
	}

	/** Throws the stack into the world at the player's feet. */
	public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
		if (stack.method_7960()) {
			return null;
		}
		// Spawns at the feet with no throw, unlike Minecraft's drop from just below the eyes.
		class_1542 item = new class_1542(method_37908(), method_23317(), method_23318(), method_23321(), stack);
		method_37908().entities.add(item);
		return item;
	}

	public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
		method_37908().method_43128(this, method_23317(), method_23318(), method_23321(), sound, category, volume, pitch);
	}
}
