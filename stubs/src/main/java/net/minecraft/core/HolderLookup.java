// Stand-in for Minecraft 1.21.1 HolderLookup (the stand-in has no data-driven registries to look up).
package net.minecraft.core;

public interface HolderLookup<T> {
    interface Provider {
    }
}
