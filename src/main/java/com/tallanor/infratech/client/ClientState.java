/*
 * Holds static client-side state that network payload handlers write and that the phone and laptop
 * screens read while rendering. It stores the received chat messages, the last file listing and
 * the latest power-meter and telecom status payloads. The defaults (an empty listing, all-zero
 * power, an "OFFLINE" telecom state) are what the screens show before any payload arrives.
 * openDevice opens the matching device screen when the local player exists.
 */
package com.tallanor.infratech.client;

import com.tallanor.infratech.client.screen.LaptopScreen;
import com.tallanor.infratech.client.screen.PhoneScreen;
import com.tallanor.infratech.network.payload.MessageDeliveryPayload;
import com.tallanor.infratech.network.payload.PowerMeterStatusPayload;
import com.tallanor.infratech.network.payload.TelecomStatusPayload;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public final class ClientState {
    /**
     * Messages are appended in arrival order and kept for as long as the class stays loaded.
     */
    private static final List<String> MESSAGES = new ArrayList<>();
    private static String filesPayload = "";
    private static PowerMeterStatusPayload powerStatus = new PowerMeterStatusPayload(0, 0, 0, false);
    private static TelecomStatusPayload telecomStatus = new TelecomStatusPayload("OFFLINE", 0, false);

    private ClientState() {}

    public static void openDevice(String type) {
        var mc = Minecraft.getInstance();
        // Nothing opens without a local player. The type must match "PHONE" or "LAPTOP" exactly,
        // and any other string is ignored.
        if (mc.player == null) return;
        if ("PHONE".equals(type)) mc.setScreen(new PhoneScreen());
        else if ("LAPTOP".equals(type)) mc.setScreen(new LaptopScreen());
    }

    public static void receiveMessage(MessageDeliveryPayload payload) {
        // Stored as "[sender] text", which is the form the phone screen draws.
        MESSAGES.add("[" + payload.fromName() + "] " + payload.text());
    }

    /**
     * Returns an unmodifiable copy, so callers cannot change the stored list and each call sees a
     * snapshot.
     */
    public static List<String> messages() { return List.copyOf(MESSAGES); }

    public static void setFilesPayload(String payload) { filesPayload = payload; }
    public static String filesPayload() { return filesPayload; }

    public static void setPowerStatus(PowerMeterStatusPayload payload) { powerStatus = payload; }
    public static PowerMeterStatusPayload powerStatus() { return powerStatus; }

    public static void setTelecomStatus(TelecomStatusPayload payload) { telecomStatus = payload; }
    public static TelecomStatusPayload telecomStatus() { return telecomStatus; }
}
