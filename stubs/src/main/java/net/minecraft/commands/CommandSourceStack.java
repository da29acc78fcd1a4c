// Stand-in for Minecraft 1.21.1 CommandSourceStack: a player and its permission level.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;
    private final int permissionLevel;

    public CommandSourceStack(ServerPlayer player, int permissionLevel) {
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    public boolean hasPermission(int level) {
        return permissionLevel >= level;
    }

    /**
     * Returns the player even when null, where the game throws if the source is no player.
     */
    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        return player;
    }

    public MinecraftServer getServer() {
        return player.server;
    }

    public void sendFailure(Component message) {
        System.out.println("[error] " + message.getString());
    }
}
