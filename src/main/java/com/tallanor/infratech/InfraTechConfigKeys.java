/*
 * Holds default capacities for the three cable tiers. Each is eight times the one below: 512, 4096
 * and 32768.
 */
package com.tallanor.infratech;

public final class InfraTechConfigKeys {
    public static final int LV_CAPACITY_DEFAULT = 512;
    public static final int MV_CAPACITY_DEFAULT = 4096;
    public static final int HV_CAPACITY_DEFAULT = 32768;

    private InfraTechConfigKeys() {}
}
