// Stand-in for Minecraft 1.20.1's ItemGroup (stubs/, no part of the mods).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public class class_1761 {
	private final class_2561 displayName;
	private final Supplier<class_1799> icon;
	private final class_7914 entryCollector;

	private class_1761(class_2561 displayName, Supplier<class_1799> icon, class_7914 entryCollector) {
		this.displayName = displayName;
		this.icon = icon;
		this.entryCollector = entryCollector;
	}

	public class_2561 getDisplayName() {
		return this.displayName;
	}

	public class_1799 getIcon() {
		// Calls the supplier on each call, unlike Minecraft, which caches the first icon.
		return this.icon.get();
	}

	/** The group's own entries, then those that Fabric's modify-entries event adds for its key. */
	public List<class_1799> getDisplayStacks() {
		// Rebuilds the list on each call with a null display context, where Minecraft returns what
		// its last entry update collected.
		List<class_1799> stacks = new ArrayList<>();
		FabricItemGroupEntries entries = new FabricItemGroupEntries(stacks);
		this.entryCollector.accept(null, entries);
		class_5321<class_1761> key = class_5321.method_29179(class_7924.ITEM_GROUP, class_7923.field_44687.getId(this));
		ItemGroupEvents.modifyEntriesEvent(key).invoker().modifyEntries(entries);
		return stacks;
	}

	public static class class_7913 {
		private class_2561 displayName;
		private Supplier<class_1799> icon = () -> class_1799.field_8037;
		private class_7914 entryCollector = (context, entries) -> { };

		public class_7913 method_47321(class_2561 displayName) {
			this.displayName = displayName;
			return this;
		}

		public class_7913 method_47320(Supplier<class_1799> icon) {
			this.icon = icon;
			return this;
		}

		public class_7913 method_47317(class_7914 entryCollector) {
			this.entryCollector = entryCollector;
			return this;
		}

		public class_1761 method_47324() {
			return new class_1761(this.displayName, this.icon, this.entryCollector);
		}
	}

	@FunctionalInterface
	public interface class_7914 {
		void accept(class_8128 context, class_7704 entries);
	}

	public interface class_7704 {
		void add(class_1799 stack);

		default void method_45421(class_1935 item) {
			add(new class_1799(item));
		}
	}

	public static class class_8128 {
	}
}
