/*
 * Implements one block entity class for every machine kind. It keeps stored energy, burn time,
 * progress, a breaker flag and the last supply and demand reported by the power network. On each
 * server tick it first calls the level's power network manager with the game time. It then applies
 * the behaviour for its own kind: generating, self-discharging, consuming energy or ticking the
 * telecom manager. It acts as a power node through its role, demand and supply, and it receives
 * each network result through onNetworkTick. It registers its position with the node tracker on
 * load and unregisters it on removal, and it saves all mutable fields to NBT.
 */
package com.tallanor.infratech.blockentity;

import com.tallanor.infratech.menu.MachineMenu;
import com.tallanor.infratech.power.CableTier;
import com.tallanor.infratech.power.IPowerNode;
import com.tallanor.infratech.power.PowerNetworkManager;
import com.tallanor.infratech.power.PowerNetworkStats;
import com.tallanor.infratech.power.PowerNodeTracker;
import com.tallanor.infratech.power.PowerRole;
import com.tallanor.infratech.telecom.TelecomManager;

import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class InfraTechMachineBlockEntity extends BlockEntity implements MenuProvider, IPowerNode {
    private final MachineKind kind;
    private int stored;
    private int burnTime;
    private int progress;
    private boolean breakerTripped;
    private int lastDemand;
    private int lastSupply;

    public InfraTechMachineBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState blockState, MachineKind kind) {
        super(type, pos, blockState);
        this.kind = kind;
        // A battery box starts a quarter full (25000 of 100000) and every other kind starts empty;
        // loadAdditional later overwrites this for saved blocks.
        this.stored = kind == MachineKind.BATTERY_BOX ? 25000 : 0;
    }

    public MachineKind kind() { return kind; }
    public int stored() { return stored; }
    public int capacity() { return kind.energyCapacity(); }
    public boolean breakerTripped() { return breakerTripped; }
    public int burnTime() { return burnTime; }
    public int progress() { return progress; }
    public int lastDemand() { return lastDemand; }
    public int lastSupply() { return lastSupply; }

    /**
     * Only this method clears the flag that onNetworkTick sets, so a tripped breaker stays tripped
     * until it is reset here; setChanged makes sure the reset is saved.
     */
    public void resetBreaker() { breakerTripped = false; setChanged(); }

    public void serverTick() {
        if (level instanceof ServerLevel serverLevel) {
            // Every machine makes this call with the same game time before its own update, so
            // network work always comes ahead of the kind-specific steps below.
            PowerNetworkManager.get(serverLevel).tick(serverLevel.getGameTime());

            if (kind == MachineKind.GAS_GENERATOR) {
                // Burn time cycles without fuel: at 0 it is refilled to 200 and then decremented,
                // giving 199, 198 … 0. The generator adds its base supply of 256 on every tick,
                // capped at 200000.
                if (burnTime <= 0) burnTime = 200;
                burnTime--;
                stored = Math.min(capacity(), stored + kind.baseSupply());
            }
            if (kind == MachineKind.BATTERY_BOX && stored > 0) {
                // A battery box self-discharges by 4 per tick and is floored at 0, so 3 stored
                // becomes 0 and never goes negative.
                stored = Math.max(0, stored - 4);
            }

            if (kind == MachineKind.ELECTRIC_FURNACE || kind == MachineKind.CRUSHER || kind == MachineKind.CHARGER) {
                int demand = kind.baseDemand();
                // Work advances only when the whole base demand is stored, and it costs 40 for a
                // furnace, for example. Progress wraps at 200, so 199 becomes 0.
                if (stored >= demand) {
                    stored -= demand;
                    progress = (progress + 1) % 200;
                }
            }

            if (kind == MachineKind.STREET_LIGHT) {
                // A street light draws its 5 per tick only at night and only when that much is
                // stored.
                if (level.isNight() && stored >= kind.baseDemand()) stored -= kind.baseDemand();
            }

            if (kind == MachineKind.WIFI_ROUTER || kind == MachineKind.CELL_TOWER || kind == MachineKind.FIBER_NODE) {
                TelecomManager.get(serverLevel).tickNode(this);
            }

            // This marks the entity changed on every server tick, whatever the kind, so its state
            // is saved along with the chunk.
            setChanged();
        }
    }

    @Override
    public void onLoad() {
        super.onLoad();
        if (level instanceof ServerLevel serverLevel) {
            // Registers the position and marks the network dirty so the next network tick includes
            // this node.
            PowerNodeTracker.add(serverLevel, worldPosition);
            PowerNetworkManager.get(serverLevel).markDirty();
        }
    }

    @Override
    public void setRemoved() {
        if (level instanceof ServerLevel serverLevel) {
            // Unregisters the node before super.setRemoved runs, and also drops it from the
            // telecom manager, which applies to all kinds.
            PowerNodeTracker.remove(serverLevel, worldPosition);
            PowerNetworkManager.get(serverLevel).markDirty();
            TelecomManager.get(serverLevel).removeNode(worldPosition);
        }
        super.setRemoved();
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // These keys must match the ones read in loadAdditional. The kind is not saved, because it
        // comes from the constructor.
        tag.putInt("stored", stored);
        tag.putInt("burnTime", burnTime);
        tag.putInt("progress", progress);
        tag.putBoolean("breakerTripped", breakerTripped);
        tag.putInt("lastDemand", lastDemand);
        tag.putInt("lastSupply", lastSupply);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Absent keys read as 0 or false, so a tag without them gives an empty machine, even for a
        // battery box.
        stored = tag.getInt("stored");
        burnTime = tag.getInt("burnTime");
        progress = tag.getInt("progress");
        breakerTripped = tag.getBoolean("breakerTripped");
        lastDemand = tag.getInt("lastDemand");
        lastSupply = tag.getInt("lastSupply");
    }

    @Override
    public Component getDisplayName() { return Component.translatable("block.infratech." + kind.name().toLowerCase(Locale.ROOT)); }

    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
        return new MachineMenu(containerId, playerInventory, this);
    }

    @Override public CableTier cableTier() { return kind.tier(); }
    @Override
    public PowerRole role() {
        // The switch has no default, so it must cover every MachineKind; adding a kind without a
        // case here stops compilation.
        return switch (kind) {
            case GAS_GENERATOR -> PowerRole.PRODUCER;
            case BATTERY_BOX -> PowerRole.STORAGE;
            case BREAKER_BOX -> PowerRole.BREAKER;
            case POWER_METER -> PowerRole.METER;
            case TRANSFORMER_LV_MV, TRANSFORMER_MV_HV -> PowerRole.TRANSFORMER;
            case ELECTRIC_FURNACE, CRUSHER, CHARGER, STREET_LIGHT, WIFI_ROUTER, CELL_TOWER, FIBER_NODE -> PowerRole.CONSUMER;
        };
    }

    @Override
    public int powerDemand() {
        // A tripped breaker box reports zero demand, and every other case reports the kind's base
        // demand.
        if (breakerTripped && kind == MachineKind.BREAKER_BOX) return 0;
        return kind.baseDemand();
    }

    @Override
    public int powerSupply() {
        // Only the gas generator offers supply to the network (256); every other kind reports 0.
        return kind == MachineKind.GAS_GENERATOR ? kind.baseSupply() : 0;
    }

    @Override
    public void onNetworkTick(int provided, int demanded, boolean overloaded) {
        // Records the network figures for display. A breaker box trips when the network reports
        // overload. An untripped node then charges from the surplus, at most 256 per call and
        // never past capacity: provided 300 with demand 40 adds 256, while provided 100 with
        // demand 40 adds 60.
        lastSupply = provided;
        lastDemand = demanded;
        if (kind == MachineKind.BREAKER_BOX && overloaded) breakerTripped = true;
        if (!breakerTripped && provided > demanded) stored = Math.min(capacity(), stored + Math.min(256, provided - demanded));
    }

    public PowerNetworkStats networkStats() {
        // On the client the level is not a ServerLevel, so callers get PowerNetworkStats.EMPTY.
        return level instanceof ServerLevel serverLevel ? PowerNetworkManager.get(serverLevel).statsAt(worldPosition) : PowerNetworkStats.EMPTY;
    }
}
