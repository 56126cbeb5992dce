/*
 * Entity for the stone generator that binds itself to STONE_GENERATOR_BLOCK_ENTITY_TYPE and
 * overrides the superclass hooks for its output stack and display name.
 */
package fenvilor.block;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;

import fenvilor.WaterGenerator;

public class StoneGeneratorBlockEntity extends WaterGeneratorBlockEntity {
    public StoneGeneratorBlockEntity(class_2338 pos, class_2680 state) {
        super(WaterGenerator.STONE_GENERATOR_BLOCK_ENTITY_TYPE, pos, state);
    }

    @Override
    protected class_1799 getGeneratedOutput() {
        // Builds a fresh stack on each call, so a caller can change it freely.
        return new class_1799(class_1802.field_20391);
    }

    @Override
    public class_2561 method_5476() {
        // The label is passed to the inherited getProgressDisplayName.
        return getProgressDisplayName("Stone Generator");
    }
}
