/*
 * Exposes three fixed sensor rows for one vehicle via the VehicleProfile getters. Each array
 * getter builds a new array with one entry per table row, copying a single column in row order, so
 * results from different getters line up by index. Minimum and maximum are parsed from text to
 * float on each call, while codes, formulas, units and headers are handed back as stored strings.
 */
package com.weltatia.rnadvancedlite;

public class Megane3Profile16 implements VehicleProfile {
    /**
     * One row per sensor, shared by all instances since it is static. Columns used: 0 long label,
     * 1 short label, 2 PID code, 3 formula, 4 minimum, 5 maximum, 6 unit, 7 request header, 8
     * note, 9 extra code; a shorter row would cause ArrayIndexOutOfBoundsException in the getters.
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
        // The embedded \n yields a two-line name.
        return "Renault Megane-III 1.6\n(X95-M H4M)";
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
            // Only the two label columns go through ProfileTables.rotateCharacters. Units, codes,
            // formulas and the rest come back unchanged.
            labels[i] = ProfileTables.rotateCharacters(table[i][1]);
        }
        return labels;
    }

    @Override
    public String[] getFormulas() {
        String[] formulas = new String[this.count()];
        for (int i = 0; i < this.count(); i++) {
            // Handed back unevaluated; this class only stores the formula text.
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
            // Converts on each call: "0" gives 0.0f; text that is not a number would throw
            // NumberFormatException from here.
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
            // Matches the minimum at the same index; row 2 parses "50" to 50.0f.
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
     * Three rows here; it sets the array sizes and loop bounds of all array getters, and it stays
     * fixed since nothing in this class alters the table.
     */
    public int count() {
        return table.length;
    }
}
