// Stand-in for Minecraft 1.20.1's World: blocks, ticking block entities, spawned entities and sounds (stubs/, no part of the mods).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
	public static final class_5321<class_1937> OVERWORLD = class_5321.method_29179(class_7924.WORLD, new class_2960("overworld"));
	public static final class_5321<class_1937> NETHER = class_5321.method_29179(class_7924.WORLD, new class_2960("the_nether"));
	public static final class_5321<class_1937> END = class_5321.method_29179(class_7924.WORLD, new class_2960("the_end"));

	public final boolean field_9236;
	private final class_5321<class_1937> key;
	private final Map<class_2338, class_2680> states = new HashMap<>();
	private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
	public final List<class_1297> entities = new ArrayList<>();
	public final List<Sound> sounds = new ArrayList<>();

	public record Sound(class_3414 sound, class_3419 category, double x, double y, double z, float volume, float pitch) {
	}

	public class_1937(class_5321<class_1937> key, boolean isClient) {
		this.key = key;
		this.field_9236 = isClient;
	}

	public class_5321<class_1937> method_27983() {
		return this.key;
	}

	public class_2680 getBlockState(class_2338 pos) {
		return this.states.get(pos);
	}

	/** Sets the block and creates its block entity, if the block provides one. */
	public void setBlockState(class_2338 pos, class_2680 state) {
		this.states.put(pos, state);
		this.blockEntities.remove(pos);
		if (state.getBlock() instanceof class_2343 provider) {
			class_2586 blockEntity = provider.method_10123(pos, state);
			if (blockEntity != null) {
				blockEntity.setWorld(this);
				this.blockEntities.put(pos, blockEntity);
			}
		}
	}

	public class_2586 method_8321(class_2338 pos) {
		return this.blockEntities.get(pos);
	}

	/** One game tick: each block entity runs the ticker its block returns for its type. */
	@SuppressWarnings("unchecked")
	public void tick() {
		for (class_2586 blockEntity : new ArrayList<>(this.blockEntities.values())) {
			class_2680 state = blockEntity.method_11010();
			class_5558<class_2586> ticker = ((class_2343) state.getBlock()).method_31645(this, state, (class_2591<class_2586>) blockEntity.getType());
			if (ticker != null) {
				ticker.tick(this, blockEntity.field_11867, state, blockEntity);
			}
		}
	}

	// Tells renderers and clients of a block change; the stand-in has neither.
	public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
	}

	public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
		this.sounds.add(new Sound(sound, category, x, y, z, volume, pitch));
	}
}
