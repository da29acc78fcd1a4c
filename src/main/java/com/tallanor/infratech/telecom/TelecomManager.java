/*
 * Keeps per-level sets of router, tower and fiber node positions, filled as machine block entities
 * tick and emptied through removeNode. statusFor measures a player's distance to each registered
 * router and tower, turns the nearest one in range into a bar count, and reports ONLINE only while
 * at least one fiber node is registered. Instances are kept in a static map that unload clears for
 * that level.
 */
package com.tallanor.infratech.telecom;

import com.tallanor.infratech.blockentity.InfraTechMachineBlockEntity;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;

public final class TelecomManager {
    private static final Map<ServerLevel, TelecomManager> INSTANCES = new Object2ObjectOpenHashMap<>();

    private final Set<BlockPos> routers = new HashSet<>();
    private final Set<BlockPos> towers = new HashSet<>();
    private final Set<BlockPos> fiberNodes = new HashSet<>();

    public static TelecomManager get(ServerLevel level) {
        return INSTANCES.computeIfAbsent(level, k -> new TelecomManager());
    }

    /**
     * Registration happens on every tick call; sets make repeat calls harmless, and kinds other
     * than the three are ignored.
     */
    public void tickNode(InfraTechMachineBlockEntity be) {
        BlockPos pos = be.getBlockPos();
        switch (be.kind()) {
            case WIFI_ROUTER -> routers.add(pos.immutable());
            case CELL_TOWER -> towers.add(pos.immutable());
            case FIBER_NODE -> fiberNodes.add(pos.immutable());
            default -> {
            }
        }
    }

    /**
     * Removes the position from all three sets because its kind is not known here.
     */
    public void removeNode(BlockPos pos) {
        routers.remove(pos);
        towers.remove(pos);
        fiberNodes.remove(pos);
    }

    public static void unload(ServerLevel level) {
        INSTANCES.remove(level);
    }

    public boolean backhaulOnline() {
        // Backhaul is online as long as any fiber node is registered.
        return !fiberNodes.isEmpty();
    }

    public TelecomStatus statusFor(Player player, int routerRadius, int towerRadius) {
        BlockPos playerPos = player.blockPosition();
        int nearest = Integer.MAX_VALUE;
        boolean inCoverage = false;

        for (BlockPos pos : routers) {
            // Distance is truncated to whole blocks, so 10.9 counts as 10 and still passes a
            // radius of 10.
            int dist = (int) Math.sqrt(pos.distSqr(playerPos));
            if (dist <= routerRadius) {
                inCoverage = true;
                nearest = Math.min(nearest, dist);
            }
        }
        for (BlockPos pos : towers) {
            int dist = (int) Math.sqrt(pos.distSqr(playerPos));
            if (dist <= towerRadius) {
                inCoverage = true;
                nearest = Math.min(nearest, dist);
            }
        }

        if (!inCoverage) {
            // Out of range gives zero bars but still reports whether a backhaul exists.
            return new TelecomStatus(CoverageState.OFFLINE, 0, backhaulOnline());
        }

        // Bars start at 5 and drop one per 24 blocks, floored at 1: a distance of 0–23 gives 5, 50
        // gives 3, and 120 would give 0 but becomes 1.
        int bars = Math.max(1, 5 - nearest / 24);
        if (backhaulOnline()) {
            return new TelecomStatus(CoverageState.ONLINE, bars, true);
        }
        return new TelecomStatus(CoverageState.LOCAL, bars, false);
    }

    public int routerCount() {
        return routers.size();
    }

    public int towerCount() {
        return towers.size();
    }

    public int fiberCount() {
        return fiberNodes.size();
    }
}
