/*
 * Item that, when used, asks the player's client to open a device screen, sending the name of its
 * DeviceType constant (PHONE or LAPTOP) in the payload.
 */
package com.tallanor.infratech.item;

import com.tallanor.infratech.network.InfraTechNetwork;
import com.tallanor.infratech.network.payload.DeviceOpenPayload;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class DeviceItem extends Item {
    private final DeviceType deviceType;

    public enum DeviceType {
        PHONE,
        LAPTOP
    }

    public DeviceItem(DeviceType deviceType, Properties properties) {
        super(properties);
        this.deviceType = deviceType;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
        ItemStack stack = player.getItemInHand(usedHand);
        // Only the server side sends the packet; the client-side call of use returns without
        // sending anything.
        if (player instanceof ServerPlayer serverPlayer) {
            InfraTechNetwork.sendToClient(serverPlayer, new DeviceOpenPayload(deviceType.name()));
        }
        // sidedSuccess reports SUCCESS on the client, which swings the hand, and CONSUME on the
        // server.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
