// Stand-in for Minecraft 1.21.1 LevelAccessor: only the type that NeoForge's level events hand on.
package net.minecraft.world.level;

public interface LevelAccessor {
}
