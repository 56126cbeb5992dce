// Stand-in for Fabric Loader's ClientModInitializer (stubs/, no part of the mods).
package net.fabricmc.api;

@FunctionalInterface
public interface ClientModInitializer {
	void onInitializeClient();
}
