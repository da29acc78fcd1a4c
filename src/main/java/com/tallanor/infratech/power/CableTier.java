/*
 * Defines three cable tiers, each reading its transfer capacity from the mod config on every call
 * rather than caching it.
 */
package com.tallanor.infratech.power;

import com.tallanor.infratech.config.InfraTechConfig;

public enum CableTier {
    LV,
    MV,
    HV;

    public int maxTransfer() {
        return switch (this) {
            case LV -> InfraTechConfig.lvCableCapacity.get();
            case MV -> InfraTechConfig.mvCableCapacity.get();
            case HV -> InfraTechConfig.hvCableCapacity.get();
        };
    }
}
