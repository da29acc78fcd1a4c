/*
 * Wraps a single content string in a custom payload with id infratech:notes_save, written and read
 * as one length-prefixed UTF-8 value.
 */
package com.tallanor.infratech.network.payload;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record NotesSavePayload(String content) implements CustomPacketPayload {
  public static final CustomPacketPayload.Type<NotesSavePayload> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("infratech", "notes_save"));
  /**
   * The whole content passes through writeUtf's default limit of 32767 characters, so longer
   * content makes encoding throw rather than sending a truncated string.
   */
  public static final StreamCodec<FriendlyByteBuf, NotesSavePayload> STREAM_CODEC = StreamCodec.of(
      (buf, payload) -> buf.writeUtf(payload.content),
      buf -> new NotesSavePayload(buf.readUtf())
  );

  @Override
  public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
    return TYPE;
  }
}
