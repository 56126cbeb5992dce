// Stand-in for Minecraft 1.20.1's BlockItem (stubs/, no part of the mods).
package net.minecraft;

public class class_1747 extends class_1792 {
	private final class_2248 block;

	public class_1747(class_2248 block, class_1792.class_1793 settings) {
		super(settings);
		this.block = block;
	}

	public class_2248 getBlock() {
		return this.block;
	}

	@Override
	public String getTranslationKey() {
		return this.block.getTranslationKey();
	}

	/** Places the block where the context points, in the state the block chooses for it. */
	public class_1269 place(class_1750 context) {
		class_2680 state = this.block.method_9605(context);
		if (state == null) {
			return class_1269.field_5814;
		}
		context.getWorld().setBlockState(context.getBlockPos(), state);
		return class_1269.field_5812;
	}
}
