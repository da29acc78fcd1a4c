/*
 * Groups connected cables and power-node block entities into networks for each server level, and
 * totals each network's supply, demand and transfer cap. Rebuilding is lazy: markDirty only sets a
 * flag, and the next statsAt, allStats or tick call floods outward from every tracked node
 * position and its adjacent cables. tick then passes each network's totals and overload flag to
 * every node block entity in it, at most once per game time value. Instances are kept per level in
 * a static map, which unload clears for that level.
 */
package com.tallanor.infratech.power;

import com.tallanor.infratech.block.CableBlock;

import it.unimi.dsi.fastutil.longs.Long2IntOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class PowerNetworkManager {
    private static final Map<ServerLevel, PowerNetworkManager> INSTANCES = new Object2ObjectOpenHashMap<>();

    private final ServerLevel level;
    /**
     * Maps a packed BlockPos to its network id. The default of -1 matches no id, because ids start
     * at 0, so statsAt falls back to EMPTY for positions outside any network.
     */
    private final Long2IntOpenHashMap posToNetwork = new Long2IntOpenHashMap();
    private final Map<Integer, PowerNetworkStats> networks = new Object2ObjectOpenHashMap<>();
    /**
     * Starts true so the first query builds the networks.
     */
    private boolean dirty = true;
    /**
     * Long.MIN_VALUE lets the first real game time pass the repeat check in tick.
     */
    private long lastTick = Long.MIN_VALUE;

    private PowerNetworkManager(ServerLevel level) {
        this.level = level;
        this.posToNetwork.defaultReturnValue(-1);
    }

    public static PowerNetworkManager get(ServerLevel level) {
        return INSTANCES.computeIfAbsent(level, PowerNetworkManager::new);
    }

    public static void unload(ServerLevel level) {
        INSTANCES.remove(level);
    }

    public void markDirty() {
        dirty = true;
    }

    public PowerNetworkStats statsAt(BlockPos pos) {
        rebuildIfDirty();
        return networks.getOrDefault(posToNetwork.get(pos.asLong()), PowerNetworkStats.EMPTY);
    }

    public List<PowerNetworkStats> allStats() {
        rebuildIfDirty();
        return List.copyOf(networks.values());
    }

    public void tick(long gameTime) {
        // Repeated calls within one game time are ignored, so nodes get their totals once per tick
        // even if several callers trigger it.
        if (lastTick == gameTime) {
            return;
        }
        lastTick = gameTime;
        rebuildIfDirty();

        for (PowerNetworkStats stats : networks.values()) {
            boolean overloaded = stats.overloaded();
            // nodes() lists every member, cables included; only members whose block entity
            // implements IPowerNode get the callback.
            for (BlockPos pos : stats.nodes()) {
                BlockEntity be = level.getBlockEntity(pos);
                if (be instanceof IPowerNode node) {
                    node.onNetworkTick(stats.totalSupply(), stats.totalDemand(), overloaded);
                }
            }
        }
    }

    private void rebuildIfDirty() {
        if (!dirty) {
            return;
        }
        dirty = false;
        posToNetwork.clear();
        networks.clear();

        Set<BlockPos> visited = new HashSet<>();
        int id = 0;
        // Seeds are tracked node positions plus the cables touching them. A cable run that never
        // touches a tracked node is never seeded, so it forms no network.
        Set<BlockPos> seeds = new HashSet<>();
        for (BlockPos nodePos : PowerNodeTracker.nodes(level)) {
            seeds.add(nodePos);
            for (Direction direction : Direction.values()) {
                BlockPos near = nodePos.relative(direction);
                if (level.getBlockState(near).getBlock() instanceof CableBlock) {
                    seeds.add(near);
                }
            }
        }
        // The visited check stops a seed already absorbed by an earlier flood from starting a
        // second network. isNetworkBlock skips tracked positions that no longer hold a cable or a
        // node. Ids follow HashSet iteration order, so the same network can get a different id
        // after each rebuild.
        for (BlockPos seed : seeds) {
            if (visited.contains(seed) || !isNetworkBlock(seed)) {
                continue;
            }
            networks.put(id, flood(id, seed, visited));
            id++;
        }
    }

    /**
     * Breadth-first flood from the seed that records each member's id in posToNetwork and sums
     * supply and demand over the member nodes.
     */
    private PowerNetworkStats flood(int id, BlockPos seed, Set<BlockPos> visited) {
        ArrayDeque<BlockPos> queue = new ArrayDeque<>();
        List<BlockPos> members = new ArrayList<>();
        CableTier tier = tierAt(seed);
        int demand = 0;
        int supply = 0;
        // The cap starts at the seed tier's capacity and is lowered to the smallest capacity of
        // any member node's tier.
        int maxTransfer = tier.maxTransfer();

        queue.add(seed);
        visited.add(seed);

        while (!queue.isEmpty()) {
            BlockPos current = queue.removeFirst();
            members.add(current);
            posToNetwork.put(current.asLong(), id);

            BlockEntity be = level.getBlockEntity(current);
            if (be instanceof IPowerNode node) {
                // Negative reports are clamped to zero, so a node cannot reduce the totals.
                demand += Math.max(0, node.powerDemand());
                supply += Math.max(0, node.powerSupply());
                maxTransfer = Math.min(maxTransfer, node.cableTier().maxTransfer());
            }

            for (Direction direction : Direction.values()) {
                BlockPos next = current.relative(direction);
                // visited is shared across floods, so each position joins at most one network.
                if (visited.contains(next) || !isNetworkBlock(next)) {
                    continue;
                }
                // Blocks of another tier are not joined, so an LV cable touching an HV cable
                // splits them into separate networks.
                if (tierAt(next) != tier) {
                    continue;
                }
                visited.add(next);
                queue.add(next);
            }
        }

        return new PowerNetworkStats(id, tier, demand, supply, maxTransfer, List.copyOf(members));
    }

    private boolean isNetworkBlock(BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        if (state.getBlock() instanceof CableBlock) {
            return true;
        }
        // A non-cable block counts only if its block entity implements IPowerNode.
        return level.getBlockEntity(pos) instanceof IPowerNode;
    }

    private CableTier tierAt(BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        if (state.getBlock() instanceof CableBlock cable) {
            return cable.tier();
        }
        BlockEntity be = level.getBlockEntity(pos);
        if (be instanceof IPowerNode node) {
            return node.cableTier();
        }
        // Fallback for a position that is neither a cable nor a node.
        return CableTier.LV;
    }
}
