/*
 * Carries a state string, a bars count and a backhaulOnline flag in a custom payload with id
 * infratech:telecom_status, encoded as a length-prefixed string, a four-byte int and a one-byte
 * boolean.
 */
package com.tallanor.infratech.network.payload;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record TelecomStatusPayload(String state, int bars, boolean backhaulOnline) implements CustomPacketPayload {
  public static final CustomPacketPayload.Type<TelecomStatusPayload> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("infratech", "telecom_status"));
  /**
   * Because state has variable length and comes first, the int and boolean sit at an offset that
   * depends on it; the decoder locates them only by reading state first, and bars is passed
   * through without any range check.
   */
  public static final StreamCodec<FriendlyByteBuf, TelecomStatusPayload> STREAM_CODEC = StreamCodec.of(
      (buf, payload) -> {
        buf.writeUtf(payload.state);
        buf.writeInt(payload.bars);
        buf.writeBoolean(payload.backhaulOnline);
      },
      buf -> new TelecomStatusPayload(buf.readUtf(), buf.readInt(), buf.readBoolean())
  );

  @Override
  public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
    return TYPE;
  }
}
