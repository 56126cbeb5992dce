/*
 * Checks the battery and teleporter items against the shared Game world: registrations and network
 * receivers, names and tooltips, the charge bar, the crafting recipe that installs a battery, and
 * furnace recharging. Batteries are built through battery(), and tooltips are read with a null
 * context. The furnace tests place real furnaces at new positions through furnace() and tick the
 * server or client world, then read charge, cook time and burn time.
 */
package seldaza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import seldaza.item.BatteryItem;
import seldaza.item.ModernBatteryItem;
import seldaza.item.TeleportLink;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1715;
import net.minecraft.class_1717;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2609;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import stubs.Game;

class ModernBatteryTest {
	static class_3218 world;
	static int nextX;

	@BeforeAll
	static void boot() {
		Game.boot();
		world = Game.server.getWorld(class_1937.OVERWORLD);
	}

	/**
	 * Sets an explicit charge; a stack never given one is crafted as 100 in
	 * craftingInstallsTheBatteryInTheTeleporter.
	 */
	static class_1799 battery(int charge) {
		class_1799 battery = new class_1799(ModernBattery.BATTERY_ITEM);
		BatteryItem.setCharge(battery, charge);
		return battery;
	}

	static List<String> tooltip(class_1799 stack) {
		List<class_2561> lines = new ArrayList<>();
		// The last argument is the tooltip context; null is enough for these items.
		stack.method_7909().method_7851(stack, world, lines, null);
		return lines.stream().map(class_2561::getString).toList();
	}

	@Test
	void registersSoundsItemsSerializerToolsEntriesAndReceivers() {
		assertSame(ModernBattery.TELEPORT_SOUND, class_7923.field_41172.get(ModernBattery.TELEPORT_SOUND_ID));
		assertSame(ModernBattery.INTERFACE_OPEN_SOUND, class_7923.field_41172.get(ModernBattery.INTERFACE_OPEN_SOUND_ID));
		assertSame(ModernBattery.MODERN_TELEPORTER_ITEM, class_7923.field_41178.get(new class_2960(ModernBattery.MOD_ID, "seldaza")));
		assertSame(ModernBattery.BATTERY_ITEM, class_7923.field_41178.get(new class_2960(ModernBattery.MOD_ID, "modern_battery")));
		assertEquals(1, ModernBattery.MODERN_TELEPORTER_ITEM.getMaxCount());
		assertSame(ModernBattery.POWERED_TELEPORTER_RECIPE_SERIALIZER, class_7923.field_41189.get(new class_2960(ModernBattery.MOD_ID, "powered_teleporter")));
		assertEquals(List.of(ModernBattery.MODERN_TELEPORTER_ITEM, ModernBattery.BATTERY_ITEM),
				class_7923.field_44687.get(class_7706.field_41060.method_29177()).getDisplayStacks().stream().map(class_1799::method_7909).toList());
		// Exactly these five channels have server receivers, all of them sent by TeleporterScreen.
		assertEquals(Set.of(ModPackets.CREATE_TELEPORT_PACKET, ModPackets.USE_TELEPORT_PACKET, ModPackets.DELETE_TELEPORT_PACKET,
				ModPackets.SET_CARRIER_PACKET, ModPackets.SET_SOUND_PACKET), ServerPlayNetworking.getGlobalReceivers());
		// The client only receives the packet that opens the screen.
		assertEquals(Set.of(ModPackets.OPEN_SCREEN_PACKET), ClientPlayNetworking.getGlobalReceivers());
	}

	@Test
	void teleporterNameAndTooltipFollowItsBatteryAndLinks() {
		class_1799 teleporter = new class_1799(ModernBattery.MODERN_TELEPORTER_ITEM);
		assertEquals("Modern Teleporter", teleporter.getName().getString());
		// Without a battery the name lacks "Powered" and the power line reads "Not installed".
		assertEquals(List.of("Right-click to open teleporter menu", "Battery Power: Not installed"), tooltip(teleporter));

		ModernBatteryItem.installBattery(teleporter, battery(30));
		ModernBatteryItem.addTeleportLink(teleporter, new TeleportLink("Home", 1, 2, 3, "minecraft:overworld"));
		assertEquals("Powered Modern Teleporter", teleporter.getName().getString());
		// A third line counts the saved links once at least one exists.
		assertEquals(List.of("Right-click to open teleporter menu", "Battery Power: 30%", "Saved locations: 1"), tooltip(teleporter));
		assertEquals("Modern Battery", new class_1799(ModernBattery.BATTERY_ITEM).getName().getString());
	}

	@Test
	void batteryTooltipAndChargeBar() {
		BatteryItem item = (BatteryItem) ModernBattery.BATTERY_ITEM;
		assertEquals("Power: 40%", tooltip(battery(40)).get(0));
		// A stack with no charge set shows no bar, while charge 99 shows one.
		assertFalse(item.method_31567(new class_1799(item)));
		assertTrue(item.method_31567(battery(99)));
		// Rows of charge, bar step and colour. The steps fit charge × 13 / 100 rounded, e.g. 20 →
		// 2.6 → 3 and 50 → 6.5 → 7. The colour changes above 20 and again above 50.
		int[][] steps = {{0, 0, 0xE04444}, {20, 3, 0xE04444}, {21, 3, 0xF0C84B}, {50, 7, 0xF0C84B}, {51, 7, 0x48D86A}, {100, 13, 0x48D86A}};
		for (int[] step : steps) {
			assertEquals(step[1], item.method_31569(battery(step[0])), "step at " + step[0]);
			assertEquals(step[2], item.method_31571(battery(step[0])), "colour at " + step[0]);
		}
	}

	@Test
	void craftingInstallsTheBatteryInTheTeleporter() {
		class_1715 grid = new class_1715();
		// Items go in slots 2 and 7, so any placement in the grid is accepted.
		grid.method_5447(2, new class_1799(ModernBattery.MODERN_TELEPORTER_ITEM));
		grid.method_5447(7, battery(40));
		class_1799 powered = grid.craft(world);
		assertTrue(ModernBatteryItem.hasBatteryInstalled(powered));
		assertEquals(40, ModernBatteryItem.getInstalledBatteryCharge(powered));
		assertEquals("Powered Modern Teleporter", powered.getName().getString());
		// Crafting consumed both ingredients.
		assertTrue(grid.method_5442());

		grid.method_5447(0, new class_1799(ModernBattery.MODERN_TELEPORTER_ITEM));
		grid.method_5447(1, new class_1799(ModernBattery.BATTERY_ITEM));
		// A battery with no charge set installs as 100.
		assertEquals(100, ModernBatteryItem.getInstalledBatteryCharge(grid.craft(world)));

		// Refused: an already powered teleporter, two teleporters, two batteries, and an extra
		// item.
		class_1799[][] refused = {
			{powered, battery(50)},
			{new class_1799(ModernBattery.MODERN_TELEPORTER_ITEM), new class_1799(ModernBattery.MODERN_TELEPORTER_ITEM), battery(50)},
			{new class_1799(ModernBattery.MODERN_TELEPORTER_ITEM), battery(50), battery(50)},
			{new class_1799(ModernBattery.MODERN_TELEPORTER_ITEM), battery(50), new class_1799(class_1802.field_8511)},
		};
		for (class_1799[] stacks : refused) {
			grid.method_5448();
			for (int slot = 0; slot < stacks.length; slot++) {
				grid.method_5447(slot, stacks[slot]);
			}
			// A refused craft returns an empty stack and leaves every input in place.
			assertTrue(grid.craft(world).method_7960());
			assertEquals(1, grid.method_5438(0).method_7947());
		}
	}

	/** A furnace placed in the world, its fuel slot holding the stack and its input the flesh. */
	static class_2609 furnace(class_1937 world, class_1799 fuel, int flesh) {
		// Moves 2 along x on each call, in a row at z 40, so furnaces never share a block.
		class_2338 pos = new class_2338(nextX += 2, 70, 40);
		world.setBlockState(pos, class_2246.field_10181.method_9564());
		class_2609 furnace = (class_2609) world.method_8321(pos);
		// Slot 0 is the input and slot 1 the fuel.
		furnace.setStack(0, new class_1799(class_1802.field_8511, flesh));
		furnace.setStack(1, fuel);
		return furnace;
	}

	static void tick(class_1937 world, int ticks) {
		for (int i = 0; i < ticks; i++) {
			world.tick();
		}
	}

	@Test
	void furnaceRechargesABatteryWithRottenFlesh() {
		class_1799 battery = battery(88);
		class_2609 furnace = furnace(world, battery, 3);
		// One recharge cycle takes 200 ticks: charge stays 88 for 199 ticks, then the 200th adds 5
		// and consumes one flesh.
		tick(world, 199);
		assertEquals(88, BatteryItem.getCharge(battery));
		tick(world, 1);
		assertEquals(93, BatteryItem.getCharge(battery));
		assertEquals(2, furnace.getStack(0).method_7947());
		// Two more cycles: 93 → 98 → 100, capped, and the last flesh is used.
		tick(world, 400);
		assertEquals(100, BatteryItem.getCharge(battery));
		assertTrue(furnace.getStack(0).method_7960());
		// The flesh has run out: the furnace idles on, and the battery keeps its charge.
		tick(world, 201);
		assertEquals(100, BatteryItem.getCharge(battery));
		assertEquals(0, furnace.getCookTime());

		// On the client world nothing recharges and no flesh is consumed.
		class_1937 client = Game.client.field_1724.method_37908();
		class_1799 onClient = battery(50);
		class_2609 clientFurnace = furnace(client, onClient, 3);
		tick(client, 200);
		assertEquals(50, BatteryItem.getCharge(onClient));
		assertEquals(3, clientFurnace.getStack(0).method_7947());
	}

	@Test
	void aBatteryInTheFuelSlotStopsOrLeavesTheFurnacesOwnTick() {
		// A lit furnace smelting cobblestone, fuelled by a chest.
		class_2609 furnace = furnace(world, new class_1799(class_1802.field_8106), 0);
		furnace.setStack(0, new class_1799(class_1802.field_20412, 8));
		tick(world, 50);
		assertEquals(50, furnace.getCookTime());
		// The burn time depends on the fuel item and is only compared against later ticks.
		assertEquals(251, furnace.getBurnTime());

		// A battery without flesh: the cook time restarts, and the furnace goes on burning and smelting.
		furnace.setStack(1, battery(100));
		tick(world, 1);
		assertEquals(1, furnace.getCookTime());
		assertEquals(250, furnace.getBurnTime());

		// A full battery with flesh: the cook time resets, and the furnace's own tick still burns.
		furnace.setStack(0, new class_1799(class_1802.field_8511));
		tick(world, 1);
		assertEquals(0, furnace.getCookTime());
		assertEquals(249, furnace.getBurnTime());

		// A battery to recharge: the furnace's own tick is cancelled, so nothing burns.
		furnace.setStack(1, battery(10));
		tick(world, 1);
		assertEquals(1, furnace.getCookTime());
		assertEquals(249, furnace.getBurnTime());
	}

	@Test
	void fuelSlotAcceptsTheBatteryAtAnyCharge() {
		// A fuel slot checked on its own, with no furnace around it.
		class_1717 slot = new class_1717();
		assertTrue(slot.method_7680(battery(0)));
		assertTrue(slot.method_7680(new class_1799(ModernBattery.BATTERY_ITEM)));
		assertTrue(slot.method_7680(new class_1799(class_1802.field_8106)));
		// Flesh is input, not fuel, so the fuel slot refuses it.
		assertFalse(slot.method_7680(new class_1799(class_1802.field_8511)));
	}
}
