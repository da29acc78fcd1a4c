/*
 * Static per-level registry of power node positions, which the network manager reads as flood
 * seeds on each rebuild. Positions are stored as immutable copies so a caller's mutable BlockPos
 * cannot change them later. Removing from an untracked level does nothing.
 */
package com.tallanor.infratech.power;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

public final class PowerNodeTracker {
    private static final Map<ServerLevel, Set<BlockPos>> NODES = new Object2ObjectOpenHashMap<>();

    private PowerNodeTracker() {
    }

    public static void add(ServerLevel level, BlockPos pos) {
        NODES.computeIfAbsent(level, k -> new HashSet<>()).add(pos.immutable());
    }

    public static void remove(ServerLevel level, BlockPos pos) {
        Set<BlockPos> nodes = NODES.get(level);
        if (nodes != null) {
            nodes.remove(pos);
        }
    }

    public static void unload(ServerLevel level) {
        NODES.remove(level);
    }

    public static Set<BlockPos> nodes(ServerLevel level) {
        // Returns the stored set itself, or an empty immutable set for a level with no entries.
        return NODES.getOrDefault(level, Set.of());
    }
}
