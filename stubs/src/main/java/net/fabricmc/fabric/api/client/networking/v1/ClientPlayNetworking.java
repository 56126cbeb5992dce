// Stand-in for Fabric API's ClientPlayNetworking, delivering within the one game (stubs/, no part of the mods).
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

public final class ClientPlayNetworking {
	private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

	public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
		return RECEIVERS.putIfAbsent(channel, handler) == null;
	}

	public static Set<class_2960> getGlobalReceivers() {
		return Set.copyOf(RECEIVERS.keySet());
	}

	/** Sends to the server, which receives it for this client's player. */
	public static void send(class_2960 channel, class_2540 buf) {
		class_310 client = class_310.method_1551();
		if (client == null || client.serverPlayer == null) {
			throw new IllegalStateException("Cannot send packets when not in game!");
		}
		ServerPlayNetworking.receive(client.serverPlayer, channel, buf);
	}

	/** A packet from the server arrives. */
	public static void receive(class_2960 channel, class_2540 buf) {
		PlayChannelHandler handler = RECEIVERS.get(channel);
		if (handler != null) {
			handler.receive(class_310.method_1551(), null, buf, null);
		}
	}

	@FunctionalInterface
	public interface PlayChannelHandler {
		void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
	}
}
