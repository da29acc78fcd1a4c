/*
 * Serves as the mod's entry point. The constructor attaches each deferred register to the mod
 * event bus, adds the payload and client registration listeners, registers the common config spec,
 * and puts ServerEvents on the game event bus. ServerEvents then adds the mod's commands whenever
 * the command dispatcher is built. When a server level unloads, it tells the power network, power
 * node and telecom managers to drop their data for that level.
 */
package com.tallanor.infratech;

import com.tallanor.infratech.client.ClientHooks;
import com.tallanor.infratech.command.InfraTechCommands;
import com.tallanor.infratech.config.InfraTechConfig;
import com.tallanor.infratech.network.InfraTechNetwork;
import com.tallanor.infratech.power.PowerNetworkManager;
import com.tallanor.infratech.power.PowerNodeTracker;
import com.tallanor.infratech.telecom.TelecomManager;
import com.mojang.logging.LogUtils;

import net.minecraft.server.level.ServerLevel;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.level.LevelEvent;

import org.slf4j.Logger;

@Mod("infratech")
public class InfraTech {
    public static final String MODID = "infratech";
    public static final Logger LOGGER = LogUtils.getLogger();

    public InfraTech(IEventBus modEventBus, ModContainer modContainer) {
        // Registers must be attached during construction so their entries exist before the
        // registry events fire. Block entity types and items reach blocks only through suppliers,
        // so they resolve after the block registry has been filled.
        InfraTechBlocks.BLOCKS.register(modEventBus);
        InfraTechItems.ITEMS.register(modEventBus);
        InfraTechBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        InfraTechMenus.MENUS.register(modEventBus);
        InfraTechEntityTypes.ENTITY_TYPES.register(modEventBus);
        InfraTechSounds.SOUNDS.register(modEventBus);
        InfraTechCreativeTab.TABS.register(modEventBus);

        modEventBus.addListener(InfraTechNetwork::registerPayloads);
        modEventBus.addListener(ClientHooks::registerClient);

        modContainer.registerConfig(ModConfig.Type.COMMON, InfraTechConfig.SPEC);
        NeoForge.EVENT_BUS.register(ServerEvents.class);
    }

    @EventBusSubscriber(modid = MODID)
    public static class ServerEvents {
        @SubscribeEvent
        public static void registerCommands(RegisterCommandsEvent event) {
            // The build context is passed along so command arguments that read registry data, such
            // as items or blocks, can be parsed.
            InfraTechCommands.register(event.getDispatcher(), event.getBuildContext());
        }

        @SubscribeEvent
        public static void unloadLevel(LevelEvent.Unload event) {
            // Client levels fire Unload too, and the pattern match keeps the per-level managers
            // limited to server levels.
            if (event.getLevel() instanceof ServerLevel level) {
                PowerNetworkManager.unload(level);
                PowerNodeTracker.unload(level);
                TelecomManager.unload(level);
            }
        }
    }
}
