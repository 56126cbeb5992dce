package seldaza;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import seldaza.item.TeleportLink;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1268;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Teleporter menu opened by ModernBatteryClient. It only shows the values it was opened with and
 * sends every change to the server, which applies it to the device in the same hand.
 */
@Environment(EnvType.CLIENT)
public class TeleporterScreen extends class_437 {
    private static final int ROW_HEIGHT = 24;
    // The carrier index cycles through 0..5, the range ModernBatteryItem clamps to.
    private static final int CARRIER_COUNT = 6;

    private final List<TeleportLink> links;
    private final class_1268 hand;
    private int selectedCarrierIndex;
    private boolean soundsEnabled;
    private class_342 nameField;

    public TeleporterScreen(List<TeleportLink> links, class_1268 hand, int selectedCarrierIndex, boolean soundsEnabled) {
        super(class_2561.method_43471("item.modern-battery-q25zc3m3.modern_teleporter"));
        // A copy, so a deleted row can leave this list without touching the caller's.
        this.links = new ArrayList<>(links);
        this.hand = hand;
        this.selectedCarrierIndex = selectedCarrierIndex;
        this.soundsEnabled = soundsEnabled;
    }

    @Override
    protected void method_25426() {
        int left = this.field_22789 / 2 - 150;

        // One row per link. The index sent is the row's position, which matches the link's index
        // on the held stack because both lists shrink together on delete.
        for (int i = 0; i < this.links.size(); i++) {
            int linkIndex = i;
            int y = 40 + i * ROW_HEIGHT;
            this.method_37063(class_4185.method_46430(class_2561.method_43470("Teleport"), button -> {
                this.send(ModPackets.USE_TELEPORT_PACKET, buf -> buf.writeInt(linkIndex));
                this.method_25419();
            }).method_46434(left + 190, y, 60, 20).method_46431());
            this.method_37063(class_4185.method_46430(class_2561.method_43470("Delete"), button -> {
                this.send(ModPackets.DELETE_TELEPORT_PACKET, buf -> buf.writeInt(linkIndex));
                this.links.remove(linkIndex);
                // Rebuilds the rows so every later row gets its shifted index.
                this.method_41843();
            }).method_46434(left + 255, y, 45, 20).method_46431());
        }

        // The name goes out as typed; the server turns a blank one into "Location N".
        int bottom = this.field_22790 - 50;
        this.nameField = this.method_37063(new class_342(this.field_22793, left, bottom, 185, 20, class_2561.method_43470("Location name")));
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Save Location"), button -> {
            this.send(ModPackets.CREATE_TELEPORT_PACKET, buf -> buf.method_10814(this.nameField.method_1882()));
            this.method_25419();
        }).method_46434(left + 190, bottom, 110, 20).method_46431());

        this.method_37063(class_4185.method_46430(this.carrierLabel(), button -> {
            this.selectedCarrierIndex = (this.selectedCarrierIndex + 1) % CARRIER_COUNT;
            this.send(ModPackets.SET_CARRIER_PACKET, buf -> buf.writeInt(this.selectedCarrierIndex));
            button.method_25355(this.carrierLabel());
        }).method_46434(left, bottom + 25, 145, 20).method_46431());
        this.method_37063(class_4185.method_46430(this.soundLabel(), button -> {
            this.soundsEnabled = !this.soundsEnabled;
            this.send(ModPackets.SET_SOUND_PACKET, buf -> buf.writeBoolean(this.soundsEnabled));
            button.method_25355(this.soundLabel());
        }).method_46434(left + 155, bottom + 25, 145, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context);
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 15, 0xFFFFFF);
        int left = this.field_22789 / 2 - 150;
        for (int i = 0; i < this.links.size(); i++) {
            TeleportLink link = this.links.get(i);
            int y = 40 + i * ROW_HEIGHT;
            context.method_25303(this.field_22793, link.name() + " " + link.getDimensionTag(), left, y, 0xFFFFFF);
            context.method_25303(this.field_22793, link.getDisplayCoords(), left, y + 11, 0xA0A0A0);
        }
        super.method_25394(context, mouseX, mouseY, delta);
    }

    private class_2561 carrierLabel() {
        return class_2561.method_43470("Carrier: " + this.selectedCarrierIndex);
    }

    private class_2561 soundLabel() {
        return class_2561.method_43470("Sounds: " + (this.soundsEnabled ? "ON" : "OFF"));
    }

    /**
     * Every payload starts with the hand ordinal, 0 for field_5808 and 1 otherwise, as
     * ModernBatteryItem writes it; the rest is written in the order the receiver reads it.
     */
    private void send(class_2960 channel, Consumer<class_2540> payload) {
        class_2540 buf = PacketByteBufs.create();
        buf.writeInt(this.hand == class_1268.field_5808 ? 0 : 1);
        payload.accept(buf);
        ClientPlayNetworking.send(channel, buf);
    }
}
