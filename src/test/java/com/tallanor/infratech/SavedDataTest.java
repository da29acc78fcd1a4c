/*
 * Checks what reload saves and restores: the inbox, notes and files kept as saved data, block
 * entity tags, and the inbox limits. It also checks that the power and telecom managers drop each
 * unloaded level. Reload prints every saved data and block entity tag as [save] lines before
 * rebuilding the world from them.
 */
package com.tallanor.infratech;

import static com.tallanor.infratech.Game.play;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tallanor.infratech.power.PowerNetworkManager;
import com.tallanor.infratech.power.PowerNodeTracker;
import com.tallanor.infratech.telecom.TelecomManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class SavedDataTest {
    @Test
    void inboxNotesFilesAndBlockEntitiesSurviveReload() throws Exception {
        String out = play("join bob", "/infratech msg bob before", "hold infratech:phone", "use", "type Notes remember", "click Save Notes",
                "hold infratech:laptop", "use", "type file f", "type content c", "click Save File",
                "place 0 0 0 infratech:gas_generator", "tick 3", "reload", "/infratech files debug", "/infratech msg bob after", "reload");
        assertTrue(out.contains("[chat] InfraTech files: 1"), out);
        // The second reload's save still holds the message sent before the first reload, so the
        // inbox came back from the saved tag.
        String lastSave = out.substring(out.lastIndexOf("[save] infratech_data"));
        assertTrue(lastSave.contains("text:\"before\"") && lastSave.contains("text:\"after\"") && lastSave.contains("\"remember\""), lastSave);
        List<String> generatorTags = out.lines().filter(line -> line.startsWith("[save] block entity 0 0 0")).toList();
        // There is one generator tag per reload. With no tick between the reloads, equal tags show
        // the loaded data was saved back unchanged.
        assertEquals(2, generatorTags.size(), out);
        assertEquals(generatorTags.get(0), generatorTags.get(1));
        assertTrue(generatorTags.get(0).contains("stored:"), out);
    }

    @Test
    void inboxDropsTheOldestPastTheLimitAndCutsTextAt512() throws Exception {
        List<String> lines = new ArrayList<>(List.of("join bob"));
        // 201 messages in all: m0 to m199 plus one of 600 characters. Dropping only m0 fits a
        // limit of 200.
        for (int i = 0; i < 200; i++) lines.add("/infratech msg bob m" + i);
        lines.add("/infratech msg bob " + "x".repeat(600));
        lines.add("reload");
        String out = play(lines.toArray(String[]::new));
        String saved = out.substring(out.indexOf("[save] infratech_data"));
        assertFalse(saved.contains("\"m0\""), "the oldest message stays");
        assertTrue(saved.contains("\"m1\""), saved);
        assertTrue(saved.contains("\"" + "x".repeat(512) + "\""), saved);
    }

    @Test
    void reloadAndQuitUnloadEachLevelFromThePowerAndTelecomManagers() throws Exception {
        // Both the reload and the end of play post an Unload, one for each level, so the maps must
        // be empty after both.
        play("place 0 0 0 infratech:gas_generator", "place 1 0 0 infratech:wifi_router", "tick", "reload", "tick");
        assertTrue(levels(PowerNetworkManager.class, "INSTANCES").isEmpty());
        assertTrue(levels(PowerNodeTracker.class, "NODES").isEmpty());
        assertTrue(levels(TelecomManager.class, "INSTANCES").isEmpty());
    }

    private static Map<?, ?> levels(Class<?> owner, String name) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        // setAccessible lets the static field be read whatever its access, and get(null) reads it
        // without an instance.
        field.setAccessible(true);
        return (Map<?, ?>) field.get(null);
    }
}
