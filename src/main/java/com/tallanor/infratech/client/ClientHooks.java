/*
 * Registers client-only hooks on the mod event bus, mapping the machine menu type to its screen so
 * machine menus opened on the client are drawn by MachineScreen.
 */
package com.tallanor.infratech.client;

import com.tallanor.infratech.InfraTechMenus;
import com.tallanor.infratech.client.screen.MachineScreen;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(modid = "infratech", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientHooks {
    private ClientHooks() {}

    public static void registerClient(FMLClientSetupEvent event) {
    }

    @SubscribeEvent
    public static void registerMenus(RegisterMenuScreensEvent event) {
        // Binds the registered machine menu type to the MachineScreen constructor, so a
        // MachineMenu opened on the client is shown with that screen.
        event.register(InfraTechMenus.MACHINE_MENU.get(), MachineScreen::new);
    }
}
