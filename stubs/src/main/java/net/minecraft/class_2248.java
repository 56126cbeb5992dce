// Stand-in for Minecraft 1.20.1's Block (stubs/, no part of the mods).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2248 extends class_4970 implements class_1935 {
	private class_2680 defaultState;

	public class_2248(class_4970.class_2251 settings) {
		super(settings);
		class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>();
		method_9515(builder);
		Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
		for (class_2769<?> property : builder.properties) {
			values.put(property, property.getValues().get(0));
		}
		this.defaultState = new class_2680(this, values);
	}

	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
	}

	public final class_2680 method_9564() {
		return this.defaultState;
	}

	protected final void method_9590(class_2680 state) {
		this.defaultState = state;
	}

	public class_2680 method_9605(class_1750 context) {
		return method_9564();
	}

	/** "block.namespace.path" from the block's registry id. */
	public String getTranslationKey() {
		class_2960 id = class_7923.field_41175.getId(this);
		return "block." + id.namespace() + "." + id.path();
	}

	/** The block item registered for this block. */
	@Override
	public class_1792 method_8389() {
		for (class_1792 item : class_7923.field_41178) {
			if (item instanceof class_1747 blockItem && blockItem.getBlock() == this) {
				return item;
			}
		}
		// A block with no block item gives null here; the game gives the air item.
		return null;
	}
}
