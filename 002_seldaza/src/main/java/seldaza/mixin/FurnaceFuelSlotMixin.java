/*
 * Makes the hooked check on class_1717 return true for battery stacks, so a battery can go where
 * the recharge mixin looks for it in slot 1.
 */
package seldaza.mixin;

import seldaza.ModernBattery;

import net.minecraft.class_1717;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1717.class)
public class FurnaceFuelSlotMixin {

    @Inject(method = "method_7680", at = @At("HEAD"), cancellable = true)
    private void modernBattery$allowBatteryInFuelSlot(
            class_1799 stack,
            CallbackInfoReturnable<Boolean> cir) {

        if (stack.method_31574(ModernBattery.BATTERY_ITEM)) {
            // any other stack falls through to the original check unchanged
            cir.setReturnValue(true);
        }
    }
}
