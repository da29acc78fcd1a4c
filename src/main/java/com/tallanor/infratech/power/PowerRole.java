/*
 * Kinds of part a power node reports through its role.
 */
package com.tallanor.infratech.power;

public enum PowerRole {
    CABLE,
    PRODUCER,
    CONSUMER,
    STORAGE,
    TRANSFORMER,
    METER,
    BREAKER
}
