/*
 * A plain block that carries the CableTier it was built with, fixed for its lifetime and read back
 * through tier(); it overrides nothing in Block.
 */
package com.tallanor.infratech.block;

import com.tallanor.infratech.power.CableTier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class CableBlock extends Block {
    private final CableTier tier;

    public CableBlock(CableTier tier, BlockBehaviour.Properties properties) {
        super(properties);
        this.tier = tier;
    }

    public CableTier tier() {
        return tier;
    }
}
