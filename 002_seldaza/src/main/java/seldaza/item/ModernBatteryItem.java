package seldaza.item;

import java.util.ArrayList;
import java.util.List;

import seldaza.ModPackets;
import seldaza.ModernBattery;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

/**
 * Teleporter item that keeps its saved links, selected carrier index, sound flag and installed
 * battery charge on its own stack.
 */
public class ModernBatteryItem extends class_1792 {

    // NBT key for storing the battery charge when installed in the teleporter
    public static final String INSTALLED_BATTERY_CHARGE_KEY = "InstalledBatteryCharge";

    // Drain that a teleport consumes from the installed battery, in percent
    public static final int BATTERY_DRAIN_PER_TELEPORT = 10;

    public ModernBatteryItem(class_1792.class_1793 settings) {
        super(settings);
    }

    // item is named Powered Modern Teleporter when battery installed,
    // Modern Teleporter when not
    @Override
    public class_2561 method_7864(class_1799 stack) {
        if (hasBatteryInstalled(stack)) {
            return class_2561.method_43471("item.modern-battery-q25zc3m3.powered_modern_teleporter");
        }
        return class_2561.method_43471("item.modern-battery-q25zc3m3.modern_teleporter");
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // Only the server side builds the packet. The write order must match the reader: count,
        // then per link the name, x, y, z and dimension, then hand, carrier index and sounds flag.
        if (!world.field_9236 && user instanceof class_3222 serverPlayer) {
            // gather collected teleport links from NBT
            List<TeleportLink> links = getTeleportLinks(stack);
            class_2540 buf = PacketByteBufs.create();
            buf.writeInt(links.size());
            for (TeleportLink link : links) {
                buf.method_10814(link.name());
                buf.writeDouble(link.x());
                buf.writeDouble(link.y());
                buf.writeDouble(link.z());
                buf.method_10814(link.dimension());
            }
            // Hand goes out as 0 for field_5808 and 1 for any other hand.
            buf.writeInt(hand == class_1268.field_5808 ? 0 : 1);
            buf.writeInt(getSelectedCarrierIndex(stack));
            buf.writeBoolean(getSoundsEnabled(stack));
            ServerPlayNetworking.send(serverPlayer, ModPackets.OPEN_SCREEN_PACKET, buf);

            // when the menu is opened, plays the interface open sound at 0.8 volume.
            // it runs on the server so nearby players hear it too; the user is left out, as the
            // client handler plays it for them
            if (getSoundsEnabled(stack)) {
                world.method_43128(user, user.method_23317(), user.method_23318(), user.method_23321(),
                        ModernBattery.INTERFACE_OPEN_SOUND, class_3419.field_15248, 0.8F, 1.0F);
            }
        }

        return class_1271.method_29237(stack, world.field_9236);
    }

    // reads all saved teleport links back out as a list
    public static List<TeleportLink> getTeleportLinks(class_1799 stack) {
        List<TeleportLink> links = new ArrayList<>();
        class_2487 nbt = stack.method_7969();
        if (nbt != null && nbt.method_10545("TeleportLinks")) {
            class_2499 list = nbt.method_10554("TeleportLinks", 10);
            for (int i = 0; i < list.size(); i++) {
                class_2487 linkNbt = list.method_10602(i);
                links.add(new TeleportLink(
                        linkNbt.method_10558("Name"),
                        linkNbt.method_10574("X"),
                        linkNbt.method_10574("Y"),
                        linkNbt.method_10574("Z"),
                        linkNbt.method_10558("Dimension")
                ));
            }
        }
        return links;
    }

    // writes the given list back to the stack, replacing whatever was there
    public static void saveTeleportLinks(class_1799 stack, List<TeleportLink> links) {
        // Rewrites the whole list, so an empty list still leaves an empty TeleportLinks entry
        // behind.
        class_2487 nbt = stack.method_7948();
        class_2499 list = new class_2499();
        for (TeleportLink link : links) {
            class_2487 linkNbt = new class_2487();
            linkNbt.method_10582("Name", link.name());
            linkNbt.method_10549("X", link.x());
            linkNbt.method_10549("Y", link.y());
            linkNbt.method_10549("Z", link.z());
            linkNbt.method_10582("Dimension", link.dimension());
            list.add(linkNbt);
        }
        nbt.method_10566("TeleportLinks", list);
    }

    /**
     * Read, append and write back. Duplicates are kept and there is no cap on the count.
     */
    public static void addTeleportLink(class_1799 stack, TeleportLink link) {
        List<TeleportLink> links = getTeleportLinks(stack);
        links.add(link);
        saveTeleportLinks(stack, links);
    }

    // last selected carrier index, clamped to 0-5
    public static int getSelectedCarrierIndex(class_1799 stack) {
        class_2487 nbt = stack.method_7969();
        if (nbt != null && nbt.method_10545("SelectedCarrierIndex")) {
            int index = nbt.method_10550("SelectedCarrierIndex");
            // Stored values outside 0..5 are clamped, e.g. 9 reads as 5 and -1 as 0. A missing key
            // reads as 0.
            return Math.max(0, Math.min(5, index));
        }
        return 0;
    }

    public static void setSelectedCarrierIndex(class_1799 stack, int index) {
        // Clamped on write as well, so values saved here always stay within 0..5.
        int safeIndex = Math.max(0, Math.min(5, index));
        class_2487 nbt = stack.method_7948();
        nbt.method_10569("SelectedCarrierIndex", safeIndex);
    }

    public static boolean getSoundsEnabled(class_1799 stack) {
        class_2487 nbt = stack.method_7969();
        if (nbt != null && nbt.method_10545("SoundsEnabled")) {
            return nbt.method_10577("SoundsEnabled");
        }
        return true; // sounds on by default
    }

    public static void setSoundsEnabled(class_1799 stack, boolean enabled) {
        class_2487 nbt = stack.method_7948();
        nbt.method_10556("SoundsEnabled", enabled);
    }

    // checks if a battery is loaded into this teleporter
    public static boolean hasBatteryInstalled(class_1799 stack) {
        class_2487 nbt = stack.method_7969();
        // Only the key's presence counts, so a battery stored at 0 still reads as installed.
        // hasUsableBattery is what rejects dead ones.
        return nbt != null && nbt.method_10545(INSTALLED_BATTERY_CHARGE_KEY);
    }

    // same thing but ignores it if the battery is dead
    public static boolean hasUsableBattery(class_1799 stack) {
        return hasBatteryInstalled(stack) && getInstalledBatteryCharge(stack) > 0;
    }

    // returns the installed battery's charge, 0 when nothing is installed
    public static int getInstalledBatteryCharge(class_1799 stack) {
        class_2487 nbt = stack.method_7969();
        if (nbt != null && nbt.method_10545(INSTALLED_BATTERY_CHARGE_KEY)) {
            // Defaults to 0 when absent, unlike BatteryItem.getCharge, which defaults to full.
            return Math.max(0, Math.min(BatteryItem.MAX_CHARGE, nbt.method_10550(INSTALLED_BATTERY_CHARGE_KEY)));
        }
        return 0;
    }

    // copies a battery's charge onto the teleporter so the two are tracked independently from here on out
    public static void installBattery(class_1799 teleporterStack, class_1799 batteryStack) {
        class_2487 nbt = teleporterStack.method_7948();
        // A battery with no stored charge installs at 100 because getCharge defaults to full. The
        // battery stack itself is not changed here.
        nbt.method_10569(INSTALLED_BATTERY_CHARGE_KEY, BatteryItem.getCharge(batteryStack));
    }

    // drains the installed battery by one teleport's worth
    // once it hits 0 the battery is taken out of the teleporter
    // and the dead battery goes back into the player's inventory, or is dropped if it is full
    public static void drainInstalledBattery(class_1799 teleporterStack, class_3222 player) {
        // Clamped at 0, so any remaining charge allows one more teleport. For example 25 goes to
        // 15, then 5, then 0 and ejects.
        int newCharge = Math.max(0, getInstalledBatteryCharge(teleporterStack) - BATTERY_DRAIN_PER_TELEPORT);
        class_2487 nbt = teleporterStack.method_7948();
        // Removing the key below makes hasBatteryInstalled false, so the name reverts to Modern
        // Teleporter.
        if (newCharge > 0) {
            nbt.method_10569(INSTALLED_BATTERY_CHARGE_KEY, newCharge);
            // sync the open screen handler with the new charge
            player.field_7512.method_7623();
        } else {
            // ejects the dead battery instead of keeping it in the device
            nbt.method_10551(INSTALLED_BATTERY_CHARGE_KEY);

            // gives a dead battery back to the player
            class_1799 deadBattery = new class_1799(ModernBattery.BATTERY_ITEM);
            // The returned battery is a fresh stack set to 0 and carries nothing else from the
            // installed one.
            BatteryItem.setCharge(deadBattery, 0);
            // If it can't be added to the inventory, it is dropped instead, so the battery is
            // never lost.
            if (!player.method_31548().method_7394(deadBattery)) {
                player.method_7328(deadBattery, false);
            }

            player.method_7353(class_2561.method_43470("Battery Depleted").method_27692(class_124.field_1061), true);
            player.field_7512.method_7623();
            if (player.method_37908() instanceof class_3218 serverWorld) {
                serverWorld.method_14178().method_14128(player.method_24515());
            }
        }
    }

    public static void removeTeleportLink(class_1799 stack, int index) {
        List<TeleportLink> links = getTeleportLinks(stack);
        // An out-of-range index is ignored and nothing is written back.
        if (index >= 0 && index < links.size()) {
            links.remove(index);
            saveTeleportLinks(stack, links);
        }
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("Right-click to open teleporter menu").method_27692(class_124.field_1080));

        if (hasBatteryInstalled(stack)) {
            tooltip.add(class_2561.method_43470("Battery Power: " + getInstalledBatteryCharge(stack) + "%").method_27692(class_124.field_1060));
        } else {
            tooltip.add(class_2561.method_43470("Battery Power: Not installed").method_27692(class_124.field_1061));
        }

        List<TeleportLink> links = getTeleportLinks(stack);
        // The count line appears only when at least one link is saved.
        if (!links.isEmpty()) {
            tooltip.add(class_2561.method_43470("Saved locations: " + links.size()).method_27692(class_124.field_1075));
        }
    }
}
