// Stand-in for Minecraft 1.21.1 Block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour {
    private final BlockState defaultBlockState = new BlockState(this);

    public Block(Properties properties) {
        super(properties);
    }

    public final BlockState defaultBlockState() {
        return defaultBlockState;
    }
}
