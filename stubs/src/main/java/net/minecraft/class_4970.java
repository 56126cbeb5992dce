// Stand-in for Minecraft 1.20.1's AbstractBlock (stubs/, no part of the mods).
package net.minecraft;

import java.util.Map;

public abstract class class_4970 {
	protected final class_2251 settings;

	protected class_4970(class_2251 settings) {
		this.settings = settings;
	}

	@Deprecated
	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
		return class_1269.field_5811;
	}

	@Deprecated
	public class_2680 method_9598(class_2680 state, class_2470 rotation) {
		return state;
	}

	@Deprecated
	public class_2680 method_9569(class_2680 state, class_2415 mirror) {
		return state;
	}

	@Deprecated
	public class_2464 method_9604(class_2680 state) {
		return class_2464.field_11458;
	}

	public static class class_2251 {
		private float hardness;

		/**
		 * Copies only the hardness, while Minecraft's copy takes every setting of the block.
		 */
		public static class_2251 method_9630(class_4970 block) {
			return new class_2251().method_9632(block.settings.hardness);
		}

		/**
		 * Sets hardness alone, while Minecraft's strength sets blast resistance as well.
		 */
		public class_2251 method_9632(float strength) {
			this.hardness = strength;
			return this;
		}
	}

	public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
		protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
			super(block, values);
		}

		public class_2248 getBlock() {
			return this.owner;
		}

		public class_2680 method_26186(class_2470 rotation) {
			return this.owner.method_9598((class_2680) this, rotation);
		}
	}
}
