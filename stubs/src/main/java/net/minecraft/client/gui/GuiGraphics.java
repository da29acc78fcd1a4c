// Stand-in for Minecraft 1.21.1 GuiGraphics: keeps the text drawn, in order, for the stand-in game to print.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public final List<String> lines = new ArrayList<>();

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
    }

    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        lines.add(text);
        return x + text.length() * 6;
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        return drawString(font, text.getString(), x, y, color, dropShadow);
    }
}
