// Stand-in for Fabric Loader's ModInitializer (stubs/, no part of the mods).
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer {
	void onInitialize();
}
