/*
 * Exercises the phone, laptop and laptop battery items by scripting the game through Game.play and
 * searching its printed output. Each script places and ticks blocks or joins players as needed,
 * then holds an item and uses it to open its screen. It fills boxes with type and presses buttons
 * with click, each matched by its label. Every assertion passes the whole output as its message,
 * so a failure shows what the game printed.
 */
package com.tallanor.infratech;

import static com.tallanor.infratech.Game.play;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DevicesTest {
    @Test
    void phoneSendsMessagesSavesNotesAndShowsThePowerUnderThePlayer() throws Exception {
        // The generator and furnace touch and are ticked once before the phone opens. The closing
        // reload prints the saved data as [save] lines, which is where the notes are looked for.
        String out = play("place 0 0 0 infratech:gas_generator", "place 1 0 0 infratech:electric_furnace", "tick", "tp 1 1 0", "join bob",
                "hold infratech:phone", "use", "click Msg", "type Target bob", "type Message hi bob", "click Send",
                "type Target Dev", "type Message note to self", "click Send",
                "type Notes buy cable", "click Save Notes", "click Power", "screen", "reload");
        assertTrue(out.contains("[payload to bob] infratech:message_delivery"), out);
        assertTrue(out.contains("Power: 256 / 40 IF/t"), out);
        assertTrue(out.contains("[Dev] note to self"), out);
        assertTrue(out.contains("notes:{380df991-f603-344c-a090-369bad2a924a:\"buy cable\"}"), out);
    }

    @Test
    void phoneMessageToAnUnknownNameGivesTargetMissing() throws Exception {
        // No join line runs, so Dev is the only player online and carol is unknown.
        String out = play("hold infratech:phone", "use", "type Target carol", "type Message hi", "click Send");
        assertTrue(out.contains("[chat] No player named carol is online"), out);
    }

    @Test
    void laptopSavesListsFilesAndRunsTerminalCommands() throws Exception {
        String out = play("hold infratech:laptop", "use", "type file a.txt", "type content alpha", "click Save File",
                "type file b.txt", "type content beta", "click Save File", "click Refresh Files",
                "type terminal help", "click Run", "screen", "type terminal power_status", "click Run", "screen");
        assertTrue(out.contains("Terminal: list_networks | power_status | telecom_status | help"), out);
        assertTrue(out.contains("Terminal: Executed: power_status"), out);
        assertTrue(out.contains("a.txt\talpha") && out.contains("b.txt\tbeta"), out);
    }

    @Test
    void laptopDeletesAFileFromTheListAndRejectsAnUnknownCommand() throws Exception {
        String out = play("hold infratech:laptop", "use", "type file a.txt", "type content alpha", "click Save File",
                "click Delete File", "type terminal format", "click Run", "screen");
        assertTrue(out.contains("Terminal: Unknown command"), out);
        assertFalse(out.contains("a.txt\talpha"), out);
    }

    @Test
    void batteryTooltipShowsChargeAndCapacity() throws Exception {
        String out = play("hold infratech:laptop_battery");
        // hold prints the name after [hand] and each tooltip line below it, indented by two
        // spaces, so the newline and the spaces are part of the match.
        assertTrue(out.contains("[hand] Laptop Battery\n  Charge: 0 / 25000 IF"), out);
    }
}
