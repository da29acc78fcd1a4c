// Stand-in for Minecraft 1.21.1 Language: the translations read from the mod's en_us.json.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> storage = new HashMap<>();

    public static Language getInstance() {
        return INSTANCE;
    }

    /**
     * The real Language has no such method; the game fills it from resources.
     */
    public void load(Reader json) {
        JsonParser.parseReader(json).getAsJsonObject().entrySet().forEach(e -> storage.put(e.getKey(), e.getValue().getAsString()));
    }

    public String getOrDefault(String key) {
        return storage.getOrDefault(key, key);
    }
}
