/*
 * Registers the operator-only /infratech command tree with Brigadier. It has give subcommands that
 * hand the running player one of fifteen items, debug readouts for the power network under the
 * player and for telecom coverage, a player-to-player message, and a file count. Each handler gets
 * the executing player through getPlayerOrException, so a source without a player fails instead of
 * running. The msg branch records the text through InfraTechSavedData before showing it to the
 * recipient, while the debug branches only read the per-level managers and storage.
 */
package com.tallanor.infratech.command;

import com.tallanor.infratech.InfraTechItems;
import com.tallanor.infratech.config.InfraTechConfig;
import com.tallanor.infratech.data.InfraTechSavedData;
import com.tallanor.infratech.power.PowerNetworkManager;
import com.tallanor.infratech.power.PowerNetworkStats;
import com.tallanor.infratech.telecom.TelecomManager;
import com.tallanor.infratech.telecom.TelecomStatus;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class InfraTechCommands {
    private InfraTechCommands() {}
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext context) {
        // Maps each give subcommand word to its item; the items are fetched once here at
        // registration, and every later /infratech give <word> reuses that same Item.
        Map<String, Item> giveMap = new HashMap<>();
        giveMap.put("phone", InfraTechItems.PHONE.get());
        giveMap.put("laptop", InfraTechItems.LAPTOP.get());
        giveMap.put("wrench", InfraTechItems.WRENCH.get());
        giveMap.put("generator", InfraTechItems.GAS_GENERATOR.get());
        giveMap.put("battery", InfraTechItems.BATTERY_BOX.get());
        giveMap.put("router", InfraTechItems.WIFI_ROUTER.get());
        giveMap.put("tower", InfraTechItems.CELL_TOWER.get());
        giveMap.put("fiber", InfraTechItems.FIBER_NODE.get());
        giveMap.put("meter", InfraTechItems.POWER_METER.get());
        giveMap.put("breaker", InfraTechItems.BREAKER_BOX.get());
        giveMap.put("transformer", InfraTechItems.TRANSFORMER_LV_MV.get());
        giveMap.put("charger", InfraTechItems.CHARGER.get());
        giveMap.put("crusher", InfraTechItems.CRUSHER.get());
        giveMap.put("efurnace", InfraTechItems.ELECTRIC_FURNACE.get());
        giveMap.put("streetlight", InfraTechItems.STREET_LIGHT.get());
        // The permission level 2 check on the root covers every branch attached below, and sources
        // below that level do not see the command at all.
        LiteralArgumentBuilder<CommandSourceStack> root = Commands.literal("infratech").requires(source -> source.hasPermission(2));
        LiteralArgumentBuilder<CommandSourceStack> give = Commands.literal("give");
        // Each lambda captures its own loop entry, so /infratech give tower adds the cell tower
        // item and not whichever entry the loop visited last.
        for (Map.Entry<String, Item> entry : giveMap.entrySet()) {
            give.then(Commands.literal(entry.getKey()).executes(ctx -> {
                ServerPlayer player = ctx.getSource().getPlayerOrException();
                player.getInventory().add(new ItemStack(entry.getValue()));
                return 1;
            }));
        }
        root.then(give);
        root.then(Commands.literal("power").then(Commands.literal("debug").executes(ctx -> {
            ServerPlayer player = ctx.getSource().getPlayerOrException();
            // Queries the block directly under the player's position; for example, a player at
            // y=65 asks about the block at y=64, so standing on a network block selects that
            // network.
            PowerNetworkStats stats = PowerNetworkManager.get(player.serverLevel()).statsAt(player.blockPosition().below());
            player.sendSystemMessage(Component.literal("Power network: id=" + stats.id() + " demand=" + stats.totalDemand() + " supply=" + stats.totalSupply() + " capacity=" + stats.maxTransfer() + " overloaded=" + stats.overloaded()));
            return 1;
        })));
        root.then(Commands.literal("telecom").then(Commands.literal("debug").executes(ctx -> {
            ServerPlayer player = ctx.getSource().getPlayerOrException();
            TelecomManager manager = TelecomManager.get(player.serverLevel());
            // Both radii are read from the config on every call, so edited values apply without
            // registering the commands again; the defaults are 32 for routers and 128 for towers.
            TelecomStatus status = manager.statusFor(player, InfraTechConfig.routerRadius.get(), InfraTechConfig.towerRadius.get());
            player.sendSystemMessage(Component.literal("Telecom: state=" + status.state() + " bars=" + status.bars() + " backhaul=" + status.backhaulOnline() + " routers=" + manager.routerCount() + " towers=" + manager.towerCount() + " fiber=" + manager.fiberCount()));
            return 1;
        })));
        // greedyString consumes the rest of the input, so /infratech msg <player> hello there
        // sends "hello there" with its space.
        root.then(Commands.literal("msg").then(Commands.argument("player", EntityArgument.player()).then(Commands.argument("text", StringArgumentType.greedyString()).executes(ctx -> {
            ServerPlayer from = ctx.getSource().getPlayerOrException();
            ServerPlayer to = EntityArgument.getPlayer(ctx, "player");
            String text = StringArgumentType.getString(ctx, "text");
            // Storage is looked up on the sender's level, so the message is recorded in that
            // level's saved data; the stamp is the game time in ticks.
            InfraTechSavedData data = InfraTechSavedData.get(from.serverLevel());
            data.sendMessage(from.getUUID(), to.getUUID(), text, from.level().getGameTime());
            // The chat line shows the full text, while sendMessage keeps at most 512 characters of
            // it.
            to.sendSystemMessage(Component.literal("[InfraTech] " + from.getName().getString() + ": " + text));
            return 1;
        }))));
        root.then(Commands.literal("files").then(Commands.literal("debug").executes(ctx -> {
            ServerPlayer player = ctx.getSource().getPlayerOrException();
            // files returns a copy of the player's name-to-content map, so taking its size changes
            // nothing.
            int count = InfraTechSavedData.get(player.serverLevel()).files(player.getUUID()).size();
            player.sendSystemMessage(Component.literal("InfraTech files: " + count));
            return 1;
        })));
        dispatcher.register(root);
    }
}
