/*
 * Draws the machine menu as a flat dark panel holding the title and two text lines, stored energy
 * against capacity and the network's supply against demand per tick, with every number read from
 * the MachineMenu on each frame.
 */
package com.tallanor.infratech.client.screen;

import com.tallanor.infratech.menu.MachineMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class MachineScreen extends AbstractContainerScreen<MachineMenu> {
    public MachineScreen(MachineMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        guiGraphics.fill(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, 0xFF141A22);
        // Text is placed relative to leftPos and topPos, the panel's corner, so it moves with the
        // panel; rows sit 12 pixels apart.
        guiGraphics.drawString(font, title, leftPos + 8, topPos + 6, 0x9BD0FF, false);
        guiGraphics.drawString(font, Component.literal("Stored: " + menu.stored() + " / " + menu.capacity() + " IF"), leftPos + 8, topPos + 20, 0xFFC97A, false);
        guiGraphics.drawString(font, Component.literal("Network supply / demand: " + menu.supply() + " / " + menu.demand() + " IF/t"), leftPos + 8, topPos + 32, 0x8BEF9B, false);
    }
}
