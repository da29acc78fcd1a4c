/*
 * A custom network payload that carries one string under the id infratech:file_response; the codec
 * writes it as a UTF-8 string and reads it back in the same form, so both sides must use this
 * codec.
 */
package com.tallanor.infratech.network.payload;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record FileResponsePayload(String payload) implements CustomPacketPayload {
  public static final CustomPacketPayload.Type<FileResponsePayload> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("infratech", "file_response"));
  public static final StreamCodec<FriendlyByteBuf, FileResponsePayload> STREAM_CODEC = StreamCodec.of(
      (buf, payload) -> buf.writeUtf(payload.payload),
      buf -> new FileResponsePayload(buf.readUtf())
  );

  @Override
  public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
    return TYPE;
  }
}
