/*
 * Defines the generator block. Its state holds one facing property, which is set at placement and
 * kept through rotation and mirroring. Each placed block gets its own WaterGeneratorBlockEntity,
 * which is ticked through a ticker returned only for the registered generator type. On use, the
 * server first lets a recognised held item drive the entity's progression and reports the
 * resulting tiers to the player. Only when the hand is empty or holds some other item does it open
 * the entity's menu.
 */
package fenvilor.block;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2464;
import net.minecraft.class_2470;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

import fenvilor.WaterGenerator;

public class WaterGeneratorBlock extends class_2248 implements class_2343 {
	/**
	 * This is the single state property. The constructor, placement, rotation and mirror methods
	 * all read or write it, so it must stay registered in the builder method below.
	 */
	public static final class_2753 FACING = class_2741.field_12481;

	public WaterGeneratorBlock(class_4970.class_2251 settings) {
		super(settings);
		// Place the facing property on the default blockstate.
		this.method_9590(this.method_9564().method_11657(FACING, class_2350.field_11043));
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		// Tell Minecraft that this block stores a facing state.
		builder.method_11667(FACING);
	}

	@Nullable
	@Override
	public class_2680 method_9605(class_1750 ctx) {
		// When the player places the block, rotate it to face away from the player.
		return this.method_9564().method_11657(FACING, ctx.method_8042().method_10153());
	}

	@Override
	public class_2680 method_9598(class_2680 state, class_2470 rotation) {
		// Support normal block rotation operations.
		return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
	}

	@Override
	public class_2680 method_9569(class_2680 state, class_2415 mirror) {
		// Support normal block mirror operations.
		return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
	}

	@Override
	public class_2464 method_9604(class_2680 state) {
		return class_2464.field_11458;
	}

	@Nullable
	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		// The generator-specific block entity is required for inventory/menu storage.
		return new WaterGeneratorBlockEntity(pos, state);
	}

	@Nullable
	@Override
	public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
		// Only tick the block entity for our registered generator type.
		return type == WaterGenerator.WATER_GENERATOR_BLOCK_ENTITY_TYPE 
			? (w, p, s, be) -> WaterGeneratorBlockEntity.tick(w, p, s, (WaterGeneratorBlockEntity)be) 
			: null;
	}

	@Override
	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
		// Only handle actual work on the server. The server controls the inventory/menu.
		if (!world.field_9236) {
			class_2586 blockEntity = world.method_8321(pos);
			// A recognised progression item consumes the click even when its upgrade is refused,
			// so the menu does not open over the feedback message.
			if (blockEntity instanceof WaterGeneratorBlockEntity generator && this.handleProgressionInteraction(generator, player, hand)) {
				return class_1269.field_5812;
			}

			if (blockEntity instanceof class_3908 screenHandlerFactory) {
				// Open the GUI.
				player.method_17355(screenHandlerFactory);
			}
		}
		// The same result is returned on both sides, whether or not a menu was opened.
		return class_1269.field_5812;
	}

	private boolean handleProgressionInteraction(WaterGeneratorBlockEntity generator, class_1657 player, class_1268 hand) {
		class_1799 heldStack = player.method_5998(hand);
		// An empty hand returns false, which lets the caller fall through to opening the menu.
		if (heldStack.method_7960()) {
			return false;
		}

		boolean upgraded = false;
		String actionName = "";
		// The items are checked in this order, and each one maps to one entity method. Any other
		// item returns false, so the caller opens the menu instead.
		if (heldStack.method_31574(class_1802.field_8725)) {
			upgraded = generator.upgradeSpeed();
			actionName = "Speed";
		} else if (heldStack.method_31574(class_1802.field_8695)) {
			upgraded = generator.upgradeProduction();
			actionName = "Production";
		} else if (heldStack.method_31574(class_1802.field_8106)) {
			upgraded = generator.upgradeStorage();
			actionName = "Storage";
		} else if (heldStack.method_31574(class_1802.field_8137)) {
			upgraded = generator.prestige();
			actionName = "Prestige";
		} else if (heldStack.method_31574(class_1802.field_8840)) {
			upgraded = generator.applyDragonEggMaxPrestige();
			actionName = "Max Prestige";
		} else {
			return false;
		}

		// One item is consumed only when the upgrade succeeded, and not at all when the abilities
		// flag checked here is set on the player.
		if (upgraded) {
			if (!player.method_31549().field_7477) {
				heldStack.method_7934(1);
			}
			player.method_7353(class_2561.method_43470(actionName + " applied. Speed Tier: " + generator.getSpeedTier()
				+ ", Production Tier: " + generator.getProductionTier()
				+ ", Storage Tier: " + generator.getStorageTier()
				+ ", Prestige: " + generator.getPrestigeLevel()
				+ (generator.isLegendary() ? ", Legendary" : "")), true);
		} else {
			// The same combined hint is sent for every refused action, whatever the reason for
			// refusing it.
			player.method_7353(class_2561.method_43470(actionName + " is not available. Use a Dragon Egg before max prestige; max all upgrades before prestiging; reach Prestige 10 and max upgrades to become Legendary."), true);
		}
		// Returns true for any recognised item, whether the upgrade succeeded or failed.
		return true;
	}
}
