// Stand-in for Minecraft 1.21.1 EditBox: keeps at most 32 characters, as the game's default.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    /**
     * Fixed at 32 here; the game's box lets setMaxLength change it.
     */
    private final int maxLength = 32;
    private String value = "";

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String text) {
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.drawString(null, getMessage().getString() + ": [" + value + "]", x, y, 0xE0E0E0, true);
    }
}
