// Stand-in for Minecraft 1.21.1 CompoundTag: named values (numbers, booleans, strings, nested tags).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;

public class CompoundTag implements Tag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public void putInt(String key, int value) { tags.put(key, value); }
    public void putLong(String key, long value) { tags.put(key, value); }
    public void putBoolean(String key, boolean value) { tags.put(key, value); }
    public void putString(String key, String value) { tags.put(key, value); }
    public Tag put(String key, Tag value) { return tags.put(key, value) instanceof Tag old ? old : null; }

    public int getInt(String key) { return tags.get(key) instanceof Number n ? n.intValue() : 0; }
    public long getLong(String key) { return tags.get(key) instanceof Number n ? n.longValue() : 0L; }
    /**
     * Only a stored boolean counts here; the game stores booleans as bytes, so its getBoolean
     * reads any nonzero number as true and getInt reads true as 1.
     */
    public boolean getBoolean(String key) { return tags.get(key) instanceof Boolean b && b; }
    public String getString(String key) { return tags.get(key) instanceof String s ? s : ""; }
    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    public ListTag getList(String key, int type) { return tags.get(key) instanceof ListTag l ? l : new ListTag(); }
    public Set<String> getAllKeys() { return tags.keySet(); }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, value) -> copy.tags.put(key, value instanceof Tag tag ? tag.copy() : value));
        return copy;
    }

    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(",", "{", "}");
        tags.forEach((key, value) -> joiner.add(key + ":" + (value instanceof String s ? '"' + s + '"'
                : value instanceof Long l ? l + "L" : value instanceof Boolean b ? (b ? "1b" : "0b") : value)));
        return joiner.toString();
    }
}
