// Stand-in for Minecraft 1.21.1 DimensionDataStorage: saved data by name, its files kept as tags in memory.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final Map<String, CompoundTag> files;

    public DimensionDataStorage(Map<String, CompoundTag> files) {
        this.files = files;
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
        return (T) cache.computeIfAbsent(name, key -> files.containsKey(key)
                ? factory.deserializer().apply(files.get(key), null) : factory.constructor().get());
    }

    // Writes each changed data to its file; returns the names written
    public Map<String, CompoundTag> save() {
        Map<String, CompoundTag> written = new HashMap<>();
        cache.forEach((name, data) -> {
            if (data.isDirty()) {
                written.put(name, data.save(new CompoundTag(), null));
                data.setDirty(false);
            }
        });
        files.putAll(written);
        return written;
    }
}
