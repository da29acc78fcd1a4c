/*
 * Defines a custom payload with no fields and the id infratech:telecom_status_query, whose only
 * information is its type id.
 */
package com.tallanor.infratech.network.payload;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record TelecomStatusQueryPayload() implements CustomPacketPayload {
  public static final CustomPacketPayload.Type<TelecomStatusQueryPayload> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("infratech", "telecom_status_query"));
  /**
   * The encoder writes nothing and the decoder reads nothing, so the body is zero bytes and each
   * decode returns a fresh instance; having no components, all instances compare equal as records.
   */
  public static final StreamCodec<FriendlyByteBuf, TelecomStatusQueryPayload> STREAM_CODEC = StreamCodec.of(
      (buf, payload) -> { },
      buf -> new TelecomStatusQueryPayload()
  );

  @Override
  public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
    return TYPE;
  }
}
