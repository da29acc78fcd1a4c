/*
 * Checks the start-up output, the creative tab listing, unknown verbs, and the permission and
 * player checks of the /infratech commands.
 */
package com.tallanor.infratech;

import static com.tallanor.infratech.Game.play;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LoadingAndCommandsTest {
    @Test
    void loadsEveryRegisteredPartAndTheCreativeTab() throws Exception {
        String out = play("tab", "dance", "/infratech files debug");
        // Main.start prints this line first: the entry count of each registry in its fixed order,
        // then the payload count and the config types.
        assertTrue(out.startsWith("[loaded] infratech: block=16 item=22 block_entity_type=13 menu=1 entity_type=1 sound_event=1"
                + " creative_mode_tab=1 payload=10 config=[COMMON]"), out);
        String tab = out.substring(out.indexOf("[tab] InfraTech (icon: Phone)"), out.indexOf("[error]"));
        // The slice runs from the tab header to the first error line: one header plus 22 item
        // lines makes 23.
        assertEquals(23, tab.lines().count(), tab);
        // an unknown verb is an error and the game goes on
        assertTrue(out.contains("[error] Unknown verb: dance"), out);
        assertTrue(out.contains("[chat] InfraTech files: 0"), out);
    }

    @Test
    void giveAndMsgReachThePlayers() throws Exception {
        String out = play("/infratech give wrench", "inv", "join bob", "/infratech msg bob hello there");
        assertTrue(out.contains("[inv] 0 (hand): Wrench"), out);
        assertTrue(out.contains("[chat to bob] [InfraTech] Dev: hello there"), out);
    }

    @Test
    void aPlayerWhoIsNotOpIsRefused() throws Exception {
        // Main runs commands at permission 4 only for Dev, so each of bob's two commands is
        // refused.
        String out = play("join bob", "as bob /infratech give phone", "as bob /infratech files debug");
        assertEquals(2, out.lines().filter(line -> line.startsWith("[error] Unknown or incomplete command")).count(), out);
        assertFalse(out.contains("InfraTech files"), out);
    }

    @Test
    void msgToAPlayerWhoIsNotOnlineFails() throws Exception {
        // carol never joined, so only Dev is online.
        String out = play("/infratech msg carol hi");
        assertTrue(out.contains("[error] No player was found"), out);
    }
}
