// Stand-in for Fabric API's PacketSender; only passed along (stubs/, no part of the mods).
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
