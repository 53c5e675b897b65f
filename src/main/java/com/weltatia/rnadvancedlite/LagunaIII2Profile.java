/*
 * Supplies three fixed sensor rows for one vehicle through the VehicleProfile getters. Each row of
 * the static table describes one sensor, and each array getter walks the rows in order and copies
 * one column into a new array of count() entries, so index i names the same sensor in every
 * returned array. Range columns are turned into floats and the label columns are run through
 * ProfileTables.rotateCharacters; the other columns are returned as text.
 */
package com.weltatia.rnadvancedlite;

public class LagunaIII2Profile implements VehicleProfile {
    /**
     * Columns read by the getters: 0 long label, 1 short label, 2 PID code, 3 formula, 4 minimum,
     * 5 maximum, 6 unit, 7 request header, 8 note, 9 extra code. The field is static, so all
     * instances share these rows, and a row with fewer than ten entries would make the getters
     * throw ArrayIndexOutOfBoundsException.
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
        // The embedded \n makes the returned name two lines of text.
        return "Renault Laguna-III 2.0\n(X91 M4R)";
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
            // Short labels pass through ProfileTables.rotateCharacters, as full labels do. The other
            // text columns are returned as stored.
            labels[i] = ProfileTables.rotateCharacters(table[i][1]);
        }
        return labels;
    }

    @Override
    public String[] getFormulas() {
        String[] formulas = new String[this.count()];
        for (int i = 0; i < this.count(); i++) {
            // The formula comes back as plain text; nothing in this class evaluates it.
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
            // Parsing runs on each call, so "0" becomes 0.0f every time, and a non-numeric entry
            // would throw NumberFormatException here rather than when the class loads.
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
            // Pairs with the minimum at the same index; row 0 parses "7000" to 7000.0f.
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
     * Three rows here; the array getters size their results and bound their loops by it, and it
     * stays fixed because nothing in this class reassigns or edits the table.
     */
    public int count() {
        return table.length;
    }
}
