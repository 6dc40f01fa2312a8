// Stand-in for Fabric Loader's FabricLoader: the entrypoints that each fabric.mod.json on the
// class path names, made as the loader makes them. Mods are not discovered in jars here.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /**
     * A new instance of each class named under entrypoints.key, in the order the files list them.
     */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        try {
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject entries = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
                    if (entries != null && entries.has(key)) {
                        for (JsonElement name : entries.getAsJsonArray(key)) {
                            entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
                        }
                    }
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create the " + key + " entrypoints", e);
        }
        return entrypoints;
    }
}
