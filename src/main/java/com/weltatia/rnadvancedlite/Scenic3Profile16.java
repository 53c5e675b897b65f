/*
 * Gives three fixed sensor rows for one vehicle through the VehicleProfile getters. Each array
 * getter walks the static table in row order and copies one column into a new array sized by
 * count(), so entries at the same index from different getters describe the same sensor. Only the
 * range columns are converted, to float, on each call.
 */
package com.weltatia.rnadvancedlite;

public class Scenic3Profile16 implements VehicleProfile {
    /**
     * Shared by all instances because it is static. Columns the getters read: 0 long label, 1
     * short label, 2 PID code, 3 formula, 4 minimum, 5 maximum, 6 unit, 7 request header, 8 note,
     * 9 extra code; rows shorter than ten entries would throw ArrayIndexOutOfBoundsException.
     */
    private static String[][] table = {
        {
            "[RADV] Current Engine Speed",
            "CUR RPM",
            "-27437a",
            "((N*701)+O)*5.70",
            "0",
            "7000",
            "ecz",
            "7E0",
            "",
            "",
            "-221fab,1567910052"
        },
        {
            "[RADV] Engine Torque",
            "Torque",
            "-2ab91a",
            "(((N*701)+O)-67355)*5.58670",
            "0",
            "180",
            "az",
            "7E0",
            "",
            "",
            "-221fad,440768829"
        },
        {
            "[RADV] Injector Pulse Width",
            "IJ P.Wdt",
            "-2a7b50",
            "((N*701)+O)*5.556",
            "0",
            "50",
            "zf",
            "7E0",
            "",
            "",
            "-2227ad,1360569643"
        }
    };

    @Override
    public String getVehicleName() {
        // The \n makes the returned name span two lines.
        return "Renault Scenic-III 1.6\n(X95-S H4M)";
    }

    @Override
    public String[] getNotes() {
        String[] notes = new String[this.count()];
        for (int i = 0; i < this.count(); i++) {
            notes[i] = table[i][8];
        }
        return notes;
    }

    @Override
    public String[] getShortLabels() {
        String[] labels = new String[this.count()];
        for (int i = 0; i < this.count(); i++) {
            // ProfileTables.rotateCharacters applies only to the label columns 0 and 1. The other
            // columns are passed through unchanged.
            labels[i] = ProfileTables.rotateCharacters(table[i][1]);
        }
        return labels;
    }

    @Override
    public String[] getFormulas() {
        String[] formulas = new String[this.count()];
        for (int i = 0; i < this.count(); i++) {
            // The formula string is returned as is; this class never evaluates it.
            formulas[i] = table[i][3];
        }
        return formulas;
    }

    @Override
    public String[] getRequestHeaders() {
        String[] requestHeaders = new String[this.count()];
        for (int i = 0; i < this.count(); i++) {
            requestHeaders[i] = table[i][7];
        }
        return requestHeaders;
    }

    @Override
    public float[] getMinValues() {
        float[] minValues = new float[this.count()];
        for (int i = 0; i < this.count(); i++) {
            // Parsed on each call, so "0" yields 0.0f; a non-numeric value would throw
            // NumberFormatException here.
            minValues[i] = Float.parseFloat(table[i][4]);
        }
        return minValues;
    }

    @Override
    public String[] getExtraCodes() {
        String[] extras = new String[this.count()];
        for (int i = 0; i < this.count(); i++) {
            extras[i] = table[i][9];
        }
        return extras;
    }

    @Override
    public String[] getUnits() {
        String[] units = new String[this.count()];
        for (int i = 0; i < this.count(); i++) {
            units[i] = table[i][6];
        }
        return units;
    }

    @Override
    public String[] getLongLabels() {
        String[] labels = new String[this.count()];
        for (int i = 0; i < this.count(); i++) {
            labels[i] = ProfileTables.rotateCharacters(table[i][0]);
        }
        return labels;
    }

    @Override
    public float[] getMaxValues() {
        float[] maxValues = new float[this.count()];
        for (int i = 0; i < this.count(); i++) {
            // Lines up with the minimum at the same index; row 1 parses "180" to 180.0f.
            maxValues[i] = Float.parseFloat(table[i][5]);
        }
        return maxValues;
    }

    @Override
    public String[] getPidCodes() {
        String[] codes = new String[this.count()];
        for (int i = 0; i < this.count(); i++) {
            codes[i] = table[i][2];
        }
        return codes;
    }

    /**
     * Three rows here; all array getters use it for size and loop bound, and it does not change
     * because nothing in this class edits the table.
     */
    public int count() {
        return table.length;
    }
}
