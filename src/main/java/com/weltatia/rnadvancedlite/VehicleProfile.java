/*
 * Declares getters for a vehicle's name and its per-row arrays; the tests require equal array
 * lengths and compare them with what sendPidData receives.
 */
package com.weltatia.rnadvancedlite;

/**
 * One vehicle's PID table, as ProfileTables.createProfile returns it. Every array has one entry
 * per row, in row order.
 */
public interface VehicleProfile {

    String getVehicleName();

    String[] getLongLabels();

    String[] getShortLabels();

    String[] getPidCodes();

    String[] getFormulas();

    float[] getMinValues();

    float[] getMaxValues();

    String[] getUnits();

    String[] getRequestHeaders();

    String[] getNotes();

    String[] getExtraCodes();
}
