// Stand-in for NeoForge 21.1 PacketDistributor: each payload goes through its STREAM_CODEC into bytes and back, then to its handler.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;

import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    private PacketDistributor() {}

    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        Minecraft minecraft = Minecraft.getInstance();
        ServerPlayer sender = minecraft.getSingleplayerServer().getPlayerList().getPlayer(minecraft.player.getUUID());
        deliver(payload, false, sender);
        for (CustomPacketPayload next : payloads) deliver(next, false, sender);
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        sendToPlayer(player, payload);
        for (CustomPacketPayload next : payloads) sendToPlayer(player, next);
    }

    private static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        // Only a local player gets the payload; for any other its id is just printed, where
        // NeoForge sends it over that player's connection.
        if (player.isLocal()) deliver(payload, true, Minecraft.getInstance().player);
        else System.out.println("[payload to " + player.getGameProfile().getName() + "] " + payload.type().id());
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(T payload, boolean toClient, Player receiver) {
        PayloadRegistrar.Registration<T> registration = (PayloadRegistrar.Registration<T>) PayloadRegistrar.PAYLOADS.get(payload.type().id());
        if (registration == null || registration.toClient() != toClient) {
            throw new IllegalStateException("Payload " + payload.type().id() + " is not registered to go " + (toClient ? "to the client" : "to the server"));
        }
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
        registration.codec().encode(buffer, payload);
        registration.handler().handle(registration.codec().decode(buffer), new IPayloadContext() {
            @Override
            public Player player() {
                return receiver;
            }

            @Override
            public CompletableFuture<Void> enqueueWork(Runnable task) {
                // Runs the task at once on the calling thread; NeoForge queues it for the main
                // thread.
                task.run();
                return CompletableFuture.completedFuture(null);
            }
        });
    }
}
