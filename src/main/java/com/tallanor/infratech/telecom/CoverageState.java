/*
 * Coverage levels: out of range, in range without backhaul, or fully connected.
 */
package com.tallanor.infratech.telecom;

public enum CoverageState {
    OFFLINE,
    LOCAL,
    ONLINE
}
