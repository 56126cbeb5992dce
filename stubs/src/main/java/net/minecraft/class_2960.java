// Stand-in for Minecraft 1.20.1's Identifier (stubs/, no part of the mods).
package net.minecraft;

public record class_2960(String namespace, String path) {
	/** Parses "namespace:path"; without a colon the namespace is "minecraft". */
	public class_2960(String id) {
		this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
	}

	@Override
	public String toString() {
		return this.namespace + ":" + this.path;
	}
}
