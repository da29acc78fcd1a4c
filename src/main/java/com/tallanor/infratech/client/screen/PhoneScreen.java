/*
 * Provides the phone screen, with app tabs, message and notes fields, and status readouts. The tab
 * buttons only change the app label, and every field and action button stays visible whichever tab
 * is chosen. The Power tab also asks the server for a meter reading at the block below the player.
 * Send, Save Notes and Refresh send MessageSendPayload, NotesSavePayload and
 * TelecomStatusQueryPayload. render draws the signal and power status and the last four messages
 * from ClientState, which the replies update.
 */
package com.tallanor.infratech.client.screen;

import com.tallanor.infratech.client.ClientState;
import com.tallanor.infratech.network.InfraTechNetwork;
import com.tallanor.infratech.network.payload.MessageSendPayload;
import com.tallanor.infratech.network.payload.NotesSavePayload;
import com.tallanor.infratech.network.payload.PowerMeterQueryPayload;
import com.tallanor.infratech.network.payload.PowerMeterStatusPayload;
import com.tallanor.infratech.network.payload.TelecomStatusPayload;
import com.tallanor.infratech.network.payload.TelecomStatusQueryPayload;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

public class PhoneScreen extends Screen {
    private EditBox targetBox;
    private EditBox messageBox;
    private EditBox notesBox;
    /**
     * Starts on "signal"; this value appears only in the "App:" label.
     */
    private String app = "signal";

    public PhoneScreen() {
        super(Component.translatable("screen.infratech.phone"));
    }

    @Override
    protected void init() {
        int x = width / 2 - 90;
        int y = height / 2 - 90;

        addRenderableWidget(Button.builder(Component.literal("Signal"), b -> app = "signal").bounds(x, y, 42, 20).build());
        addRenderableWidget(Button.builder(Component.literal("Msg"), b -> app = "messages").bounds(x + 45, y, 42, 20).build());
        addRenderableWidget(Button.builder(Component.literal("Notes"), b -> app = "notes").bounds(x + 90, y, 42, 20).build());
        addRenderableWidget(Button.builder(Component.literal("Power"), b -> {
            app = "power";
            if (Minecraft.getInstance().player != null) {
                // Queries the block under the player's feet: a player standing at y 64 asks about
                // y 63.
                BlockPos pos = Minecraft.getInstance().player.blockPosition().below();
                InfraTechNetwork.sendToServer(new PowerMeterQueryPayload(pos.getX(), pos.getY(), pos.getZ()));
            }
        }).bounds(x + 135, y, 42, 20).build());

        // Positions are relative to the centred origin that render recomputes, so both must change
        // together.
        targetBox = new EditBox(font, x, y + 28, 80, 18, Component.literal("Target"));
        messageBox = new EditBox(font, x + 84, y + 28, 94, 18, Component.literal("Message"));
        notesBox = new EditBox(font, x, y + 72, 178, 18, Component.literal("Notes"));
        addRenderableWidget(targetBox);
        addRenderableWidget(messageBox);
        addRenderableWidget(notesBox);

        // Sends the raw target and message text as typed, with no checks on the client side.
        addRenderableWidget(Button.builder(Component.literal("Send"), b -> InfraTechNetwork.sendToServer(new MessageSendPayload(targetBox.getValue(), messageBox.getValue()))).bounds(x, y + 50, 56, 20).build());
        addRenderableWidget(Button.builder(Component.literal("Save Notes"), b -> InfraTechNetwork.sendToServer(new NotesSavePayload(notesBox.getValue()))).bounds(x + 60, y + 50, 76, 20).build());
        addRenderableWidget(Button.builder(Component.literal("Refresh"), b -> InfraTechNetwork.sendToServer(new TelecomStatusQueryPayload())).bounds(x + 140, y + 50, 56, 20).build());
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderBackground(guiGraphics, mouseX, mouseY, partialTick);
        int x = width / 2 - 90;
        int y = height / 2 - 90;
        guiGraphics.fill(x - 4, y - 4, x + 184, y + 184, 0xFF141A22);
        guiGraphics.drawString(font, title, x, y - 12, 0x9BD0FF, false);
        guiGraphics.drawString(font, Component.literal("App: " + app), x, y + 96, 0xEDEDED, false);

        TelecomStatusPayload t = ClientState.telecomStatus();
        // Shows the telecom state and a bar count out of five taken from the latest status
        // payload.
        guiGraphics.drawString(font, Component.literal("Signal: " + t.state() + " " + t.bars() + "/5"), x, y + 110, 0x8BEF9B, false);
        PowerMeterStatusPayload p = ClientState.powerStatus();
        // Shows the supply against the demand from the last meter reply, which reads 0 / 0 until
        // one arrives.
        guiGraphics.drawString(font, Component.literal("Power: " + p.supply() + " / " + p.demand() + " IF/t"), x, y + 122, 0xFFC97A, false);

        // Draws only the newest four messages: with 10 stored, start is 6, and indices 6 to 9 fill
        // rows 0 to 3.
        int start = Math.max(0, ClientState.messages().size() - 4);
        for (int i = start; i < ClientState.messages().size(); i++) {
            guiGraphics.drawString(font, ClientState.messages().get(i), x, y + 136 + (i - start) * 10, 0xD8E6FF, false);
        }
        // The widgets are drawn last, over the panel and text.
        super.render(guiGraphics, mouseX, mouseY, partialTick);
    }
}
