// Stand-in for Minecraft 1.21.1 Slot (the stand-in moves no items through menus).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

public class Slot {
    public Slot(Container container, int slot, int x, int y) {
    }
}
