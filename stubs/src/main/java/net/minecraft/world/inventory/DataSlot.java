// Stand-in for Minecraft 1.21.1 DataSlot.
package net.minecraft.world.inventory;

public abstract class DataSlot {
    public abstract int get();

    public abstract void set(int value);
}
