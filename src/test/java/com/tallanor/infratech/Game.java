/*
 * Runs the game in this JVM for a test. System.out goes to a UTF-8 buffer while Main starts and
 * reads the given lines, joined by newlines, and the buffer's text is returned.
 */
package com.tallanor.infratech;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.main.Main;

/** Starts the stand-in game, feeds it the lines and returns what it printed. */
final class Game {
    private Game() {}

    static String play(String... lines) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            Main game = new Main();
            game.start();
            game.play(new BufferedReader(new StringReader(String.join("\n", lines))));
        } finally {
            // Restored in finally, so a start or play that throws still leaves the console as it
            // was.
            System.setOut(console);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }
}
