// Stand-in for Minecraft 1.21.1 Container.
package net.minecraft.world;

public interface Container {
}
