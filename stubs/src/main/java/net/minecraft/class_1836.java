// Stand-in for Minecraft 1.20.1's TooltipContext (stubs/, no part of the mods).
package net.minecraft;

public interface class_1836 {
}
