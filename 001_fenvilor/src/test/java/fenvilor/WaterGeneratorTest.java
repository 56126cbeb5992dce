/*
 * Exercises the five generator blocks end to end in one shared overworld: registration and item
 * group, placement facing, timed production per tier, upgrade items, the menu, infinite storage,
 * saving and loading, sided extraction, and prestige. Each test places a fresh generator through
 * place(), then drives it with use() and tick() and reads its slots, NBT and the player's chat
 * messages. The world, the x counter and the player are shared by all tests, so boot() must run
 * first and resetPlayer() undoes what one test leaves on the player before the next.
 */
package fenvilor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import fenvilor.block.WaterGeneratorBlock;
import fenvilor.block.WaterGeneratorBlockEntity;
import net.fabricmc.fabric.api.transfer.v1.item.ItemStorage;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1707;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import stubs.Game;

class WaterGeneratorTest {
	/**
	 * Booted once in boot() and ticked by every test, so every placed generator keeps running
	 * until the JVM ends.
	 */
	static class_1937 world;
	/**
	 * Grows by 4 on each placement (4, 8, 12, …), so no new generator lands on or beside an
	 * earlier one still ticking in the shared world.
	 */
	static int nextX;
	/**
	 * Position of the generator placed last; use() and the automation test act on it.
	 */
	class_2338 pos;

	@BeforeAll
	static void boot() {
		Game.boot();
		world = Game.server.getWorld(class_1937.OVERWORLD);
	}

	@BeforeEach
	void resetPlayer() {
		// The upgrade test sets this flag to true before using the egg, and later tests must not
		// inherit it.
		Game.player.method_31549().field_7477 = false;
		// Cleared so lastMessage() only sees replies produced by the current test.
		Game.player.messages.clear();
		Game.player.setWorld(world);
		// Placement facing follows this rotation; with yaw 0 a generator placed by place() faces
		// field_11043.
		Game.player.setRotation(0, 0);
	}

	/** The player, standing just north of a fresh spot, places the item there. */
	WaterGeneratorBlockEntity place(class_1792 item, class_1657 player) {
		// Prefix increment, so the counter advances before it is used and each call gets a new
		// column.
		this.pos = new class_2338(nextX += 4, 64, 0);
		// x + 0.5 centres the player on the column, and z -1.5 is the middle of the block at z -2,
		// one block north of the target.
		player.method_20620(this.pos.x() + 0.5, 64, -1.5);
		((class_1747) item).place(new class_1750(player, this.pos));
		// Read from the player's own world, so placing with the client player returns the
		// client-side block entity.
		return (WaterGeneratorBlockEntity) player.method_37908().method_8321(this.pos);
	}

	WaterGeneratorBlockEntity place(class_1792 item) {
		return place(item, Game.player);
	}

	/**
	 * Calls the block's use method directly with a null hit result; the given stack object is the
	 * one held, so a caller can check how many items were consumed.
	 */
	void use(class_1799 held) {
		Game.player.setStackInHand(class_1268.field_5808, held);
		class_2680 state = world.getBlockState(this.pos);
		state.getBlock().method_9534(state, world, this.pos, Game.player, class_1268.field_5808, null);
	}

	/**
	 * A new one-item stack for each use, so a consumed stack never blocks the next use.
	 */
	void use(class_1792 item, int times) {
		for (int i = 0; i < times; i++) {
			use(new class_1799(item));
		}
	}

	static void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			world.tick();
		}
	}

	static String lastMessage() {
		// Throws if no message was sent during the test.
		return Game.player.messages.get(Game.player.messages.size() - 1).getString();
	}

	@Test
	void registersTheFiveGeneratorsAndTheirItemGroup() {
		// Each row: id path of block and item, id path of the block entity type, block, item,
		// type.
		Object[][] generators = {
			{"fenvilor", "water_generator_block_entity", WaterGenerator.WATER_GENERATOR_BLOCK, WaterGenerator.WATER_GENERATOR_ITEM, WaterGenerator.WATER_GENERATOR_BLOCK_ENTITY_TYPE},
			{"lava_generator_lhhyc7c3", "lava_generator_block_entity", WaterGenerator.LAVA_GENERATOR_BLOCK, WaterGenerator.LAVA_GENERATOR_ITEM, WaterGenerator.LAVA_GENERATOR_BLOCK_ENTITY_TYPE},
			{"cobblestone_generator_lhhyc7c3", "cobblestone_generator_block_entity", WaterGenerator.COBBLESTONE_GENERATOR_BLOCK, WaterGenerator.COBBLESTONE_GENERATOR_ITEM, WaterGenerator.COBBLESTONE_GENERATOR_BLOCK_ENTITY_TYPE},
			{"stone_generator_lhhyc7c3", "stone_generator_block_entity", WaterGenerator.STONE_GENERATOR_BLOCK, WaterGenerator.STONE_GENERATOR_ITEM, WaterGenerator.STONE_GENERATOR_BLOCK_ENTITY_TYPE},
			{"obsidian_generator_lhhyc7c3", "obsidian_generator_block_entity", WaterGenerator.OBSIDIAN_GENERATOR_BLOCK, WaterGenerator.OBSIDIAN_GENERATOR_ITEM, WaterGenerator.OBSIDIAN_GENERATOR_BLOCK_ENTITY_TYPE},
		};
		for (Object[] generator : generators) {
			assertNotNull(generator[2]);
			// The block and its item are registered under the same id path.
			assertSame(generator[2], class_7923.field_41175.get(id((String) generator[0])));
			assertSame(generator[3], class_7923.field_41178.get(id((String) generator[0])));
			// The item places exactly this block.
			assertSame(generator[2], ((class_1747) generator[3]).getBlock());
			// The block entity type uses its own path, separate from the block's.
			assertSame(generator[4], class_7923.field_41181.get(id((String) generator[1])));
		}

		assertSame(WaterGenerator.GENERATOR_ITEM_GROUP, class_7923.field_44687.get(id("generator_blocks")));
		// The group lists the generators in this order.
		assertEquals(List.of(WaterGenerator.WATER_GENERATOR_ITEM, WaterGenerator.LAVA_GENERATOR_ITEM, WaterGenerator.COBBLESTONE_GENERATOR_ITEM,
				WaterGenerator.STONE_GENERATOR_ITEM, WaterGenerator.OBSIDIAN_GENERATOR_ITEM),
				WaterGenerator.GENERATOR_ITEM_GROUP.getDisplayStacks().stream().map(class_1799::method_7909).toList());
		// The group icon is the lava generator, not the first item listed.
		assertSame(WaterGenerator.LAVA_GENERATOR_ITEM, WaterGenerator.GENERATOR_ITEM_GROUP.getIcon().method_7909());
	}

	@Test
	void namesReadFromTheLanguageFile() {
		assertEquals("Generators", WaterGenerator.GENERATOR_ITEM_GROUP.getDisplayName().getString());
		assertEquals("Water Generator", new class_1799(WaterGenerator.WATER_GENERATOR_ITEM).getName().getString());
		assertEquals("Obsidian Generator", new class_1799(WaterGenerator.OBSIDIAN_GENERATOR_ITEM).getName().getString());
	}

	@Test
	void placingFacesAwayFromThePlayerAndStatesTurn() {
		// With yaw 90 the block takes field_11034, the facing turned away from where the player
		// looks.
		Game.player.setRotation(90, 0);
		WaterGeneratorBlockEntity generator = place(WaterGenerator.LAVA_GENERATOR_ITEM);
		class_2680 state = world.getBlockState(this.pos);
		assertSame(WaterGenerator.LAVA_GENERATOR_BLOCK, state.getBlock());
		assertEquals(class_2350.field_11034, state.method_11654(WaterGeneratorBlock.FACING));
		assertSame(WaterGenerator.LAVA_GENERATOR_BLOCK_ENTITY_TYPE, generator.getType());
		// Its world and position are set: the player in reach may use it.
		assertTrue(generator.method_5443(Game.player));

		Game.player.setRotation(0, 0);
		place(WaterGenerator.WATER_GENERATOR_ITEM);
		class_2680 north = world.getBlockState(this.pos);
		assertEquals(class_2350.field_11043, north.method_11654(WaterGeneratorBlock.FACING));
		// Rotating field_11043 by field_11463 gives field_11034; mirroring by field_11300 flips it
		// to field_11035, while field_11301 leaves it unchanged.
		assertEquals(class_2350.field_11034, north.method_26186(class_2470.field_11463).method_11654(WaterGeneratorBlock.FACING));
		assertEquals(class_2350.field_11035, north.getBlock().method_9569(north, class_2415.field_11300).method_11654(WaterGeneratorBlock.FACING));
		assertEquals(class_2350.field_11043, north.getBlock().method_9569(north, class_2415.field_11301).method_11654(WaterGeneratorBlock.FACING));
	}

	@Test
	void everyGeneratorFillsItsInventoryEachCycleOnTheServerOnly() {
		class_1792[][] generators = {
			{WaterGenerator.WATER_GENERATOR_ITEM, class_1802.field_8705}, {WaterGenerator.LAVA_GENERATOR_ITEM, class_1802.field_8187},
			{WaterGenerator.COBBLESTONE_GENERATOR_ITEM, class_1802.field_20412}, {WaterGenerator.STONE_GENERATOR_ITEM, class_1802.field_20391},
			{WaterGenerator.OBSIDIAN_GENERATOR_ITEM, class_1802.field_8281},
		};
		for (class_1792[] generator : generators) {
			WaterGeneratorBlockEntity entity = place(generator[0]);
			// With no upgrades a cycle takes 20 ticks and makes one item: after 19 ticks slot 0 is
			// still empty, and the 20th tick fills it.
			tick(19);
			assertTrue(entity.method_5438(0).method_7960());
			tick(1);
			assertTrue(entity.method_5438(0).method_31574(generator[1]));
			assertEquals(1, entity.method_5438(0).method_7947());
		}

		// Placed by the client player, so the generator sits in the client world; 40 ticks are two
		// full cycles there, yet it stays empty.
		WaterGeneratorBlockEntity onClient = place(WaterGenerator.COBBLESTONE_GENERATOR_ITEM, Game.client.field_1724);
		for (int i = 0; i < 40; i++) {
			Game.client.field_1724.method_37908().tick();
		}
		assertTrue(onClient.method_5442());
	}

	@Test
	void cycleAndAmountFollowTheTiersAndTheItemsMaxStack() {
		WaterGeneratorBlockEntity cobblestone = place(WaterGenerator.COBBLESTONE_GENERATOR_ITEM);
		use(class_1802.field_8725, 1);
		use(class_1802.field_8695, 1);
		tick(10);
		// Speed tier 2 cycles every 10 ticks; production tier 2 makes 16, in one stack.
		assertEquals(16, cobblestone.method_5438(0).method_7947());

		// One production upgrade gives 16 per cycle, and one default 20-tick cycle runs.
		WaterGeneratorBlockEntity water = place(WaterGenerator.WATER_GENERATOR_ITEM);
		use(class_1802.field_8695, 1);
		tick(20);
		// Buckets stack to 1: the 16 fill 16 slots.
		assertEquals(1, water.method_5438(15).method_7947());
		assertTrue(water.method_5438(16).method_7960());

		// Two production upgrades give 64 per cycle; 40 ticks are two cycles, and both are
		// refused.
		WaterGeneratorBlockEntity full = place(WaterGenerator.WATER_GENERATOR_ITEM);
		use(class_1802.field_8695, 2);
		tick(40);
		// 64 buckets never fit 27 slots: nothing goes in, and the refused amounts are dropped.
		assertTrue(full.method_5442());
		// The ProductionRemainder key is still written, as 0.0 once the refused amounts are
		// dropped.
		assertEquals(0.0, full.createNbt().method_10574("ProductionRemainder"));

		// Three speed upgrades make it cycle every tick, and two production upgrades make 64 a
		// cycle.
		WaterGeneratorBlockEntity stone = place(WaterGenerator.STONE_GENERATOR_ITEM);
		use(class_1802.field_8725, 3);
		use(class_1802.field_8695, 2);
		// 64 a tick fill the 27 slots in 27 ticks; kept full for 30 more, it produces again once emptied.
		tick(57);
		// Empties the slots, so the next tick can put one 64 stack back into slot 0.
		stone.method_5448();
		tick(1);
		assertEquals(64, stone.method_5438(0).method_7947());
	}

	@Test
	void upgradeItemsAreUsedUpOnlyWhenTheUpgradeApplies() {
		WaterGeneratorBlockEntity generator = place(WaterGenerator.WATER_GENERATOR_ITEM);
		// Five items, yet only one is used for the single tier step.
		class_1799 redstone = new class_1799(class_1802.field_8725, 5);
		use(redstone);
		assertEquals(2, generator.getSpeedTier());
		assertEquals(4, redstone.method_7947());
		assertEquals("Speed applied. Speed Tier: 2, Production Tier: 1, Storage Tier: 1, Prestige: 0", lastMessage());
		// An upgrade item never opens the menu.
		assertFalse(Game.player.field_7512 instanceof class_1707 menu && menu.getInventory() == generator);

		use(new class_1799(class_1802.field_8695));
		// One storage upgrade raises the slot count from 27 to 54.
		use(new class_1799(class_1802.field_8106));
		assertEquals(2, generator.getProductionTier());
		assertEquals(2, generator.getStorageTier());
		assertEquals(54, generator.method_5439());

		// Refused because the tiers are not at their maximum, so the whole stack of 3 stays.
		class_1799 star = new class_1799(class_1802.field_8137, 3);
		use(star);
		assertEquals(3, star.method_7947());
		assertTrue(lastMessage().startsWith("Prestige is not available."));

		Game.player.method_31549().field_7477 = true;
		class_1799 egg = new class_1799(class_1802.field_8840);
		// With the flag set, the egg stack keeps its one item, prestige jumps to 10 and the speed
		// tier drops back to 1.
		use(egg);
		assertEquals(1, egg.method_7947());
		assertEquals(10, generator.getPrestigeLevel());
		assertEquals(1, generator.getSpeedTier());
		use(egg);
		assertTrue(lastMessage().startsWith("Max Prestige is not available."));
	}

	@Test
	void usingWithAnotherItemOpensTheGeneratorMenu() {
		WaterGeneratorBlockEntity generator = place(WaterGenerator.WATER_GENERATOR_ITEM);
		// An empty hand is not an upgrade item, so the menu opens.
		use(class_1799.field_8037);
		class_1707 menu = assertInstanceOf(class_1707.class, Game.player.field_7512);
		assertSame(generator, menu.getInventory());
		// Storage tier 1 gives 27 slots, shown as 3 rows.
		assertEquals(3, menu.getRows());
		assertEquals("Water Generator | S1 P1 St1 | Prestige 0", generator.method_5476().getString());

		use(class_1802.field_8106, 1);
		// An item that is not an upgrade reopens the menu, now with 6 rows for the 54 slots of
		// storage tier 2.
		use(new class_1799(class_1802.field_20412));
		assertEquals(6, ((class_1707) Game.player.field_7512).getRows());
	}

	@Test
	void infiniteStorageKeepsWhatDoesNotFitAndRefillsTheSlots() {
		WaterGeneratorBlockEntity generator = place(WaterGenerator.WATER_GENERATOR_ITEM);
		// Three storage upgrades give 108 slots, and two production upgrades give 64 a cycle; 40
		// ticks are two cycles.
		use(class_1802.field_8106, 3);
		use(class_1802.field_8695, 2);
		tick(40);
		// 128 buckets: 108 slots take one each and 20 are stored.
		assertEquals(20, generator.createNbt().method_10537("InfiniteStoredCount"));
		// Removing the one bucket from slot 0 refills it from the stored count, which drops from
		// 20 to 19.
		assertEquals(1, generator.method_5441(0).method_7947());
		assertEquals(1, generator.method_5438(0).method_7947());
		assertEquals(19, generator.createNbt().method_10537("InfiniteStoredCount"));
	}

	@Test
	void savingAndLoadingKeepsTheWholeGenerator() {
		WaterGeneratorBlockEntity generator = place(WaterGenerator.STONE_GENERATOR_ITEM);
		// Storage tier 2 gives 54 slots; speed tier 2 gives a 10-tick cycle.
		use(class_1802.field_8106, 1);
		use(class_1802.field_8725, 1);
		// 25 ticks hold two complete 10-tick cycles (at ticks 10 and 20), so slot 0 holds 2 stone.
		tick(25);
		class_2487 saved = generator.createNbt();
		// 10 is the NBT type id for compound tags; the first compound in the list is slot 0.
		class_2487 item = ((class_2499) saved.method_10554("Items", 10)).method_10602(0);
		assertEquals("minecraft:stone", item.method_10558("id"));
		assertEquals(2, item.method_10550("Count"));

		// A fresh block entity from the same type, position and state, so reading the saved NBT
		// must rebuild the same generator.
		WaterGeneratorBlockEntity loaded = WaterGenerator.STONE_GENERATOR_BLOCK_ENTITY_TYPE.instantiate(this.pos, generator.method_11010());
		loaded.method_11014(saved);
		assertEquals(saved, loaded.createNbt());
		assertEquals(54, loaded.method_5439());
		assertEquals(2, loaded.method_5438(0).method_7947());
	}

	@Test
	void automationExtractsThroughTheSidedInventory() {
		WaterGeneratorBlockEntity generator = place(WaterGenerator.COBBLESTONE_GENERATOR_ITEM);
		// Two production upgrades give 64 per cycle, and 20 ticks are one cycle, so slot 0 holds
		// 64 cobblestone.
		use(class_1802.field_8695, 2);
		tick(20);
		Storage<ItemVariant> storage = ItemStorage.SIDED.find(world, this.pos, class_2350.field_11033);
		try (Transaction transaction = Transaction.openOuter()) {
			// Committed, so 64 - 10 = 54 remain.
			assertEquals(10, storage.extract(ItemVariant.of(class_1802.field_20412), 10, transaction));
			transaction.commit();
		}
		assertEquals(54, generator.method_5438(0).method_7947());
		// Not committed: closing the transaction rolls back the extraction of all 54 from the top
		// side.
		try (Transaction transaction = Transaction.openOuter()) {
			assertEquals(54, ItemStorage.SIDED.find(world, this.pos, class_2350.field_11036).extract(ItemVariant.of(class_1802.field_20412), 100, transaction));
		}
		assertEquals(54, generator.method_5438(0).method_7947());
		// A variant the slots do not hold extracts nothing.
		assertEquals(0, storage.extract(ItemVariant.of(class_1802.field_20391), 10, Transaction.openOuter()));
	}

	@Test
	void prestigeAndLegendaryRules() {
		WaterGeneratorBlockEntity generator = place(WaterGenerator.COBBLESTONE_GENERATOR_ITEM);
		// Refused while the tiers are below their maximum.
		assertFalse(generator.prestige());
		maxTiers(generator);
		assertTrue(generator.prestige());
		assertEquals(1, generator.getPrestigeLevel());
		assertEquals(1, generator.getSpeedTier());
		// After prestige the slot count is 108, while the speed tier is back to 1.
		assertEquals(108, generator.method_5439());

		// Prestige 10 alone is not legendary; the tiers must be raised to their maximum again.
		assertTrue(generator.applyDragonEggMaxPrestige());
		assertFalse(generator.isLegendary());
		maxTiers(generator);
		assertTrue(generator.isLegendary());
		assertEquals("Legendary Cobblestone Generator | S4 P3 St4 | Prestige 10", generator.method_5476().getString());
		// With || the first true result stops the chain, so this passes only if all three calls
		// refuse.
		assertFalse(generator.upgradeSpeed() || generator.prestige() || generator.applyDragonEggMaxPrestige());
		// Legendary: every tick, 64 x 2 (prestige 10) x 2 = 256, four full stacks.
		tick(1);
		assertEquals(64, generator.method_5438(3).method_7947());
		assertTrue(generator.method_5438(4).method_7960());
	}

	static void maxTiers(WaterGeneratorBlockEntity generator) {
		// The non-short-circuit | makes all three upgrades run on every pass; the loop stops once
		// none of them raises a tier.
		while (generator.upgradeSpeed() | generator.upgradeProduction() | generator.upgradeStorage()) {
			// Each call raises its tier until the maximum.
		}
	}

	static class_2960 id(String path) {
		// Every id is in the mod's namespace, with only the path varying.
		return new class_2960(WaterGenerator.MOD_ID, path);
	}
}
