// Part of the stand-in host (stubs/, no part of the mods): finds the mods as Fabric Loader does.
package stubs;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class Loader {
	/** The fabric.mod.json of every mod on the class path. */
	public static List<JsonObject> mods() {
		List<JsonObject> mods = new ArrayList<>();
		try {
			for (URL url : Collections.list(Loader.class.getClassLoader().getResources("fabric.mod.json"))) {
				try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					mods.add(JsonParser.parseReader(reader).getAsJsonObject());
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read the mods' fabric.mod.json", e);
		}
		return mods;
	}
}
