/*
 * Defines, for each machine kind, its cable tier, its base demand and supply per tick, and its
 * energy capacity, which the block entity reads through the accessors.
 */
package com.tallanor.infratech.blockentity;

import com.tallanor.infratech.power.CableTier;

public enum MachineKind {
    /**
     * The arguments are tier, demand, supply and capacity. Only the gas generator has a nonzero
     * supply, only the MV-to-HV transformer sits on the MV tier, and the energy-free roles
     * (battery, breaker, transformers, meter) have zero demand.
     */
    GAS_GENERATOR(CableTier.LV, 0, 256, 200_000),
    BATTERY_BOX(CableTier.LV, 0, 0, 100_000),
    BREAKER_BOX(CableTier.LV, 0, 0, 10_000),
    TRANSFORMER_LV_MV(CableTier.LV, 0, 0, 10_000),
    TRANSFORMER_MV_HV(CableTier.MV, 0, 0, 10_000),
    POWER_METER(CableTier.LV, 0, 0, 10_000),
    STREET_LIGHT(CableTier.LV, 5, 0, 2_000),
    ELECTRIC_FURNACE(CableTier.LV, 40, 0, 20_000),
    CRUSHER(CableTier.LV, 80, 0, 20_000),
    CHARGER(CableTier.LV, 30, 0, 20_000),
    WIFI_ROUTER(CableTier.LV, 10, 0, 5_000),
    CELL_TOWER(CableTier.LV, 40, 0, 10_000),
    FIBER_NODE(CableTier.LV, 2, 0, 5_000);

    private final CableTier tier;
    private final int demand;
    private final int supply;
    private final int capacity;

    MachineKind(CableTier tier, int demand, int supply, int capacity) {
        this.tier = tier;
        this.demand = demand;
        this.supply = supply;
        this.capacity = capacity;
    }

    public CableTier tier() { return tier; }
    public int baseDemand() { return demand; }
    public int baseSupply() { return supply; }
    public int energyCapacity() { return capacity; }
}
