// Stand-in for Fabric API's FabricItemGroupEntries (stubs/, no part of the mods).
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.List;

import net.minecraft.class_1761;
import net.minecraft.class_1799;

public class FabricItemGroupEntries implements class_1761.class_7704 {
	private final List<class_1799> displayStacks;

	public FabricItemGroupEntries(List<class_1799> displayStacks) {
		this.displayStacks = displayStacks;
	}

	@Override
	public void add(class_1799 stack) {
		this.displayStacks.add(stack);
	}
}
