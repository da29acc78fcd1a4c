// Stand-in for Minecraft 1.21.1 ServerPlayer: what it is sent reaches this process's client when it is the local player, else is printed.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import io.netty.buffer.Unpooled;

import java.util.OptionalInt;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile gameProfile) {
        super(level, gameProfile);
        this.server = server;
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    public boolean isLocal() {
        return getUUID().equals(Minecraft.getInstance().player.getUUID());
    }

    private void show(String kind, Component message) {
        System.out.println("[" + kind + (isLocal() ? "" : " to " + getGameProfile().getName()) + "] " + message.getString());
    }

    @Override
    public void sendSystemMessage(Component component) {
        show("chat", component);
    }

    @Override
    public void displayClientMessage(Component chatComponent, boolean actionBar) {
        show(actionBar ? "action bar" : "chat", chatComponent);
    }

    @Override
    public OptionalInt openMenu(MenuProvider menuProvider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
        // Ids count up without bound here; the game wraps them after 100.
        AbstractContainerMenu menu = menuProvider.createMenu(++containerCounter, getInventory(), this);
        containerMenu = menu;
        RegistryFriendlyByteBuf extraData = new RegistryFriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(extraData);
        // The game sends this to the client as a packet; here only the local player gets the menu
        // and screen, made from the same buffer.
        if (isLocal()) {
            LocalPlayer local = Minecraft.getInstance().player;
            local.containerMenu = menu.getType().create(menu.containerId, local.getInventory(), extraData);
            Minecraft.getInstance().setScreen(MenuScreens.create(local.containerMenu, local.getInventory(), menuProvider.getDisplayName()));
        }
        return OptionalInt.of(menu.containerId);
    }
}
