/*
 * Provides four sensor rows for one vehicle through the VehicleProfile getters. A static table
 * keeps one sensor per row, and each array getter copies one column of it, row by row, into a new
 * array of count() length, so a single index identifies the same sensor across every returned
 * array. Label columns go through ProfileTables.rotateCharacters and range columns are parsed to
 * floats.
 */
package com.weltatia.rnadvancedlite;

public class Scenic3Dci15Profile implements VehicleProfile {
    /**
     * Static, so all instances share these rows. Getter columns: 0 long label, 1 short label, 2
     * PID code, 3 formula, 4 minimum, 5 maximum, 6 unit, 7 request header, 8 note, 9 extra code;
     * every row must have at least ten entries or the getters fail with
     * ArrayIndexOutOfBoundsException.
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
            "[RADV] Fuel Temperature",
            "Fuel Temp",
            "-273691",
            "(((N*701)+O)-7285)*5.6",
            "-40",
            "140",
            "\u00b0P",
            "7E0",
            "",
            "",
            "-221fb1,1685752295"
        },
        {
            "[RADV] Injection Qty",
            "IJ Qty",
            "-266b2a",
            "((N*701)+O)*5.56",
            "0",
            "100",
            "zt/fg",
            "7E0",
            "",
            "",
            "-2227af,1567909996"
        }
    };

    @Override
    public String getVehicleName() {
        // The \n divides the name into two lines of text.
        return "Renault Scenic-III 1.5 dCi\n(X95-S K9K)";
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
            // Only columns 0 and 1 are passed through ProfileTables.rotateCharacters. The remaining
            // columns are returned as written.
            labels[i] = ProfileTables.rotateCharacters(table[i][1]);
        }
        return labels;
    }

    @Override
    public String[] getFormulas() {
        String[] formulas = new String[this.count()];
        for (int i = 0; i < this.count(); i++) {
            // Kept as text and returned in row order; no evaluation happens in this class.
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
            // Row 2 is the one negative bound: "-40" becomes -40.0f. Any non-numeric entry would
            // raise NumberFormatException each time this runs.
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
            // Used with the minimum at the same index; row 3 spans 0.0f to 100.0f.
            maxValues[i] = Float.parseFloat(table[i][5]);
        }
        return maxValues;
    }

    @Override
    public String[] getPidCodes() {
        String[] codes = new String[this.count()];
        for (int i = 0; i < this.count(); i++) {
            // Order follows the table, so codes[i] belongs to the sensor labelled at index i.
            codes[i] = table[i][2];
        }
        return codes;
    }

    /**
     * Four rows here; the loops call it each pass and get the same value, since nothing in this
     * class changes the table.
     */
    public int count() {
        return table.length;
    }
}
