/*
 * Contract a block entity implements to join power networks and receive per-tick totals.
 */
package com.tallanor.infratech.power;

public interface IPowerNode {
    CableTier cableTier();

    PowerRole role();

    int powerDemand();

    int powerSupply();

    void onNetworkTick(int totalSupply, int totalDemand, boolean overloaded);
}
