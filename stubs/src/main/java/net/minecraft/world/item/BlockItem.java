// Stand-in for Minecraft 1.21.1 BlockItem (the stand-in places blocks with its place verb).
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    public BlockItem(Block block, Properties properties) {
        super(properties);
    }
}
