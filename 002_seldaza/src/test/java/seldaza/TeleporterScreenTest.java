/*
 * Drives TeleporterScreen through the server-side use of a teleporter held in the off hand, which
 * opens the screen on the client with the stack's values. press() clicks buttons by label,
 * render() collects the text drawn, and the results are read back from the stack, the player's
 * position and world, inventory and messages. Before each test the player returns to the same
 * place and rotation with an empty inventory, holding a new teleporter.
 */
package seldaza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import seldaza.item.BatteryItem;
import seldaza.item.ModernBatteryItem;
import seldaza.item.TeleportLink;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_5250;
import stubs.Game;

class TeleporterScreenTest {
	static class_3222 player;
	static class_3218 overworld;
	class_1799 teleporter;

	@BeforeAll
	static void boot() {
		Game.boot();
		player = Game.player;
		overworld = Game.server.getWorld(class_1937.OVERWORLD);
	}

	@BeforeEach
	void holdTeleporter() {
		// Position 5, 64, 5 with yaw 30 and pitch 10; later tests expect saved locations at this
		// spot and the rotation kept across a teleport.
		player.method_14251(overworld, 5, 64, 5, 30, 10);
		player.messages.clear();
		// Empty, so an ejected battery lands in main slot 0.
		player.method_31548().main.clear();
		this.teleporter = new class_1799(ModernBattery.MODERN_TELEPORTER_ITEM);
		// Off hand, so every packet the screen sends starts with hand ordinal 1.
		player.setStackInHand(class_1268.field_5810, this.teleporter);
	}

	/** The player uses the teleporter held in the off hand; the client shows what the server sent. */
	TeleporterScreen open() {
		// The server-side use sends the open-screen packet, which the client turns into the
		// screen.
		ModernBattery.MODERN_TELEPORTER_ITEM.method_7836(overworld, player, class_1268.field_5810);
		return assertInstanceOf(TeleporterScreen.class, Game.client.currentScreen);
	}

	static void press(TeleporterScreen screen, String label) {
		for (class_339 child : screen.children) {
			// The first button whose label starts with the text, so "Teleport" and "Delete" act on
			// the top row.
			if (child instanceof class_4185 button && button.getMessage().getString().startsWith(label)) {
				button.onPress();
				return;
			}
		}
		throw new AssertionError("No button " + label);
	}

	static List<String> render(TeleporterScreen screen) {
		class_332 context = new class_332();
		screen.method_25394(context, 0, 0, 0);
		return context.texts;
	}

	void link(String name, double x, String dimension) {
		// A link at (x, 70, -x).
		ModernBatteryItem.addTeleportLink(this.teleporter, new TeleportLink(name, x, 70, -x, dimension));
	}

	void installBattery(int charge) {
		class_1799 battery = new class_1799(ModernBattery.BATTERY_ITEM);
		BatteryItem.setCharge(battery, charge);
		ModernBatteryItem.installBattery(this.teleporter, battery);
	}

	String lastMessage() {
		return player.messages.get(player.messages.size() - 1).getString();
	}

	@Test
	void usingTheTeleporterOpensItsScreenWithTheStacksValues() {
		link("Base", 12.34, "minecraft:the_nether");
		ModernBatteryItem.setSelectedCarrierIndex(this.teleporter, 3);
		List<class_1937.Sound> clientSounds = Game.client.field_1724.method_37908().sounds;
		clientSounds.clear();
		List<String> texts = render(open());
		// Coordinates show one decimal; either a point or a comma is accepted because the format
		// follows the locale.
		assertTrue(texts.contains("Base §cNether"), texts.toString());
		assertTrue(texts.contains("12.3, 70.0, -12.3") || texts.contains("12,3, 70,0, -12,3"), texts.toString());
		assertTrue(texts.containsAll(List.of("Teleport", "Delete", "Carrier: 3", "Sounds: ON")), texts.toString());
		// The open sound plays on the client only while sounds are enabled.
		assertSame(ModernBattery.INTERFACE_OPEN_SOUND, clientSounds.get(0).sound());

		ModernBatteryItem.setSoundsEnabled(this.teleporter, false);
		clientSounds.clear();
		assertTrue(render(open()).contains("Sounds: OFF"));
		assertTrue(clientSounds.isEmpty());
	}

	@Test
	void savingALocationStoresWhereThePlayerStands() {
		TeleporterScreen screen = open();
		((class_342) screen.children.stream().filter(class_342.class::isInstance).findFirst().orElseThrow()).write("Mine");
		press(screen, "Save Location");
		assertNull(Game.client.currentScreen);
		// A blank name is saved as "Location 2", since one link already exists; both links store
		// where the player stands.
		press(open(), "Save Location");
		assertEquals(List.of(new TeleportLink("Mine", 5, 64, 5, "minecraft:overworld"), new TeleportLink("Location 2", 5, 64, 5, "minecraft:overworld")),
				ModernBatteryItem.getTeleportLinks(this.teleporter));
	}

	@Test
	void teleportingMovesThePlayerAndDrainsTheBattery() {
		link("Near", 40, "minecraft:overworld");
		link("Far", 8, "minecraft:the_end");
		link("Moon", 1, "minecraft:moon");
		// Each teleport costs 10: 25 → 15 → 5.
		installBattery(25);

		press(open(), "Teleport");
		assertSame(overworld, player.method_37908());
		assertEquals(List.of(40.0, 70.0, -40.0), List.of(player.method_23317(), player.method_23318(), player.method_23321()));
		assertEquals(15, ModernBatteryItem.getInstalledBatteryCharge(this.teleporter));

		TeleporterScreen screen = open();
		// Deleting the top row moves "Far" to row 0, so the next Teleport goes to the end
		// dimension.
		press(screen, "Delete");
		press(screen, "Teleport");
		assertSame(Game.server.getWorld(class_1937.END), player.method_37908());
		// Only x and the rotation are checked: the rotation of 30 and 10 survives the teleport.
		assertEquals(List.of(8.0, 30.0f, 10.0f), List.of(player.method_23317(), player.method_36454(), player.method_36455()));
		assertEquals(5, ModernBatteryItem.getInstalledBatteryCharge(this.teleporter));

		screen = open();
		press(screen, "Delete");
		press(screen, "Teleport");
		// An unknown dimension is refused with a red message and costs no charge.
		assertEquals("✗ Cannot access dimension: minecraft:moon", lastMessage());
		assertEquals(class_124.field_1061, ((class_5250) player.messages.get(player.messages.size() - 1)).getFormatting());
		assertEquals(5, ModernBatteryItem.getInstalledBatteryCharge(this.teleporter));
	}

	@Test
	void theLastChargeEjectsADeadBatteryIntoTheInventoryOrTheWorld() {
		link("Near", 40, "minecraft:overworld");
		press(open(), "Teleport");
		// No battery installed: nothing happens, and the player stays at x 5.
		assertEquals("Battery Depleted", lastMessage());
		assertEquals(5.0, player.method_23317());

		// 10 is exactly one teleport's cost; the emptied battery is removed and put in the
		// inventory.
		installBattery(10);
		press(open(), "Teleport");
		assertFalse(ModernBatteryItem.hasBatteryInstalled(this.teleporter));
		assertEquals("Modern Teleporter", this.teleporter.getName().getString());
		class_1799 dead = player.method_31548().main.get(0);
		assertSame(ModernBattery.BATTERY_ITEM, dead.method_7909());
		assertEquals(0, BatteryItem.getCharge(dead));

		// Fills all 36 main slots, so the spent battery cannot go into the inventory.
		for (int slot = 0; slot < 36; slot++) {
			player.method_31548().main.set(slot, new class_1799(class_1802.field_20412));
		}
		installBattery(5);
		// Cleared so the dropped battery is the first entity.
		overworld.entities.clear();
		press(open(), "Teleport");
		class_1542 dropped = assertInstanceOf(class_1542.class, overworld.entities.get(0));
		assertEquals(0, BatteryItem.getCharge(dropped.getStack()));
	}

	@Test
	void deletingALocationRemovesItFromTheStackAndTheScreen() {
		link("First", 1, "minecraft:overworld");
		link("Second", 2, "minecraft:overworld");
		TeleporterScreen screen = open();
		// Deletes the top row, "First", from both the stack and the screen's own list.
		press(screen, "Delete");
		assertEquals(List.of("Second"), ModernBatteryItem.getTeleportLinks(this.teleporter).stream().map(TeleportLink::name).toList());
		List<String> texts = render(screen);
		assertFalse(texts.contains("First §aOverworld"));
		assertTrue(texts.contains("Second §aOverworld"));
	}

	@Test
	void carrierAndSoundChoicesAreStoredOnTheStack() {
		ModernBatteryItem.setSelectedCarrierIndex(this.teleporter, 4);
		TeleporterScreen screen = open();
		// The index goes 4 → 5, then wraps to 0, since it cycles modulo 6.
		press(screen, "Carrier");
		assertEquals(5, ModernBatteryItem.getSelectedCarrierIndex(this.teleporter));
		press(screen, "Carrier");
		assertEquals(0, ModernBatteryItem.getSelectedCarrierIndex(this.teleporter));
		assertTrue(render(screen).contains("Carrier: 0"));

		press(screen, "Sounds");
		assertFalse(ModernBatteryItem.getSoundsEnabled(this.teleporter));
		press(screen, "Sounds");
		assertTrue(ModernBatteryItem.getSoundsEnabled(this.teleporter));
	}
}
