package seldaza.mixin;

import seldaza.ModernBattery;
import seldaza.item.BatteryItem;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2609;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Lets a furnace recharge a battery in its fuel slot, with rotten flesh in the input slot standing
 * in for smelting.
 */
@Mixin(class_2609.class)
public abstract class AbstractFurnaceBlockEntityMixin {

    // ticks needed per rotten flesh
    private static final int MODERN_BATTERY_RECHARGE_TIME = 200;

    // power added per rotten flesh, 20 rotten flesh for a full recharge
    private static final int MODERN_BATTERY_CHARGE_PER_ROTTEN_FLESH = 5;

    // aliased the original fields so my injection method can read
    // and write them directly
    @Shadow
    protected class_2371<class_1799> field_11984;
    @Shadow int field_11989;
    @Shadow int field_11988;

    /**
     * Runs at the head of every furnace tick, on both sides, before vanilla logic.
     */
    @Inject(method = "method_31651", at = @At("HEAD"), cancellable = true)
    private static void modernBattery$rechargeBattery(
            class_1937 world, class_2338 pos, class_2680 state,
            class_2609 blockEntity,
            CallbackInfo ci) {

        // The cast through Object is needed because at compile time the mixin class is unrelated
        // to the target, and Mixin merges them at runtime.
        AbstractFurnaceBlockEntityMixin accessor =
                (AbstractFurnaceBlockEntityMixin) (Object) blockEntity;

        // Slot 0 is the input and slot 1 is the fuel slot.
        class_1799 input = accessor.field_11984.get(0);
        class_1799 fuelSlot = accessor.field_11984.get(1);


        // rotten flesh + battery logic
        if (input.method_31574(class_1802.field_8511) &&
                fuelSlot.method_31574(ModernBattery.BATTERY_ITEM)) {

            // A full battery resets progress but does not cancel, so the vanilla tick still runs.
            if (!BatteryItem.isRechargeable(fuelSlot)) {
                // fully charged battery so reset the cook timer and leave the item alone
                accessor.field_11989 = 0;
                return;
            }

            // cancels the original furnace burning
            ci.cancel();
            // Set every tick, on both sides, while a recharge is under way.
            accessor.field_11988 = MODERN_BATTERY_RECHARGE_TIME;

            if (!world.field_9236) {

                // Progress advances only on the server. At 200 ticks per flesh and 5 charge each,
                // 0 to 100 takes 20 flesh and 4000 ticks.
                accessor.field_11989++;

                if (accessor.field_11989 >= MODERN_BATTERY_RECHARGE_TIME) {
                    // consume exactly 1 rotten flesh
                    input.method_7934(1);

                    // setCharge clamps, so 98 + 5 stores 100 and the surplus is lost.
                    BatteryItem.setCharge(fuelSlot,
                            BatteryItem.getCharge(fuelSlot) + MODERN_BATTERY_CHARGE_PER_ROTTEN_FLESH);

                    accessor.field_11989 = 0;
                }

                blockEntity.method_5431();
                // Runs every server tick during a recharge, not only when charge changes.
                world.method_8413(pos, state, state, 3);
            }

            return;
        }

        // battery without rotten flesh so reset cooktime
        if (!fuelSlot.method_31574(ModernBattery.BATTERY_ITEM)) {
            return;
        }
        accessor.field_11989 = 0;
    }
}
