/*
 * Immutable snapshot of one network's totals, with balance and overload helpers; EMPTY is returned
 * for positions in no network.
 */
package com.tallanor.infratech.power;

import java.util.List;

import net.minecraft.core.BlockPos;

public record PowerNetworkStats(
        int id,
        CableTier tier,
        int totalDemand,
        int totalSupply,
        int maxTransfer,
        List<BlockPos> nodes
) {
    public static final PowerNetworkStats EMPTY = new PowerNetworkStats(-1, CableTier.LV, 0, 0, CableTier.LV.maxTransfer(), List.of());

    public int net() {
        return totalSupply - totalDemand;
    }

    public boolean overloaded() {
        // Only demand is compared with the cap, so demand 300 on a cap of 256 is overloaded
        // whatever the supply.
        return totalDemand > maxTransfer;
    }
}
