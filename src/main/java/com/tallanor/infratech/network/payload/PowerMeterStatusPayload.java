/*
 * Reports demand, supply and capacity as ints together with an overloaded flag in a custom payload
 * with id infratech:power_meter_status; the body is three four-byte ints followed by a one-byte
 * boolean, 13 bytes in total.
 */
package com.tallanor.infratech.network.payload;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record PowerMeterStatusPayload(int demand, int supply, int capacity, boolean overloaded) implements CustomPacketPayload {
  public static final CustomPacketPayload.Type<PowerMeterStatusPayload> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("infratech", "power_meter_status"));
  /**
   * The overloaded flag is carried as given rather than derived from demand, supply and capacity
   * here, so the codec applies no check that the numbers and the flag agree.
   */
  public static final StreamCodec<FriendlyByteBuf, PowerMeterStatusPayload> STREAM_CODEC = StreamCodec.of(
      (buf, payload) -> {
        buf.writeInt(payload.demand);
        buf.writeInt(payload.supply);
        buf.writeInt(payload.capacity);
        buf.writeBoolean(payload.overloaded);
      },
      buf -> new PowerMeterStatusPayload(buf.readInt(), buf.readInt(), buf.readInt(), buf.readBoolean())
  );

  @Override
  public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
    return TYPE;
  }
}
