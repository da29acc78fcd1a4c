/*
 * Bundles a sender name, message text and a long time value into a custom payload with id
 * infratech:message_delivery, encoded as two length-prefixed strings followed by an eight-byte
 * long.
 */
package com.tallanor.infratech.network.payload;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record MessageDeliveryPayload(String fromName, String text, long time) implements CustomPacketPayload {
  public static final CustomPacketPayload.Type<MessageDeliveryPayload> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("infratech", "message_delivery"));
  public static final StreamCodec<FriendlyByteBuf, MessageDeliveryPayload> STREAM_CODEC = StreamCodec.of(
      (buf, payload) -> {
        buf.writeUtf(payload.fromName);
        buf.writeUtf(payload.text);
        buf.writeLong(payload.time);
      },
      buf -> new MessageDeliveryPayload(buf.readUtf(), buf.readUtf(), buf.readLong())
  );

  @Override
  public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
    return TYPE;
  }
}
