/*
 * Carries a target name and message text as a custom payload with id infratech:message_send, both
 * written as length-prefixed UTF-8 strings and read back in the same order.
 */
package com.tallanor.infratech.network.payload;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record MessageSendPayload(String targetName, String text) implements CustomPacketPayload {
  public static final CustomPacketPayload.Type<MessageSendPayload> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("infratech", "message_send"));
  public static final StreamCodec<FriendlyByteBuf, MessageSendPayload> STREAM_CODEC = StreamCodec.of(
      (buf, payload) -> {
        buf.writeUtf(payload.targetName);
        buf.writeUtf(payload.text);
      },
      buf -> new MessageSendPayload(buf.readUtf(), buf.readUtf())
  );

  @Override
  public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
    return TYPE;
  }
}
