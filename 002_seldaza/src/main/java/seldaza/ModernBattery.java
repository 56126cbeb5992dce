/*
 * Sets up the mod at startup: it registers two sound events, two items, a recipe serializer and
 * creative tab entries, and installs server packet receivers last. Each receiver reads its
 * payload, then passes the work to the server thread, where it fetches the stack in the named hand
 * again and stops unless that stack is still the teleporter item. Stored locations live in the
 * stack through ModernBatteryItem helpers. Teleporting needs a usable battery, compares dimension
 * id strings to choose a same-world or cross-world move, and drains the battery only on success.
 */
package seldaza;

import java.util.List;
import java.util.function.Function;

import seldaza.item.BatteryItem;
import seldaza.item.ModernBatteryItem;
import seldaza.item.TeleportLink;
import seldaza.recipe.PoweredTeleporterRecipe;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1865;
import net.minecraft.class_1866;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModernBattery implements ModInitializer {
    /**
     * Namespace for every id built in this mod, including the packet channels and sound ids;
     * client and server must share this value or their channels will not match.
     */
    public static final String MOD_ID = "modern-battery-q25zc3m3";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Set once in onInitialize; each packet handler compares the held stack against this instance,
     * and registering the handlers last in onInitialize ensures it is already assigned.
     */
    public static class_1792 MODERN_TELEPORTER_ITEM;
    public static class_1792 BATTERY_ITEM;

    // Sounds
    public static final class_2960 TELEPORT_SOUND_ID = new class_2960(MOD_ID, "teleport_device_sfx");
    public static final class_2960 INTERFACE_OPEN_SOUND_ID = new class_2960(MOD_ID, "interface_open");

    /**
     * Filled in by onInitialize from the ids above; the client reads INTERFACE_OPEN_SOUND when it
     * opens the teleporter screen.
     */
    public static class_3414 TELEPORT_SOUND;
    public static class_3414 INTERFACE_OPEN_SOUND;

    /**
     * Assigned in onInitialize when the serializer is registered under the powered_teleporter id.
     */
    public static class_1865<PoweredTeleporterRecipe> POWERED_TELEPORTER_RECIPE_SERIALIZER;

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Modern Battery Mod!");

        // Register sounds
        TELEPORT_SOUND = class_2378.method_10230(class_7923.field_41172, TELEPORT_SOUND_ID,
                class_3414.method_47908(TELEPORT_SOUND_ID));
        // Each sound event is created from the same id it is registered under, so the registry
        // entry and the event's own id agree.
        INTERFACE_OPEN_SOUND = class_2378.method_10230(class_7923.field_41172, INTERFACE_OPEN_SOUND_ID,
                class_3414.method_47908(INTERFACE_OPEN_SOUND_ID));

        // Register items
        class_5321<class_1792> MODERN_TELEPORTER_ITEM_KEY = class_5321.method_29179(
                class_7924.field_41197,
                new class_2960(MOD_ID, "seldaza"));
        // registerItem passes the settings to the constructor reference and registers the result
        // under the key, returning it already typed as the item class.
        MODERN_TELEPORTER_ITEM = registerItem(MODERN_TELEPORTER_ITEM_KEY,
                ModernBatteryItem::new,
                new class_1792.class_1793().method_7889(1));

        class_5321<class_1792> BATTERY_ITEM_KEY = class_5321.method_29179(
                class_7924.field_41197,
                new class_2960(MOD_ID, "modern_battery"));
        BATTERY_ITEM = registerItem(BATTERY_ITEM_KEY,
                BatteryItem::new,
                new class_1792.class_1793().method_7889(1));

        // Registered under powered_teleporter in this mod's namespace; the wrapper creates recipes
        // through the PoweredTeleporterRecipe constructor reference.
        POWERED_TELEPORTER_RECIPE_SERIALIZER = class_2378.method_10230(class_7923.field_41189,
                new class_2960(MOD_ID, "powered_teleporter"),
                new class_1866<>(PoweredTeleporterRecipe::new));

        // Register in creative inventory
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
            // Both items are appended to the same creative tab, teleporter first.
            entries.method_45421(MODERN_TELEPORTER_ITEM);
            entries.method_45421(BATTERY_ITEM);
        });

        // Register server-side packet handlers
        registerServerPacketHandlers();

    }

    /**
     * Every receiver here follows one pattern: read the payload fields in order, hand first as an
     * int, then queue the work with server.execute so the player's stack is read and changed on
     * the server thread. A receiver does nothing if the stack in that hand is no longer the
     * teleporter item, so mismatched packets are dropped without a reply.
     */
    private void registerServerPacketHandlers() {
        // Handle creating new teleport locations
        ServerPlayNetworking.registerGlobalReceiver(ModPackets.CREATE_TELEPORT_PACKET,
                (server, player, handler, buf, responseSender) -> {
                    // Fields are read in the order the sender writes them, hand and then name, and
                    // before server.execute so the queued task captures plain values rather than
                    // the buffer.
                    int handOrdinal = buf.readInt();
                    String name = buf.method_19772();
                    // Ordinal 0 selects the first hand constant; any other value, including a
                    // negative one, selects the second.
                    class_1268 hand = handOrdinal == 0 ? class_1268.field_5808 : class_1268.field_5810;

                    server.execute(() -> {
                        class_1799 stack = player.method_5998(hand);
                        // The hand is resolved again here because the player may have switched
                        // items between sending the packet and this task running.
                        if (stack.method_31574(MODERN_TELEPORTER_ITEM)) {
                            // Ensure we have a name (fallback if empty)
                            String safeName = name.trim();
                            // A blank or whitespace-only name falls back to a numbered label: with
                            // two stored links, trimming "  " leaves "", so the new link is named
                            // "Location 3".
                            if (safeName.isEmpty()) {
                                List<TeleportLink> links = ModernBatteryItem.getTeleportLinks(stack);
                                safeName = "Location " + (links.size() + 1);
                            }

                            // The dimension is stored as the string form of the world key's id;
                            // the use handler and getWorldFromDimensionString later match it by
                            // exact string equality, so this format must stay the same.
                            String dimension = player.method_37908().method_27983().method_29177().toString();
                            TeleportLink newLink = new TeleportLink(
                                    safeName,
                                    player.method_23317(),
                                    player.method_23318(),
                                    player.method_23321(),
                                    dimension);
                            // The link records the player's position at the moment this task runs,
                            // not when the packet was sent.
                            ModernBatteryItem.addTeleportLink(stack, newLink);
                            player.method_7353(class_2561.method_43470("✓ Created teleport location: " + safeName)
                                    .method_27692(class_124.field_1060), true);

                            // Play sound if enabled
                            if (ModernBatteryItem.getSoundsEnabled(stack)) {
                                player.method_37908().method_43128(null, player.method_23317(), player.method_23318(),
                                        player.method_23321(),
                                        TELEPORT_SOUND, class_3419.field_15248, 0.5f, 1.2f);
                            }
                        }
                    });
                });

        // Teleport handler
        ServerPlayNetworking.registerGlobalReceiver(ModPackets.USE_TELEPORT_PACKET,
                (server, player, handler, buf, responseSender) -> {
                    int handOrdinal = buf.readInt();
                    int linkIndex = buf.readInt();
                    class_1268 hand = handOrdinal == 0 ? class_1268.field_5808 : class_1268.field_5810;

                    server.execute(() -> {
                        class_1799 stack = player.method_5998(hand);
                        if (stack.method_31574(MODERN_TELEPORTER_ITEM)) {
                            // The battery is checked before the index, so a depleted battery
                            // reports Battery Depleted even for an index that the check below
                            // would reject.
                            if (!ModernBatteryItem.hasUsableBattery(stack)) {
                                player.method_7353(class_2561.method_43470("Battery Depleted")
                                        .method_27692(class_124.field_1061), true);
                                return;
                            }

                            List<TeleportLink> links = ModernBatteryItem.getTeleportLinks(stack);

                            // An index outside the stored list, including a negative one, is
                            // ignored silently and drains nothing.
                            if (linkIndex >= 0 && linkIndex < links.size()) {
                                TeleportLink link = links.get(linkIndex);
                                boolean teleported = false;

                                // Check if same dimension
                                String currentDimension = player.method_37908().method_27983().method_29177()
                                        .toString();
                                // Because the branch is chosen by string comparison, a link whose
                                // dimension string matches the current world always takes the
                                // same-world move.
                                if (!currentDimension.equals(link.dimension())) {
                                    // Cross-dimensional teleportation
                                    class_3218 targetWorld = getWorldFromDimensionString(server, link.dimension());
                                    if (targetWorld != null) {
                                        // Play departure sound
                                        if (ModernBatteryItem.getSoundsEnabled(stack)) {
                                            // The departure sound plays at the player's old
                                            // position before the move, so it is heard where the
                                            // player left.
                                            player.method_37908().method_43128(null, player.method_23317(),
                                                    player.method_23318(),
                                                    player.method_23321(),
                                                    TELEPORT_SOUND, class_3419.field_15248, 1.0f, 0.8f);
                                        }

                                        player.method_14251(targetWorld, link.x(), link.y(), link.z(),
                                                player.method_36454(), player.method_36455());

                                        // Play arrival sound
                                        if (ModernBatteryItem.getSoundsEnabled(stack)) {
                                            // The arrival sound is emitted in targetWorld at the
                                            // link coordinates, so it plays in the destination
                                            // world.
                                            targetWorld.method_43128(null, link.x(), link.y(), link.z(),
                                                    TELEPORT_SOUND, class_3419.field_15248, 1.0f, 1.0f);
                                        }

                                        player.method_7353(class_2561.method_43470("✓ Teleported to: " + link.name())
                                                .method_27692(class_124.field_1060), true);
                                        teleported = true;
                                    } else {
                                        player.method_7353(class_2561.method_43470("✗ Cannot access dimension: "
                                                + link.getDimensionDisplay())
                                                .method_27692(class_124.field_1061), true);
                                    }
                                } else {
                                    // Same dimension (same world)
                                    if (ModernBatteryItem.getSoundsEnabled(stack)) {
                                        player.method_37908().method_43128(null, player.method_23317(),
                                                player.method_23318(), player.method_23321(),
                                                TELEPORT_SOUND, class_3419.field_15248, 1.0f, 0.8f);
                                    }
                                    // Within the same world only the position changes; the player
                                    // stays in the current world.
                                    player.method_20620(link.x(), link.y(), link.z());
                                    if (ModernBatteryItem.getSoundsEnabled(stack)) {
                                        player.method_37908().method_43128(null, link.x(), link.y(), link.z(),
                                                TELEPORT_SOUND, class_3419.field_15248, 1.0f, 1.0f);
                                    }
                                    player.method_7353(class_2561.method_43470("✓ Teleported to: " + link.name())
                                            .method_27692(class_124.field_1060), true);
                                    teleported = true;
                                }

                                // Only drain the battery if the teleport actually succeeded
                                if (teleported) {
                                    // teleported is set only in the two branches that moved the
                                    // player, so an unreachable dimension costs no charge.
                                    ModernBatteryItem.drainInstalledBattery(stack, player);
                                }
                            }
                        }
                    });
                });

        // Delete handler
        ServerPlayNetworking.registerGlobalReceiver(ModPackets.DELETE_TELEPORT_PACKET,
                (server, player, handler, buf, responseSender) -> {
                    int handOrdinal = buf.readInt();
                    int linkIndex = buf.readInt();
                    class_1268 hand = handOrdinal == 0 ? class_1268.field_5808 : class_1268.field_5810;

                    server.execute(() -> {
                        class_1799 stack = player.method_5998(hand);
                        if (stack.method_31574(MODERN_TELEPORTER_ITEM)) {
                            List<TeleportLink> links = ModernBatteryItem.getTeleportLinks(stack);
                            // The name is read before removal because afterwards the same index
                            // points to the following link or past the end.
                            if (linkIndex >= 0 && linkIndex < links.size()) {
                                String deletedName = links.get(linkIndex).name();
                                ModernBatteryItem.removeTeleportLink(stack, linkIndex);
                                player.method_7353(class_2561.method_43470("✓ Deleted location: " + deletedName)
                                        .method_27692(class_124.field_1054), true);
                            }
                        }
                    });
                });

        // Set carrier handler
        ServerPlayNetworking.registerGlobalReceiver(ModPackets.SET_CARRIER_PACKET,
                (server, player, handler, buf, responseSender) -> {
                    int handOrdinal = buf.readInt();
                    int carrierIndex = buf.readInt();
                    class_1268 hand = handOrdinal == 0 ? class_1268.field_5808 : class_1268.field_5810;

                    server.execute(() -> {
                        class_1799 stack = player.method_5998(hand);
                        if (stack.method_31574(MODERN_TELEPORTER_ITEM)) {
                            // The carrier index is passed on as received, with no range check in
                            // this handler.
                            ModernBatteryItem.setSelectedCarrierIndex(stack, carrierIndex);
                        }
                    });
                });

        // Set sound handler
        ServerPlayNetworking.registerGlobalReceiver(ModPackets.SET_SOUND_PACKET,
                (server, player, handler, buf, responseSender) -> {
                    int handOrdinal = buf.readInt();
                    boolean soundsEnabled = buf.readBoolean();
                    class_1268 hand = handOrdinal == 0 ? class_1268.field_5808 : class_1268.field_5810;

                    server.execute(() -> {
                        class_1799 stack = player.method_5998(hand);
                        if (stack.method_31574(MODERN_TELEPORTER_ITEM)) {
                            // The flag is stored on the stack, and the other handlers read it
                            // through getSoundsEnabled before playing sounds.
                            ModernBatteryItem.setSoundsEnabled(stack, soundsEnabled);
                        }
                    });
                });
    }

    /**
     * Scans the server's worlds in order and returns the first whose id string equals dimension,
     * or null when none does; each call is a linear pass.
     */
    private class_3218 getWorldFromDimensionString(MinecraftServer server, String dimension) {
        for (class_3218 world : server.method_3738()) {
            if (world.method_27983().method_29177().toString().equals(dimension)) {
                return world;
            }
        }
        return null;
    }

    /**
     * Builds the item from the settings through the factory, then registers it under key and
     * returns the registered value, so callers keep the concrete item type.
     */
    private static <T extends class_1792> T registerItem(class_5321<class_1792> key,
            Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
        T item = factory.apply(settings);
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }
}
