/*
 * Item that, used on any block on the server, calls markDirty on the level's power network manager
 * and shows the player a translated message on the action bar.
 */
package com.tallanor.infratech.item;

import com.tallanor.infratech.power.PowerNetworkManager;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

public class WrenchItem extends Item {
    public WrenchItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        if (context.getLevel() instanceof ServerLevel serverLevel) {
            PowerNetworkManager.get(serverLevel).markDirty();
            // The context may carry no player; then only the markDirty call happens, and SUCCESS
            // is still returned.
            if (context.getPlayer() != null) {
                context.getPlayer().displayClientMessage(Component.translatable("message.infratech.wrench_rebuild").withStyle(ChatFormatting.AQUA), true);
            }
        }
        return InteractionResult.SUCCESS;
    }
}
