/*
 * Result of a coverage query: state, signal bars and whether a backhaul exists.
 */
package com.tallanor.infratech.telecom;

public record TelecomStatus(CoverageState state, int bars, boolean backhaulOnline) {
}
