// The stand-in host (stubs/, no part of the mods): loads the mods as Fabric Loader does, inside one single-player game.
package stubs;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.invoke.MethodHandles;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1802;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.class_746;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class Game {
	private static final Logger LOGGER = LoggerFactory.getLogger("host");

	public static MinecraftServer server;
	public static class_310 client;
	/** The one player: on the server in the overworld, with its own client player. */
	public static class_3222 player;

	public static void main(String[] args) {
		boot();
		LOGGER.info("Game started: {} mods, {} recipes", Loader.mods().size(), server.recipes.size());
	}

	/** Boots once per JVM: vanilla content, every mod's main then client entrypoints, their languages and recipes, the server and the client. */
	public static synchronized void boot() {
		if (server != null) {
			return;
		}
		try {
			for (Class<?> vanilla : List.of(class_1802.class, class_2246.class, class_7706.class)) {
				MethodHandles.lookup().ensureInitialized(vanilla);
			}
			List<JsonObject> mods = Loader.mods();
			client = new class_310();
			for (String kind : List.of("main", "client")) {
				for (JsonObject mod : mods) {
					JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
					for (JsonElement name : entrypoints != null && entrypoints.has(kind) ? entrypoints.getAsJsonArray(kind) : List.<JsonElement>of()) {
						// Each entrypoint must be a class name with a no-argument constructor,
						// while Fabric Loader also accepts field or method references, object
						// entries and language adapters.
						Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
						if (entrypoint instanceof ModInitializer main) {
							main.onInitialize();
						} else {
							((ClientModInitializer) entrypoint).onInitializeClient();
						}
					}
				}
			}
			server = new MinecraftServer();
			for (JsonObject mod : mods) {
				String id = mod.get("id").getAsString();
				loadLanguage(id);
				loadRecipes(id);
			}
			player = new class_3222(server, server.getWorld(class_1937.OVERWORLD));
			client.field_1724 = new class_746(new class_1937(class_1937.OVERWORLD, true));
			client.serverPlayer = player;
		} catch (Exception e) {
			throw new IllegalStateException("The game failed to boot", e);
		}
	}

	private static void loadLanguage(String modId) throws Exception {
		// Only en_us is read, from the mods alone.
		InputStream in = Game.class.getClassLoader().getResourceAsStream("assets/" + modId + "/lang/en_us.json");
		if (in != null) {
			try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
				JsonParser.parseReader(reader).getAsJsonObject().entrySet()
						.forEach(entry -> class_5250.TRANSLATIONS.put(entry.getKey(), entry.getValue().getAsString()));
			}
		}
	}

	/** Builds each data/<mod id>/recipes/*.json through the serializer its "type" names. */
	private static void loadRecipes(String modId) throws Exception {
		URL folder = Game.class.getClassLoader().getResource("data/" + modId + "/recipes");
		if (folder == null) {
			return;
		}
		URI uri = folder.toURI();
		if (uri.getScheme().equals("jar")) {
			try {
				FileSystems.newFileSystem(uri, Map.of());
			} catch (FileSystemAlreadyExistsException alreadyOpen) {
				// Opened for another mod in the same jar.
			}
		}
		// Only the folder's own files are read, in name order, from the mod's own namespace, while
		// Minecraft's data packs also take recipes in subfolders.
		try (Stream<Path> files = Files.list(Path.of(uri)).sorted()) {
			for (Path file : (Iterable<Path>) files::iterator) {
				JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
				class_1865<?> serializer = class_7923.field_41189.get(new class_2960(json.get("type").getAsString()));
				String name = file.getFileName().toString().replaceFirst("\\.json$", "");
				server.recipes.add(serializer.read(new class_2960(modId, name), json));
			}
		}
	}
}
