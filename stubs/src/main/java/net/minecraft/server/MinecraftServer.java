// Stand-in for Minecraft 1.20.1's MinecraftServer: the integrated server of a single-player game (stubs/, no part of the mods).
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import net.minecraft.class_1860;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_5321;

public class MinecraftServer implements Executor {
	private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
	/** The loaded data-pack recipes, in load order. */
	public final List<class_1860<?>> recipes = new ArrayList<>();

	public MinecraftServer() {
		for (class_5321<class_1937> key : List.of(class_1937.OVERWORLD, class_1937.NETHER, class_1937.END)) {
			this.worlds.put(key, new class_3218(this, key));
		}
	}

	public Iterable<class_3218> method_3738() {
		return this.worlds.values();
	}

	public class_3218 getWorld(class_5321<class_1937> key) {
		return this.worlds.get(key);
	}

	/** Runs the task: the stand-in's one thread is the server thread. */
	@Override
	public void execute(Runnable task) {
		task.run();
	}
}
