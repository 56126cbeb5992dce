// Stand-in for Fabric Loader's EnvType (stubs/, no part of the mods).
package net.fabricmc.api;

public enum EnvType {
	CLIENT, SERVER
}
