/*
 * Registers the mod's ten custom payloads and holds their handlers. Requests from the client (send
 * message, save notes, file actions, power meter and telecom queries) are queued with enqueueWork.
 * They read or change per-level saved data or managers, then answer the sender, or for messages
 * the recipient, with a matching payload. Payloads sent to the client are handed to ClientState.
 * sendToClient and sendToServer wrap PacketDistributor for callers elsewhere.
 */
package com.tallanor.infratech.network;

import com.tallanor.infratech.blockentity.InfraTechMachineBlockEntity;
import com.tallanor.infratech.client.ClientState;
import com.tallanor.infratech.config.InfraTechConfig;
import com.tallanor.infratech.data.InfraTechSavedData;
import com.tallanor.infratech.network.payload.DeviceOpenPayload;
import com.tallanor.infratech.network.payload.FileRequestPayload;
import com.tallanor.infratech.network.payload.FileResponsePayload;
import com.tallanor.infratech.network.payload.MessageDeliveryPayload;
import com.tallanor.infratech.network.payload.MessageSendPayload;
import com.tallanor.infratech.network.payload.NotesSavePayload;
import com.tallanor.infratech.network.payload.PowerMeterQueryPayload;
import com.tallanor.infratech.network.payload.PowerMeterStatusPayload;
import com.tallanor.infratech.network.payload.TelecomStatusPayload;
import com.tallanor.infratech.network.payload.TelecomStatusQueryPayload;
import com.tallanor.infratech.power.PowerNetworkStats;
import com.tallanor.infratech.telecom.TelecomManager;
import com.tallanor.infratech.telecom.TelecomStatus;

import java.util.Map;
import java.util.StringJoiner;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class InfraTechNetwork {
    private InfraTechNetwork() {
    }

    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // Both sides must register the same version string, "1", for these payloads to work on a
        // connection.
        PayloadRegistrar registrar = event.registrar("1");
        // playToClient payloads are handled on the client and playToServer payloads on the server;
        // each request is listed next to its reply.
        registrar.playToClient(DeviceOpenPayload.TYPE, DeviceOpenPayload.STREAM_CODEC, InfraTechNetwork::handleDeviceOpenClient);
        registrar.playToServer(MessageSendPayload.TYPE, MessageSendPayload.STREAM_CODEC, InfraTechNetwork::handleMessageSendServer);
        registrar.playToClient(MessageDeliveryPayload.TYPE, MessageDeliveryPayload.STREAM_CODEC, InfraTechNetwork::handleMessageDeliveryClient);
        registrar.playToServer(NotesSavePayload.TYPE, NotesSavePayload.STREAM_CODEC, InfraTechNetwork::handleNotesSaveServer);
        registrar.playToServer(FileRequestPayload.TYPE, FileRequestPayload.STREAM_CODEC, InfraTechNetwork::handleFileRequestServer);
        registrar.playToClient(FileResponsePayload.TYPE, FileResponsePayload.STREAM_CODEC, InfraTechNetwork::handleFileResponseClient);
        registrar.playToServer(PowerMeterQueryPayload.TYPE, PowerMeterQueryPayload.STREAM_CODEC, InfraTechNetwork::handlePowerQueryServer);
        registrar.playToClient(PowerMeterStatusPayload.TYPE, PowerMeterStatusPayload.STREAM_CODEC, InfraTechNetwork::handlePowerStatusClient);
        registrar.playToServer(TelecomStatusQueryPayload.TYPE, TelecomStatusQueryPayload.STREAM_CODEC, InfraTechNetwork::handleTelecomQueryServer);
        registrar.playToClient(TelecomStatusPayload.TYPE, TelecomStatusPayload.STREAM_CODEC, InfraTechNetwork::handleTelecomStatusClient);
    }

    public static void sendToClient(ServerPlayer player, CustomPacketPayload payload) {
        PacketDistributor.sendToPlayer(player, payload);
    }

    public static void sendToServer(CustomPacketPayload payload) {
        PacketDistributor.sendToServer(payload);
    }

    private static void handleDeviceOpenClient(DeviceOpenPayload payload, IPayloadContext context) {
        // enqueueWork runs the update on the main client thread.
        context.enqueueWork(() -> ClientState.openDevice(payload.deviceType()));
    }

    private static void handleMessageSendServer(MessageSendPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            // Requests without a server player in the context are ignored.
            if (!(context.player() instanceof ServerPlayer sender)) {
                return;
            }
            // The target is looked up by exact online player name; an offline or misspelled name
            // sends a translated error back to the sender and stores nothing.
            ServerPlayer target = sender.server.getPlayerList().getPlayerByName(payload.targetName());
            if (target == null) {
                sender.sendSystemMessage(Component.translatable("message.infratech.target_missing", payload.targetName()));
                return;
            }
            InfraTechSavedData data = InfraTechSavedData.get((ServerLevel) sender.level());
            // The message is stored in saved data with the sender and target UUIDs and the sender
            // level's game time, then pushed live to the target with the sender's profile name and
            // the same time.
            data.sendMessage(sender.getUUID(), target.getUUID(), payload.text(), sender.level().getGameTime());
            sendToClient(target, new MessageDeliveryPayload(sender.getGameProfile().getName(), payload.text(), sender.level().getGameTime()));
        });
    }

    private static void handleMessageDeliveryClient(MessageDeliveryPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> ClientState.receiveMessage(payload));
    }

    private static void handleNotesSaveServer(NotesSavePayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            if (context.player() instanceof ServerPlayer player) {
                // Saves the payload content as this player's notes in the level's saved data.
                InfraTechSavedData.get((ServerLevel) player.level()).setNotes(player.getUUID(), payload.content());
            }
        });
    }

    private static void handleFileRequestServer(FileRequestPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            if (!(context.player() instanceof ServerPlayer player)) {
                return;
            }
            InfraTechSavedData data = InfraTechSavedData.get((ServerLevel) player.level());
            String action = payload.action();
            // Any action other than "save" or "delete" changes nothing and only returns the
            // current file list.
            if ("save".equals(action)) {
                data.saveFile(player.getUUID(), payload.fileName(), payload.content());
            } else if ("delete".equals(action)) {
                data.deleteFile(player.getUUID(), payload.fileName());
            }
            // One "name\tcontent" line per file, with backslashes, tabs and newlines in both escaped
            Map<String, String> files = data.files(player.getUUID());
            StringJoiner joiner = new StringJoiner("\n");
            // Example: a name with a real tab between a and b is sent as a, backslash, t, b, so
            // the only literal tab left in each line is the separator.
            files.forEach((k, v) -> joiner.add(escape(k) + "\t" + escape(v)));
            // The escaped list is sent back after every request; a player with no files gets an
            // empty string.
            sendToClient(player, new FileResponsePayload(joiner.toString()));
        });
    }

    private static String escape(String text) {
        // Backslashes are doubled first; doing it later would also double the backslashes just
        // added, turning an escaped tab into three characters instead of two.
        return text.replace("\\", "\\\\").replace("\t", "\\t").replace("\n", "\\n");
    }

    private static void handleFileResponseClient(FileResponsePayload payload, IPayloadContext context) {
        context.enqueueWork(() -> ClientState.setFilesPayload(payload.payload()));
    }

    private static void handlePowerQueryServer(PowerMeterQueryPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            if (!(context.player() instanceof ServerPlayer player)) {
                return;
            }
            BlockPos pos = new BlockPos(payload.x(), payload.y(), payload.z());
            // The squared-distance check limits queries to 8 blocks from the block centre; a
            // machine 9 blocks away (81) is not looked up.
            BlockEntity blockEntity = player.distanceToSqr(pos.getCenter()) <= 64.0 ? player.level().getBlockEntity(pos) : null;
            if (blockEntity instanceof InfraTechMachineBlockEntity be) {
                PowerNetworkStats stats = be.networkStats();
                sendToClient(player, new PowerMeterStatusPayload(stats.totalDemand(), stats.totalSupply(), stats.maxTransfer(), stats.overloaded()));
            } else {
                // Out-of-range positions, empty positions and positions without a machine all get
                // a zero, not-overloaded reply, so the client still receives an answer.
                sendToClient(player, new PowerMeterStatusPayload(0, 0, 0, false));
            }
        });
    }

    private static void handlePowerStatusClient(PowerMeterStatusPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> ClientState.setPowerStatus(payload));
    }

    private static void handleTelecomQueryServer(TelecomStatusQueryPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            if (!(context.player() instanceof ServerPlayer player)) {
                return;
            }
            TelecomManager manager = TelecomManager.get((ServerLevel) player.level());
            // The router and tower radii are read from the config on each query and passed to the
            // status calculation.
            TelecomStatus status = manager.statusFor(player, InfraTechConfig.routerRadius.get(), InfraTechConfig.towerRadius.get());
            // The state enum is sent by its constant name, and the bar count and backhaul flag are
            // sent unchanged.
            sendToClient(player, new TelecomStatusPayload(status.state().name(), status.bars(), status.backhaulOnline()));
        });
    }

    private static void handleTelecomStatusClient(TelecomStatusPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> ClientState.setTelecomStatus(payload));
    }
}
