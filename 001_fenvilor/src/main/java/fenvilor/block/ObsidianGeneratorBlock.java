/*
 * Variant of WaterGeneratorBlock that creates an ObsidianGeneratorBlockEntity at its position and
 * returns a ticker only for OBSIDIAN_GENERATOR_BLOCK_ENTITY_TYPE, forwarding to the shared
 * WaterGeneratorBlockEntity.tick.
 */
package fenvilor.block;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

import fenvilor.WaterGenerator;

public class ObsidianGeneratorBlock extends WaterGeneratorBlock {

	public ObsidianGeneratorBlock(class_4970.class_2251 settings) {
		super(settings);
	}

	@Nullable
	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return new ObsidianGeneratorBlockEntity(pos, state);
	}

	@Nullable
	@Override
	public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
		// Other types get a null ticker. The comparison is by reference against a field that
		// WaterGenerator.onInitialize assigns.
		if (type != WaterGenerator.OBSIDIAN_GENERATOR_BLOCK_ENTITY_TYPE) {
			return null;
		}

		// The cast is valid because only the obsidian type passes the check, and its entities
		// extend WaterGeneratorBlockEntity.
		return (w, p, s, be) -> WaterGeneratorBlockEntity.tick(w, p, s, (WaterGeneratorBlockEntity) be);
	}
}
