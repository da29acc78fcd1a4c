/*
 * Declares the server-tunable numbers as range-checked entries of one NeoForge config spec: cable
 * capacities, generator output, battery size, router and tower reach and power draw, and the inbox
 * limit. Callers read them with get(), so they follow the loaded values.
 */
package com.tallanor.infratech.config;

import com.tallanor.infratech.InfraTechConfigKeys;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class InfraTechConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    public static final ModConfigSpec.IntValue lvCableCapacity = BUILDER.defineInRange("power.lvCableCapacity", InfraTechConfigKeys.LV_CAPACITY_DEFAULT, 1, Integer.MAX_VALUE);
    public static final ModConfigSpec.IntValue mvCableCapacity = BUILDER.defineInRange("power.mvCableCapacity", InfraTechConfigKeys.MV_CAPACITY_DEFAULT, 1, Integer.MAX_VALUE);
    public static final ModConfigSpec.IntValue hvCableCapacity = BUILDER.defineInRange("power.hvCableCapacity", InfraTechConfigKeys.HV_CAPACITY_DEFAULT, 1, Integer.MAX_VALUE);
    public static final ModConfigSpec.IntValue generatorOutput = BUILDER.defineInRange("power.generatorOutput", 256, 1, Integer.MAX_VALUE);
    public static final ModConfigSpec.IntValue batteryCapacity = BUILDER.defineInRange("power.batteryCapacity", 100000, 1000, Integer.MAX_VALUE);
    public static final ModConfigSpec.IntValue routerRadius = BUILDER.defineInRange("telecom.routerRadius", 32, 8, 1024);
    public static final ModConfigSpec.IntValue towerRadius = BUILDER.defineInRange("telecom.towerRadius", 128, 16, 2048);
    public static final ModConfigSpec.IntValue routerPowerUse = BUILDER.defineInRange("telecom.routerPowerUse", 10, 0, 10000);
    public static final ModConfigSpec.IntValue towerPowerUse = BUILDER.defineInRange("telecom.towerPowerUse", 40, 0, 10000);
    public static final ModConfigSpec.IntValue messageLimit = BUILDER.defineInRange("devices.messageLimit", 200, 1, 10000);
    /**
     * build() only includes entries already defined on BUILDER, so SPEC must stay after every
     * define call in static initialisation order.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();
    private InfraTechConfig() {}
}
