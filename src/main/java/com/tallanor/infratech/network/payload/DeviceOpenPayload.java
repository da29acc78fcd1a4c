/*
 * Carries one device-type string as a custom network payload tagged with the id
 * infratech:device_open, written by its codec as a single length-prefixed UTF-8 value and read
 * back into a new record.
 */
package com.tallanor.infratech.network.payload;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record DeviceOpenPayload(String deviceType) implements CustomPacketPayload {
  public static final CustomPacketPayload.Type<DeviceOpenPayload> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("infratech", "device_open"));
  /**
   * writeUtf and readUtf apply FriendlyByteBuf's default limit of 32767 characters, so a longer
   * deviceType makes encoding or decoding throw instead of being cut short.
   */
  public static final StreamCodec<FriendlyByteBuf, DeviceOpenPayload> STREAM_CODEC = StreamCodec.of(
      (buf, payload) -> buf.writeUtf(payload.deviceType),
      buf -> new DeviceOpenPayload(buf.readUtf())
  );

  @Override
  public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
    return TYPE;
  }
}
