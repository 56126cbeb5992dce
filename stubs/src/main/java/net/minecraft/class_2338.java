// Stand-in for Minecraft 1.20.1's BlockPos (stubs/, no part of the mods).
package net.minecraft;

public record class_2338(int x, int y, int z) {
}
