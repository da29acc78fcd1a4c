// Stand-in for Minecraft 1.21.1 UseOnContext.
package net.minecraft.world.item.context;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class UseOnContext {
    private final Player player;

    /**
     * Hand and hit result are dropped; the game keeps both.
     */
    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hitResult) {
        this.player = player;
    }

    public Level getLevel() {
        return player.level();
    }

    public Player getPlayer() {
        return player;
    }
}
