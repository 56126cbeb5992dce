/*
 * Installs the client receiver for the open-screen packet: it decodes the stored links and
 * teleporter state, then on the client thread opens a TeleporterScreen with them and, if sounds
 * are on, plays the interface sound.
 */
package seldaza;

import java.util.ArrayList;
import java.util.List;

import seldaza.item.TeleportLink;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_310;
import net.minecraft.class_3419;

@Environment(EnvType.CLIENT)
public class ModernBatteryClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Register client-side packet handler
        ClientPlayNetworking.registerGlobalReceiver(ModPackets.OPEN_SCREEN_PACKET,
                (client, handler, buf, responseSender) -> {
                    // Read data from packet
                    int linkCount = buf.readInt();
                    List<TeleportLink> links = new ArrayList<>();

                    // Each link is read as name, three doubles, then dimension, and the hand,
                    // carrier index and sound flag follow the whole list, so the sender must write
                    // fields in exactly this order; a linkCount of zero or less gives an empty
                    // list.
                    for (int i = 0; i < linkCount; i++) {
                        String name = buf.method_19772();
                        double x = buf.readDouble();
                        double y = buf.readDouble();
                        double z = buf.readDouble();
                        String dimension = buf.method_19772();
                        links.add(new TeleportLink(name, x, y, z, dimension));
                    }

                    int handOrdinal = buf.readInt();
                    // Same mapping as the server: ordinal 0 picks the first hand constant,
                    // anything else the second.
                    class_1268 hand = handOrdinal == 0 ? class_1268.field_5808 : class_1268.field_5810;
                    int selectedCarrierIndex = buf.readInt();
                    boolean soundsEnabled = buf.readBoolean();

                    // Open screen on client thread
                    client.execute(() -> {
                        class_310.method_1551().method_1507(
                                new TeleporterScreen(links, hand, selectedCarrierIndex, soundsEnabled));

                        // Play interface open sound if enabled
                        if (soundsEnabled && class_310.method_1551().field_1724 != null) {
                            class_310.method_1551().field_1724.method_17356(
                                    ModernBattery.INTERFACE_OPEN_SOUND, class_3419.field_15248, 0.8f, 1.0f);
                        }
                    });
                });
    }
}
