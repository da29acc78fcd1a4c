/*
 * Packs an action, a file name and file content into one custom payload with id
 * infratech:file_request; the three strings travel as consecutive length-prefixed UTF-8 values,
 * and the decoder rebuilds the record from them in the same order.
 */
package com.tallanor.infratech.network.payload;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record FileRequestPayload(String action, String fileName, String content) implements CustomPacketPayload {
  public static final CustomPacketPayload.Type<FileRequestPayload> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("infratech", "file_request"));
  public static final StreamCodec<FriendlyByteBuf, FileRequestPayload> STREAM_CODEC = StreamCodec.of(
      (buf, payload) -> {
        buf.writeUtf(payload.action);
        buf.writeUtf(payload.fileName);
        buf.writeUtf(payload.content);
      },
      buf -> new FileRequestPayload(buf.readUtf(), buf.readUtf(), buf.readUtf())
  );

  @Override
  public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
    return TYPE;
  }
}
