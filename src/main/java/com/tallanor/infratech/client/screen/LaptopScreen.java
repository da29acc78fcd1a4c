/*
 * Provides the laptop screen, with a file manager, a terminal box and status lines. The file
 * buttons send FileRequestPayload with the actions "save", "delete" or "list" to the server. The
 * terminal runs locally: help only changes the output text, and the three status commands send a
 * telecom status query. Rendering reads ClientState for the network state and the file listing, so
 * results appear once the server's replies have updated that state. init and render compute the
 * same centred origin, so the widgets line up with the drawn panel and labels.
 */
package com.tallanor.infratech.client.screen;

import com.tallanor.infratech.client.ClientState;
import com.tallanor.infratech.network.InfraTechNetwork;
import com.tallanor.infratech.network.payload.FileRequestPayload;
import com.tallanor.infratech.network.payload.TelecomStatusQueryPayload;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class LaptopScreen extends Screen {
    private EditBox fileName;
    private EditBox fileBody;
    private EditBox terminal;
    /**
     * This is the text shown on the terminal line before any command is run.
     */
    private String output = "help, list_networks, power_status, telecom_status";

    public LaptopScreen() {
        super(Component.translatable("screen.infratech.laptop"));
    }

    @Override
    protected void init() {
        // Centres a 240-wide layout; render repeats these offsets, so a change here must be
        // mirrored there.
        int x = width / 2 - 120;
        int y = height / 2 - 90;
        fileName = new EditBox(font, x, y + 20, 80, 18, Component.literal("file"));
        fileBody = new EditBox(font, x + 84, y + 20, 156, 18, Component.literal("content"));
        terminal = new EditBox(font, x, y + 78, 240, 18, Component.literal("terminal"));
        addRenderableWidget(fileName);
        addRenderableWidget(fileBody);
        addRenderableWidget(terminal);

        // Save sends both the name and the body, delete sends only the name with an empty body,
        // and refresh sends empty fields for the "list" action.
        addRenderableWidget(Button.builder(Component.literal("Save File"), b -> InfraTechNetwork.sendToServer(new FileRequestPayload("save", fileName.getValue(), fileBody.getValue()))).bounds(x, y + 42, 76, 20).build());
        addRenderableWidget(Button.builder(Component.literal("Delete File"), b -> InfraTechNetwork.sendToServer(new FileRequestPayload("delete", fileName.getValue(), ""))).bounds(x + 80, y + 42, 76, 20).build());
        addRenderableWidget(Button.builder(Component.literal("Refresh Files"), b -> InfraTechNetwork.sendToServer(new FileRequestPayload("list", "", ""))).bounds(x + 160, y + 42, 80, 20).build());
        addRenderableWidget(Button.builder(Component.literal("Run"), b -> runTerminal()).bounds(x + 190, y + 78, 50, 20).build());
    }

    private void runTerminal() {
        // Commands are trimmed and then matched exactly and case-sensitively, so " help " works
        // but "Help" is unknown.
        String cmd = terminal.getValue().trim();
        if (cmd.equals("help")) output = "list_networks | power_status | telecom_status | help";
        else if (cmd.equals("list_networks") || cmd.equals("power_status") || cmd.equals("telecom_status")) {
            // All three status commands send the same query; the output only echoes the command,
            // and the reply shows on the Network Map line through ClientState.
            InfraTechNetwork.sendToServer(new TelecomStatusQueryPayload());
            output = "Executed: " + cmd;
        } else {
            output = "Unknown command";
        }
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderBackground(guiGraphics, mouseX, mouseY, partialTick);
        int x = width / 2 - 120;
        int y = height / 2 - 90;
        // The opaque panel is filled before the text so the labels draw on top of it.
        guiGraphics.fill(x - 4, y - 4, x + 244, y + 184, 0xFF0E1320);
        guiGraphics.drawString(font, title, x, y - 12, 0xC8DBFF, false);
        guiGraphics.drawString(font, Component.literal("File Manager"), x, y + 8, 0x9BD0FF, false);
        guiGraphics.drawString(font, Component.literal("Crafting Planner: Cables + Generator + Battery"), x, y + 64, 0x9BD0FF, false);
        guiGraphics.drawString(font, Component.literal("Network Map: " + ClientState.telecomStatus().state() + " routers/towers active"), x, y + 106, 0xA3FFB3, false);
        guiGraphics.drawString(font, Component.literal("Terminal: " + output), x, y + 118, 0xFFDAA1, false);

        String files = ClientState.filesPayload();
        if (!files.isEmpty()) {
            guiGraphics.drawString(font, Component.literal("Files:"), x, y + 132, 0xEDEDED, false);
            // Splits the listing on newlines and draws at most the first four, so "a\nb\nc\nd\ne"
            // shows a to d only.
            String[] lines = files.split("\\n");
            for (int i = 0; i < Math.min(4, lines.length); i++) {
                guiGraphics.drawString(font, lines[i], x, y + 144 + i * 10, 0xD0D8E5, false);
            }
        }
        // The widgets are drawn last, over the panel and labels.
        super.render(guiGraphics, mouseX, mouseY, partialTick);
    }
}
