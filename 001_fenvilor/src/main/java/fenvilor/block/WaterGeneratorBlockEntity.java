/*
 * Holds one generator's inventory and progression state, and turns server ticks into items. Each
 * tick advances a counter. When the counter reaches a cycle length derived from speed tier and
 * prestige, a production amount with a fractional carry is inserted, topping up matching stacks
 * before filling empty slots. With finite storage, a batch goes in only if it fits whole. At
 * storage tier 4 or when legendary, overflow goes into a long counter that is poured back into the
 * slots before most inventory queries and before the menu opens. Upgrades, prestige and max
 * prestige change tiers and then re-check the one-way legendary condition. The inventory size only
 * grows, and tiers are clamped when loaded.
 */
package fenvilor.block;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1707;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3908;

import org.jetbrains.annotations.Nullable;

import fenvilor.WaterGenerator;

public class WaterGeneratorBlockEntity extends class_2586 implements class_3908, class_1278 {
	public static final int MIN_SPEED_TIER = 1;
	public static final int MAX_SPEED_TIER = 4;
	public static final int MIN_PRODUCTION_TIER = 1;
	public static final int MAX_PRODUCTION_TIER = 3;
	public static final int MIN_STORAGE_TIER = 1;
	public static final int MAX_STORAGE_TIER = 4;
	public static final int LEGENDARY_PRESTIGE_REQUIREMENT = 10;

	/**
	 * Each array is indexed by tier minus one. The tick methods clamp the tier first, so an
	 * out-of-range tier reads an end entry. Speed entries are ticks per cycle before the prestige
	 * divisor is applied.
	 */
	private static final int[] SPEED_TICKS_BY_TIER = new int[]{20, 10, 5, 1};
	private static final int[] PRODUCTION_AMOUNT_BY_TIER = new int[]{1, 16, 64};
	/**
	 * Tier 4 keeps the 108 slots of tier 3. What it adds is the overflow counter, enabled through
	 * hasInfiniteStorage.
	 */
	private static final int[] STORAGE_SLOTS_BY_TIER = new int[]{27, 54, 108, 108};
	private static final double PRESTIGE_BONUS_PER_LEVEL = 0.10;
	private static final double LEGENDARY_PRODUCTION_MULTIPLIER = 2.0;

	// Persistent inventory backing for this individual generator block.
	private class_2371<class_1799> inventory = class_2371.method_10213(STORAGE_SLOTS_BY_TIER[MIN_STORAGE_TIER - 1], class_1799.field_8037);

	// Counts server ticks until the next item is generated.
	private int tickCounter = 0;

	// Tier/progression values are saved to the world's block-entity NBT.
	private int speedTier = MIN_SPEED_TIER;
	private int productionTier = MIN_PRODUCTION_TIER;
	private int storageTier = MIN_STORAGE_TIER;
	private int prestigeLevel = 0;
	/**
	 * This flag is one-way: it is set only in updateLegendaryState and never cleared in this
	 * class. Once it is true, every upgrade and prestige call is refused.
	 */
	private boolean legendary = false;

	// Keeps fractional prestige production so the bonus does not lose fairness over long ranges.
	private double productionRemainder = 0.0;

	// Legendary or storage-tier-4 generators use limitless storage and replenish open-menu slots.
	private long infiniteStoredCount = 0;

	public WaterGeneratorBlockEntity(class_2338 pos, class_2680 state) {
		this(WaterGenerator.WATER_GENERATOR_BLOCK_ENTITY_TYPE, pos, state);
	}

	// Subclasses can reuse this block-entity code with their own block-entity type/item.
	protected WaterGeneratorBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
		super(type, pos, state);
	}

	// Creates a slot-id array matching the current inventory size.
	private int[] createAvailableSlots() {
		// The slot ids run from 0 to size minus 1 and are rebuilt on each call, so they follow
		// inventory growth after storage upgrades.
		int[] slots = new int[this.inventory.size()];
		for (int slot = 0; slot < this.inventory.size(); slot++) {
			slots[slot] = slot;
		}
		return slots;
	}

	public static void tick(class_1937 world, class_2338 pos, class_2680 state, WaterGeneratorBlockEntity entity) {
		// Item generation is server-side only; the client only displays the synced state.
		if (world.field_9236) {
			return;
		}

		// The counter climbs to the cycle length and then resets to zero, so a cycle length of 1
		// produces every tick.
		entity.tickCounter++;
		if (entity.tickCounter >= entity.getTicksPerCycle()) {
			entity.tickCounter = 0;
			// The follow-up static call runs only when something was inserted or banked. A full
			// finite generator skips it.
			if (entity.insertGeneratedOutput()) {
				class_2586.method_31663(world, pos, state);
			}
		}
	}

	private boolean insertGeneratedOutput() {
		// The amount is taken before the output checks, so the fractional carry advances even when
		// the batch is later refused.
		int amountToGenerate = this.getProductionAmountForCycle();
		if (amountToGenerate <= 0) {
			return false;
		}

		class_1799 generatedOutput = this.getGeneratedOutput();
		if (generatedOutput.method_7960()) {
			return false;
		}

		// Infinite mode never refuses a batch. Slots are filled first, and any leftover is added
		// to the counter, which saturates at the long maximum.
		if (this.hasInfiniteStorage()) {
			int remaining = this.insertGeneratedAmountIntoSlots(generatedOutput, amountToGenerate);
			if (remaining > 0) {
				this.infiniteStoredCount = safeAdd(this.infiniteStoredCount, remaining);
			}
			return true;
		}

		// With finite storage, insertion is all-or-nothing. A refused amount is dropped, so a full
		// generator idles and produces again once there is room.
		if (!this.canFitGeneratedAmount(generatedOutput, amountToGenerate)) {
			return false;
		}

		this.insertGeneratedAmountIntoSlots(generatedOutput, amountToGenerate);
		return true;
	}

	private int getTicksPerCycle() {
		if (this.legendary) {
			return 1;
		}
		// Legendary has already returned 1. Example: speed tier 2 gives 10 ticks, and prestige 3
		// gives a divisor of 1.3, so floor(10 / 1.3) = 7 ticks. At tier 4 with any prestige, 1 /
		// 1.1 floors to 0, and the outer max keeps the cycle at 1 tick.
		int baseTicks = SPEED_TICKS_BY_TIER[Math.max(MIN_SPEED_TIER, Math.min(this.speedTier, MAX_SPEED_TIER)) - 1];
		double speedMultiplier = 1.0 + this.prestigeLevel * PRESTIGE_BONUS_PER_LEVEL;
		return Math.max(1, (int) Math.floor(baseTicks / speedMultiplier));
	}

	private int getProductionAmountForCycle() {
		int baseAmount = PRODUCTION_AMOUNT_BY_TIER[Math.max(MIN_PRODUCTION_TIER, Math.min(this.productionTier, MAX_PRODUCTION_TIER)) - 1];
		double multiplier = 1.0 + this.prestigeLevel * PRESTIGE_BONUS_PER_LEVEL;
		if (this.legendary) {
			multiplier *= LEGENDARY_PRODUCTION_MULTIPLIER;
		}
		// The fraction is carried between cycles. Example: tier 1 at prestige 3 adds 1.3 per cycle
		// and yields 1, 1, 1, then 2 once the carry passes 1 (about 2.2). Legendary at prestige 10
		// and tier 3 yields 64 * 2.0 * 2.0 = 256 per cycle.
		this.productionRemainder += baseAmount * multiplier;
		// Capping at Integer.MAX_VALUE keeps the cast from overflowing, and any excess stays in
		// the carry.
		int amount = (int) Math.floor(Math.min(Integer.MAX_VALUE, this.productionRemainder));
		this.productionRemainder -= amount;
		return amount;
	}

	/**
	 * Makes a dry run of insertGeneratedAmountIntoSlots with the same two passes and the same
	 * per-slot cap, changing nothing.
	 */
	private boolean canFitGeneratedAmount(class_1799 generatedOutput, int amount) {
		int remaining = amount;
		// The cap is the smaller of the item's own stack limit and the inventory's per-slot limit,
		// which is also enforced in the slot setter.
		int maxCount = Math.min(generatedOutput.method_7914(), this.method_5444());

		for (int slot = 0; slot < this.inventory.size(); slot++) {
			class_1799 stack = this.inventory.get(slot);
			// The first pass counts only spare room in stacks the comparison treats as matching.
			// Example: with 16 to insert and a cap of 64, one matching stack at 60 covers 4, and
			// the first empty slot covers the remaining 12.
			if (!stack.method_7960() && class_1799.method_31577(stack, generatedOutput) && stack.method_7947() < maxCount) {
				remaining -= maxCount - stack.method_7947();
				if (remaining <= 0) {
					return true;
				}
			}
		}

		for (int slot = 0; slot < this.inventory.size(); slot++) {
			class_1799 stack = this.inventory.get(slot);
			if (stack.method_7960()) {
				remaining -= maxCount;
				if (remaining <= 0) {
					return true;
				}
			}
		}

		// This line is reached only when no slot covered the remainder. Because the caller passes
		// an amount of at least 1, it returns false here.
		return remaining <= 0;
	}

	/**
	 * Grows matching stacks in place and puts fresh copies into empty slots. It returns what did
	 * not fit: the finite path has already ruled out any leftover, and the infinite path banks it.
	 */
	private int insertGeneratedAmountIntoSlots(class_1799 generatedOutput, int amount) {
		int remaining = amount;
		int maxCount = Math.min(generatedOutput.method_7914(), this.method_5444());

		for (int slot = 0; slot < this.inventory.size() && remaining > 0; slot++) {
			class_1799 stack = this.inventory.get(slot);
			if (!stack.method_7960() && class_1799.method_31577(stack, generatedOutput) && stack.method_7947() < maxCount) {
				int inserted = Math.min(remaining, maxCount - stack.method_7947());
				stack.method_7933(inserted);
				remaining -= inserted;
			}
		}

		for (int slot = 0; slot < this.inventory.size() && remaining > 0; slot++) {
			class_1799 stack = this.inventory.get(slot);
			if (stack.method_7960()) {
				int inserted = Math.min(remaining, maxCount);
				// A separate copy goes into each slot, so no two slots share one stack object.
				class_1799 insertedStack = generatedOutput.method_7972();
				insertedStack.method_7939(inserted);
				this.inventory.set(slot, insertedStack);
				remaining -= inserted;
			}
		}

		return remaining;
	}

	// Subclasses override this method to change the generated item.
	protected class_1799 getGeneratedOutput() {
		// Insertion, the fit check and replenishment all compare slots against this stack, so
		// overriding it also changes which stacks count as matching.
		return new class_1799(class_1802.field_8705);
	}

	@Override
	public class_2561 method_5476() {
		return this.getProgressDisplayName("Water Generator");
	}

	protected class_2561 getProgressDisplayName(String baseName) {
		String name = this.legendary ? "Legendary " + baseName : baseName;
		// Example: a generator at speed 2, production 3 and storage 1 with prestige 4 shows "Water
		// Generator | S2 P3 St1 | Prestige 4".
		return class_2561.method_43470(name + " | S" + this.speedTier + " P" + this.productionTier + " St" + this.storageTier + " | Prestige " + this.prestigeLevel);
	}

	@Nullable
	@Override
	public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
		// Refills the visible slots from infinite storage, then opens a 6-row or 3-row chest menu.
		this.replenishFromInfiniteStorage();
		// An inventory of 54 or more slots picks the larger layout, and the base 27 slots pick the
		// smaller one.
		return this.inventory.size() >= 54
			? class_1707.method_19247(syncId, playerInventory, this)
			: class_1707.method_19245(syncId, playerInventory, this);
	}

	@Override
	protected void method_11007(class_2487 nbt) {
		// Saves tiers plus the inventory items and slot positions into the world save.
		super.method_11007(nbt);
		class_1262.method_5426(nbt, this.inventory);
		// The saved size lets a load keep slots beyond the current tier, since prestige resets the
		// storage tier but not the inventory size.
		nbt.method_10569("InventorySize", this.inventory.size());
		nbt.method_10569("TickCounter", this.tickCounter);
		nbt.method_10569("SpeedTier", this.speedTier);
		nbt.method_10569("ProductionTier", this.productionTier);
		nbt.method_10569("StorageTier", this.storageTier);
		nbt.method_10569("PrestigeLevel", this.prestigeLevel);
		nbt.method_10556("Legendary", this.legendary);
		nbt.method_10549("ProductionRemainder", this.productionRemainder);
		nbt.method_10544("InfiniteStoredCount", this.infiniteStoredCount);
	}

	@Override
	public void method_11014(class_2487 nbt) {
		// Restores the saved generator state when the world loads this block entity.
		super.method_11014(nbt);
		// Tiers are read before the inventory is built, because the minimum size comes from
		// storageTier. Out-of-range values are clamped into each tier's range.
		this.speedTier = clamp(nbt.method_10550("SpeedTier"), MIN_SPEED_TIER, MAX_SPEED_TIER);
		this.productionTier = clamp(nbt.method_10550("ProductionTier"), MIN_PRODUCTION_TIER, MAX_PRODUCTION_TIER);
		this.storageTier = clamp(nbt.method_10550("StorageTier"), MIN_STORAGE_TIER, MAX_STORAGE_TIER);
		this.prestigeLevel = Math.max(0, nbt.method_10550("PrestigeLevel"));
		this.legendary = nbt.method_10577("Legendary");
		this.productionRemainder = Math.max(0.0, nbt.method_10574("ProductionRemainder"));
		this.infiniteStoredCount = Math.max(0, nbt.method_10537("InfiniteStoredCount"));
		// Example: storage tier 1 with a saved size of 108 yields 108 slots. Data without the size
		// key falls back to the tier's slot count, and the size never drops below 27.
		int savedSize = nbt.method_10545("InventorySize") ? nbt.method_10550("InventorySize") : STORAGE_SLOTS_BY_TIER[this.storageTier - 1];
		int inventorySize = Math.max(STORAGE_SLOTS_BY_TIER[this.storageTier - 1], savedSize);
		this.inventory = class_2371.method_10213(Math.max(STORAGE_SLOTS_BY_TIER[MIN_STORAGE_TIER - 1], inventorySize), class_1799.field_8037);
		class_1262.method_5429(nbt, this.inventory);
		this.tickCounter = nbt.method_10550("TickCounter");
		// This runs last, so loaded data that already meets the legendary condition is promoted
		// and its tiers are pinned at max.
		this.updateLegendaryState();
	}

	@Override
	public int method_5439() {
		return this.inventory.size();
	}

	@Override
	public boolean method_5442() {
		// Refills from the counter first, so an infinite generator with a banked count does not
		// report empty while there are slots to fill.
		this.replenishFromInfiniteStorage();
		for (class_1799 stack : this.inventory) {
			if (!stack.method_7960()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public class_1799 method_5438(int slot) {
		this.replenishFromInfiniteStorage();
		return this.inventory.get(slot);
	}

	@Override
	public class_1799 method_5434(int slot, int amount) {
		// Refilling before the removal gives the slot as many items as possible. Refilling again
		// after a successful removal tops up the freed room at once, and the entity is marked
		// changed only for a non-empty result.
		this.replenishFromInfiniteStorage();
		class_1799 result = class_1262.method_5430(this.inventory, slot, amount);
		if (!result.method_7960()) {
			this.replenishFromInfiniteStorage();
			this.method_5431();
		}
		return result;
	}

	@Override
	public class_1799 method_5441(int slot) {
		this.replenishFromInfiniteStorage();
		class_1799 result = class_1262.method_5428(this.inventory, slot);
		if (!result.method_7960()) {
			this.replenishFromInfiniteStorage();
			this.method_5431();
		}
		return result;
	}

	@Override
	public void method_5447(int slot, class_1799 stack) {
		// Called when a player places or removes an item in this block's menu slot.
		this.inventory.set(slot, stack);
		// The list holds this same stack object, so clamping it here also clamps the stored stack.
		if (stack.method_7947() > this.method_5444()) {
			stack.method_7939(this.method_5444());
		}
		this.method_5431();
	}

	@Override
	public boolean method_5443(class_1657 player) {
		return class_1263.method_49105(this, player);
	}

	@Override
	public void method_5448() {
		// Empties the slots and the banked counter but keeps the inventory size.
		this.inventory.clear();
		this.infiniteStoredCount = 0;
		this.method_5431();
	}

	@Override
	public int[] method_5494(class_2350 side) {
		// Replenishes before side access so that hoppers see banked items in the slots.
		this.replenishFromInfiniteStorage();
		// All side-accessible slots; this.inventory belongs only to this single block entity.
		return this.createAvailableSlots();
	}

	@Override
	public boolean method_5492(int slot, class_1799 stack, @Nullable class_2350 dir) {
		// Hoppers/pipes may insert into any slot in this generator's inventory.
		return slot >= 0 && slot < this.inventory.size();
	}

	@Override
	public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
		// Hoppers/pipes may remove generated items from any slot in this generator's inventory.
		return slot >= 0 && slot < this.inventory.size();
	}

	public boolean upgradeSpeed() {
		// Reject upgrades once legendary or at the max tier.
		if (this.legendary || this.speedTier >= MAX_SPEED_TIER) {
			return false;
		}

		this.speedTier++;
		// Keeps the counter below the new, shorter cycle. Example: a counter of 15 at 20 ticks
		// becomes 9 at 10 ticks, so the next tick completes a cycle.
		this.tickCounter = Math.min(this.tickCounter, this.getTicksPerCycle() - 1);
		this.updateAfterProgressionChange();
		return true;
	}

	public boolean upgradeProduction() {
		// Reject upgrades once legendary or at the max tier.
		if (this.legendary || this.productionTier >= MAX_PRODUCTION_TIER) {
			return false;
		}

		this.productionTier++;
		this.updateAfterProgressionChange();
		return true;
	}

	public boolean upgradeStorage() {
		// Reject upgrades once legendary or at the max tier.
		if (this.legendary || this.storageTier >= MAX_STORAGE_TIER) {
			return false;
		}

		this.storageTier++;
		// The inventory never shrinks, and tier 4 keeps the 108 slots of tier 3.
		this.resizeInventory(Math.max(this.inventory.size(), STORAGE_SLOTS_BY_TIER[this.storageTier - 1]));
		this.updateAfterProgressionChange();
		return true;
	}

	public boolean prestige() {
		// Prestige requires every regular upgrade to be maxed and is blocked once legendary exists.
		if (this.legendary || !this.isFullyUpgraded()) {
			return false;
		}

		// Tiers and the carry reset, but the inventory size and the banked count are kept. With
		// storage back at tier 1, the banked count is drawn on again only at storage tier 4 or
		// once legendary.
		this.prestigeLevel++;
		this.speedTier = MIN_SPEED_TIER;
		this.productionTier = MIN_PRODUCTION_TIER;
		this.storageTier = MIN_STORAGE_TIER;
		this.tickCounter = 0;
		this.productionRemainder = 0.0;
		this.updateAfterProgressionChange();
		return true;
	}

	public boolean applyDragonEggMaxPrestige() {
		// The Dragon Egg jumps straight to the legendary prestige requirement and resets the tiers.
		if (this.legendary || this.prestigeLevel >= LEGENDARY_PRESTIGE_REQUIREMENT) {
			return false;
		}

		// This is refused at prestige 10 or more. Afterwards, maxing all three tiers triggers
		// legendary through updateAfterProgressionChange.
		this.prestigeLevel = LEGENDARY_PRESTIGE_REQUIREMENT;
		this.speedTier = MIN_SPEED_TIER;
		this.productionTier = MIN_PRODUCTION_TIER;
		this.storageTier = MIN_STORAGE_TIER;
		this.tickCounter = 0;
		this.productionRemainder = 0.0;
		this.updateAfterProgressionChange();
		return true;
	}

	public boolean isFullyUpgraded() {
		// Used both to gate prestige and, together with prestige 10, to reach legendary.
		return this.speedTier >= MAX_SPEED_TIER
			&& this.productionTier >= MAX_PRODUCTION_TIER
			&& this.storageTier >= MAX_STORAGE_TIER;
	}

	public boolean isLegendary() {
		return this.legendary;
	}

	public int getSpeedTier() {
		return this.speedTier;
	}

	public int getProductionTier() {
		return this.productionTier;
	}

	public int getStorageTier() {
		return this.storageTier;
	}

	public int getPrestigeLevel() {
		return this.prestigeLevel;
	}

	private boolean hasInfiniteStorage() {
		// The legendary check matters for loaded data, because a loaded legendary flag is not
		// re-pinned to storage tier 4.
		return this.legendary || this.storageTier >= MAX_STORAGE_TIER;
	}

	private void updateAfterProgressionChange() {
		this.updateLegendaryState();
		this.method_5431();
		// The world call is skipped while no world is attached.
		if (this.field_11863 != null) {
			this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 3);
		}
	}

	private void updateLegendaryState() {
		// Promotion happens once. The early return leaves an already legendary entity untouched,
		// even if its tiers are below max.
		if (this.legendary || this.prestigeLevel < LEGENDARY_PRESTIGE_REQUIREMENT || !this.isFullyUpgraded()) {
			return;
		}

		this.legendary = true;
		this.speedTier = MAX_SPEED_TIER;
		this.productionTier = MAX_PRODUCTION_TIER;
		this.storageTier = MAX_STORAGE_TIER;
		this.resizeInventory(Math.max(this.inventory.size(), STORAGE_SLOTS_BY_TIER[MAX_STORAGE_TIER - 1]));
	}

	private void resizeInventory(int newSize) {
		if (newSize == this.inventory.size()) {
			return;
		}

		class_2371<class_1799> resizedInventory = class_2371.method_10213(newSize, class_1799.field_8037);
		// Only the overlap is copied. Both callers pass at least the current size, so no slot is
		// dropped.
		for (int slot = 0; slot < Math.min(this.inventory.size(), resizedInventory.size()); slot++) {
			resizedInventory.set(slot, this.inventory.get(slot));
		}
		this.inventory = resizedInventory;
	}

	private void replenishFromInfiniteStorage() {
		// Only infinite-storage generators draw from the counter.
		if (!this.hasInfiniteStorage() || this.infiniteStoredCount <= 0) {
			return;
		}

		class_1799 generatedOutput = this.getGeneratedOutput();
		int maxCount = Math.min(generatedOutput.method_7914(), this.method_5444());

		for (int slot = 0; slot < this.inventory.size() && this.infiniteStoredCount > 0; slot++) {
			class_1799 stack = this.inventory.get(slot);
			if (!stack.method_7960() && class_1799.method_31577(stack, generatedOutput) && stack.method_7947() < maxCount) {
				// Taking the min with an int-sized value makes the cast from long lossless.
				int inserted = (int) Math.min(this.infiniteStoredCount, maxCount - stack.method_7947());
				stack.method_7933(inserted);
				this.infiniteStoredCount -= inserted;
			}
		}

		for (int slot = 0; slot < this.inventory.size() && this.infiniteStoredCount > 0; slot++) {
			class_1799 stack = this.inventory.get(slot);
			if (stack.method_7960()) {
				int inserted = (int) Math.min(this.infiniteStoredCount, maxCount);
				class_1799 insertedStack = generatedOutput.method_7972();
				insertedStack.method_7939(inserted);
				this.inventory.set(slot, insertedStack);
				this.infiniteStoredCount -= inserted;
			}
		}
	}

	private static int clamp(int value, int min, int max) {
		if (value < min) {
			return min;
		}
		return Math.min(value, max);
	}

	private static long safeAdd(long value, long amount) {
		// The check subtracts instead of adding, so it cannot overflow before comparing. Its only
		// caller passes a positive amount.
		if (Long.MAX_VALUE - value < amount) {
			return Long.MAX_VALUE;
		}
		return value + amount;
	}
}
