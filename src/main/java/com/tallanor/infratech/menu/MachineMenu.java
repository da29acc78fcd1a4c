/*
 * Container menu for an InfraTech machine that shows the player inventory and mirrors four machine
 * numbers: stored, capacity, demand and supply. On the server, broadcastChanges copies them from
 * the block entity into plain fields, and four data slots carry those fields to the client copy of
 * the menu, whose getters return the synced values. fromNetwork builds the client copy from a
 * block position in the buffer, or by scanning nearby when no buffer is given.
 */
package com.tallanor.infratech.menu;

import com.tallanor.infratech.InfraTechMenus;
import com.tallanor.infratech.blockentity.InfraTechMachineBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class MachineMenu extends AbstractContainerMenu {
    private final InfraTechMachineBlockEntity machine;
    private int stored;
    private int capacity;
    private int demand;
    private int supply;

    public MachineMenu(int id, Inventory playerInventory, InfraTechMachineBlockEntity machine) {
        super(InfraTechMenus.MACHINE_MENU.get(), id);
        this.machine = machine;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Main inventory indices 9 to 35 in three rows of nine, 18 pixels apart; row 1,
                // col 2 maps to index 2 + 9 + 9 = 20 at x 44, y 102.
                addSlot(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // Hotbar indices 0 to 8 sit in one row below, at y 142.
            addSlot(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
        // Data slots are matched by the order they are added, 0 to 3, so both sides must build
        // them in this same order.
        addDataSlot(new DataSlot() { public int get() { return stored; } public void set(int value) { stored = value; } });
        addDataSlot(new DataSlot() { public int get() { return capacity; } public void set(int value) { capacity = value; } });
        addDataSlot(new DataSlot() { public int get() { return demand; } public void set(int value) { demand = value; } });
        addDataSlot(new DataSlot() { public int get() { return supply; } public void set(int value) { supply = value; } });
    }

    public static MachineMenu fromNetwork(int id, Inventory inventory, @Nullable FriendlyByteBuf buf) {
        if (buf == null) {
            // No position sent: fall back to the first machine near the player
            Level level = inventory.player.level();
            BlockPos origin = inventory.player.blockPosition();
            // Scans an inclusive 9 by 5 by 9 box around the player's block and uses the first
            // machine found in iteration order.
            for (BlockPos scanPos : BlockPos.betweenClosed(origin.offset(-4, -2, -4), origin.offset(4, 2, 4))) {
                if (level.getBlockEntity(scanPos) instanceof InfraTechMachineBlockEntity be) {
                    return new MachineMenu(id, inventory, be);
                }
            }
            throw new IllegalStateException("Missing menu data and no nearby InfraTech machine found");
        }
        // Normal path: the position sent by the server picks the block entity, and opening fails
        // with an exception if the client level has no machine there.
        BlockPos pos = buf.readBlockPos();
        Level level = inventory.player.level();
        if (level.getBlockEntity(pos) instanceof InfraTechMachineBlockEntity be) {
            return new MachineMenu(id, inventory, be);
        }
        throw new IllegalStateException("Missing InfraTech machine at " + pos);
    }

    @Override
    public void broadcastChanges() {
        super.broadcastChanges();
        // Only the server reads the block entity; on the client these fields are filled by the
        // data slots.
        if (!machine.getLevel().isClientSide) {
            stored = machine.stored();
            capacity = machine.capacity();
            demand = machine.lastDemand();
            supply = machine.lastSupply();
        }
    }

    public int stored() {
        return stored;
    }

    public int capacity() {
        return capacity;
    }

    public int demand() {
        return demand;
    }

    public int supply() {
        return supply;
    }

    public InfraTechMachineBlockEntity machine() {
        return machine;
    }

    @Override
    public boolean stillValid(Player player) {
        // 64.0 is a squared distance, so the player must stay within 8 blocks of the machine's
        // centre.
        return machine != null && !machine.isRemoved() && player.distanceToSqr(machine.getBlockPos().getCenter()) <= 64.0;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // Shift-clicking moves nothing; the menu has no machine slots to move stacks into.
        return ItemStack.EMPTY;
    }
}
