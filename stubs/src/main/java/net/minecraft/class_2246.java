// Stand-in for Minecraft 1.20.1's Blocks: the vanilla blocks the mods use or need (stubs/, no part of the mods).
package net.minecraft;

public final class class_2246 {
	public static final class_2248 field_10085 = register("iron_block", new class_2248(new class_4970.class_2251().method_9632(5.0f)));
	public static final class_2248 field_10181 = register("furnace", new FurnaceBlock());

	private static class_2248 register(String name, class_2248 block) {
		return class_2378.method_10230(class_7923.field_41175, new class_2960(name), block);
	}

	/** The furnace, whose block entity ticks through the furnace's static tick. */
	private static class FurnaceBlock extends class_2248 implements class_2343 {
		FurnaceBlock() {
			super(new class_4970.class_2251().method_9632(3.5f));
		}

		@Override
		public class_2586 method_10123(class_2338 pos, class_2680 state) {
			return new class_2609(pos, state);
		}

		@Override
		public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
			return type == class_2609.TYPE ? (w, p, s, be) -> class_2609.method_31651(w, p, s, (class_2609) be) : null;
		}
	}
}
