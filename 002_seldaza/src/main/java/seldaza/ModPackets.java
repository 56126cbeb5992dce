/*
 * Holds the channel ids that client and server share, each built in the MOD_ID namespace. Packet
 * receivers are registered against these constants, so changing a path breaks the pairing with the
 * other side.
 */
package seldaza;

import net.minecraft.class_2960;

public class ModPackets {
    public static final class_2960 OPEN_SCREEN_PACKET = new class_2960(ModernBattery.MOD_ID, "open_teleporter_screen");
    public static final class_2960 CREATE_TELEPORT_PACKET = new class_2960(ModernBattery.MOD_ID, "create_teleport");
    public static final class_2960 USE_TELEPORT_PACKET = new class_2960(ModernBattery.MOD_ID, "use_teleport");
    public static final class_2960 DELETE_TELEPORT_PACKET = new class_2960(ModernBattery.MOD_ID, "delete_teleport");
    public static final class_2960 SET_CARRIER_PACKET = new class_2960(ModernBattery.MOD_ID, "set_carrier");
    public static final class_2960 SET_SOUND_PACKET = new class_2960(ModernBattery.MOD_ID, "set_sound");
}
