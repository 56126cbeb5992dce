// Stand-in for Minecraft 1.20.1's DynamicRegistryManager; only passed along (stubs/, no part of the mods).
package net.minecraft;

public interface class_5455 {
}
