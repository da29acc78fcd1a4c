/*
 * Sends three integer coordinates x, y and z as a custom payload with id
 * infratech:power_meter_query, encoded by its codec as three fixed-width four-byte ints, twelve
 * bytes in all.
 */
package com.tallanor.infratech.network.payload;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record PowerMeterQueryPayload(int x, int y, int z) implements CustomPacketPayload {
  public static final CustomPacketPayload.Type<PowerMeterQueryPayload> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("infratech", "power_meter_query"));
  /**
   * writeInt is fixed-width, not a var-int, so the body is always exactly 12 bytes whatever the
   * values; a negative coordinate such as -64 round-trips unchanged with no special handling.
   */
  public static final StreamCodec<FriendlyByteBuf, PowerMeterQueryPayload> STREAM_CODEC = StreamCodec.of(
      (buf, payload) -> {
        buf.writeInt(payload.x);
        buf.writeInt(payload.y);
        buf.writeInt(payload.z);
      },
      buf -> new PowerMeterQueryPayload(buf.readInt(), buf.readInt(), buf.readInt())
  );

  @Override
  public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
    return TYPE;
  }
}
