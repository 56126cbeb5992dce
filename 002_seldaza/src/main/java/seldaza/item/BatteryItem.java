/*
 * Keeps a battery's charge as an int under "Charge" in the stack's NBT, clamped to 0..MAX_CHARGE
 * on every read and write, and drives the item bar, its color and the tooltip from that value. The
 * furnace recharge mixin and the teleporter's installBattery both use the static
 * getCharge/setCharge, so a stack with no stored charge counts as full everywhere.
 */
package seldaza.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;

public class BatteryItem extends class_1792 {

    public static final String CHARGE_KEY = "Charge";
    public static final int MAX_CHARGE = 100;

    public BatteryItem(class_1792.class_1793 settings) {
        super(settings);
    }

    public static int getCharge(class_1799 stack) {
        class_2487 nbt = stack.method_7969();
        if (nbt != null && nbt.method_10545(CHARGE_KEY)) {
            // clamped on read too, so a stored 150 reads as 100 and -5 as 0
            return Math.max(0, Math.min(MAX_CHARGE, nbt.method_10550(CHARGE_KEY)));
        }
        return MAX_CHARGE; // full charge when no charge is stored yet
    }

    public static void setCharge(class_1799 stack, int charge) {
        stack.method_7948().method_10569(CHARGE_KEY, Math.max(0, Math.min(MAX_CHARGE, charge)));
    }

    public static boolean isRechargeable(class_1799 stack) {
        return stack.method_7909() instanceof BatteryItem && getCharge(stack) < MAX_CHARGE;
    }

    @Override
    public boolean method_31567(class_1799 stack) {
        return getCharge(stack) < MAX_CHARGE;
    }

    @Override
    public int method_31569(class_1799 stack) {
        // 13 bar steps; at charge 50, 13*50/100 = 6.5, which rounds to 7
        return Math.round(13.0F * getCharge(stack) / MAX_CHARGE);
    }

    @Override
    public int method_31571(class_1799 stack) {
        int charge = getCharge(stack);
        // bounds are inclusive: 20 is red, 21 to 50 yellow, 51 and up green
        if (charge <= 20) return 0xE04444; // red at low
        if (charge <= 50) return 0xF0C84B; // yellow at mid
        return 0x48D86A; // green at high
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("Power: " + getCharge(stack) + "%").method_27692(class_124.field_1075));
        tooltip.add(class_2561.method_43470("Recharge in a furnace with Rotten Flesh in the input slot.").method_27692(class_124.field_1080));
    }
}
