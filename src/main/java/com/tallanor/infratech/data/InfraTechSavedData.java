/*
 * Keeps per-player message inboxes, a notes string and named text files in one SavedData stored as
 * infratech_data, and converts all three to and from NBT. get returns the stored instance, loading
 * it or creating an empty one through factory. Each mutator calls setDirty so the next world save
 * writes the change through save. Getters hand out immutable copies, so the maps change only
 * through the mutators.
 */
package com.tallanor.infratech.data;

import com.tallanor.infratech.config.InfraTechConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class InfraTechSavedData extends SavedData {
    private static final String DATA_NAME = "infratech_data";
    private final Map<UUID, List<Message>> inbox = new HashMap<>();
    private final Map<UUID, String> notes = new HashMap<>();
    private final Map<UUID, Map<String, String>> files = new HashMap<>();
    public static Factory<InfraTechSavedData> factory() { return new Factory<>(InfraTechSavedData::new, InfraTechSavedData::load); }
    /**
     * computeIfAbsent returns the cached instance, reads it through load on first access, or else
     * builds an empty one with the no-arg constructor.
     */
    public static InfraTechSavedData get(ServerLevel level) { return level.getDataStorage().computeIfAbsent(factory(), DATA_NAME); }
    public static InfraTechSavedData load(CompoundTag tag, HolderLookup.Provider registries) {
        InfraTechSavedData data = new InfraTechSavedData();
        CompoundTag inboxTag = tag.getCompound("inbox");
        for (String key : inboxTag.getAllKeys()) {
            // Keys are player UUID strings as written by save; a key that is not a UUID makes
            // fromString throw and aborts the load.
            UUID id = UUID.fromString(key);
            // Asking for TAG_COMPOUND yields an empty list when the stored list holds another
            // element type, which keeps the cast below valid.
            ListTag list = inboxTag.getList(key, Tag.TAG_COMPOUND);
            List<Message> msgs = new ArrayList<>();
            for (Tag t : list) {
                CompoundTag m = (CompoundTag) t;
                msgs.add(new Message(UUID.fromString(m.getString("from")), UUID.fromString(m.getString("to")), m.getString("text"), m.getLong("time")));
            }
            data.inbox.put(id, msgs);
        }
        CompoundTag notesTag = tag.getCompound("notes");
        for (String key : notesTag.getAllKeys()) data.notes.put(UUID.fromString(key), notesTag.getString(key));
        CompoundTag filesTag = tag.getCompound("files");
        for (String key : filesTag.getAllKeys()) {
            UUID id = UUID.fromString(key);
            CompoundTag f = filesTag.getCompound(key);
            Map<String, String> map = new HashMap<>();
            for (String name : f.getAllKeys()) map.put(name, f.getString(name));
            data.files.put(id, map);
        }
        return data;
    }
    /**
     * Writes the same three compounds that load reads, each keyed by UUID string, so the two
     * methods must change together.
     */
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        CompoundTag inboxTag = new CompoundTag();
        for (Map.Entry<UUID, List<Message>> e : inbox.entrySet()) {
            ListTag list = new ListTag();
            for (Message m : e.getValue()) {
                CompoundTag t = new CompoundTag();
                t.putString("from", m.from().toString()); t.putString("to", m.to().toString()); t.putString("text", m.text()); t.putLong("time", m.time());
                list.add(t);
            }
            inboxTag.put(e.getKey().toString(), list);
        }
        tag.put("inbox", inboxTag);
        CompoundTag notesTag = new CompoundTag();
        for (Map.Entry<UUID, String> e : notes.entrySet()) notesTag.putString(e.getKey().toString(), e.getValue());
        tag.put("notes", notesTag);
        CompoundTag filesTag = new CompoundTag();
        for (Map.Entry<UUID, Map<String, String>> e : files.entrySet()) {
            CompoundTag f = new CompoundTag();
            // Each file name becomes a tag key with its content as the string value.
            e.getValue().forEach(f::putString);
            filesTag.put(e.getKey().toString(), f);
        }
        tag.put("files", filesTag);
        return tag;
    }
    public void sendMessage(UUID from, UUID to, String text, long time) {
        // A 600-character message keeps only its first 512 characters.
        if (text.length() > 512) text = text.substring(0, 512);
        // At most one message is removed per send, so if messageLimit drops to 200 while an inbox
        // holds 250, it stays at 250: one is dropped and one is added.
        List<Message> target = inbox.computeIfAbsent(to, k -> new ArrayList<>());
        // drop the oldest message once the inbox is full
        if (target.size() >= InfraTechConfig.messageLimit.get()) target.remove(0);
        target.add(new Message(from, to, text, time));
        setDirty();
    }
    /**
     * An unknown player gets an empty list, and the returned copy does not change with later
     * sends.
     */
    public List<Message> inbox(UUID id) { return List.copyOf(inbox.getOrDefault(id, List.of())); }
    /**
     * A null note is stored as an empty string, matching what notes returns for a player with
     * none.
     */
    public void setNotes(UUID id, String content) { notes.put(id, content == null ? "" : content); setDirty(); }
    public String notes(UUID id) { return notes.getOrDefault(id, ""); }
    public Map<String, String> files(UUID id) { return Map.copyOf(files.getOrDefault(id, Map.of())); }
    /**
     * Creates the player's file map on the first save; saving under an existing name overwrites
     * that file.
     */
    public void saveFile(UUID id, String name, String content) { files.computeIfAbsent(id, k -> new HashMap<>()).put(name, content); setDirty(); }
    /**
     * Marks the data dirty whenever the player has a file map, even if name was not in it.
     */
    public void deleteFile(UUID id, String name) { Map<String, String> map = files.get(id); if (map != null) { map.remove(name); setDirty(); } }
    public record Message(UUID from, UUID to, String text, long time) {}
}
