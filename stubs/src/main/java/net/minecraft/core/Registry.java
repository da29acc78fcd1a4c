// Stand-in for Minecraft 1.21.1 Registry (a registry's entries live in its RegisterEvent here).
package net.minecraft.core;

public interface Registry<T> {
}
