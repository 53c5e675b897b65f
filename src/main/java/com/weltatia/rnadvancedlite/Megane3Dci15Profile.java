/*
 * Holds four sensor definitions for one vehicle and serves them column by column through the
 * VehicleProfile getters. The array getters share one pattern: allocate count() slots, walk the
 * rows in table order and copy a single column, so the same index lines up across labels, codes,
 * formulas, ranges, units and headers. Range columns are parsed as floats, and the remaining text
 * columns other than the labels are returned as stored.
 */
package com.weltatia.rnadvancedlite;

public class Megane3Dci15Profile implements VehicleProfile {
    /**
     * Static and shared by all instances. Columns read by the getters: 0 long label, 1 short
     * label, 2 PID code, 3 formula, 4 minimum, 5 maximum, 6 unit, 7 request header, 8 note, 9
     * extra code; each row needs at least ten entries or the getters throw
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
        // The \n splits the returned name into two lines.
        return "Renault Megane-III 1.5 dCi\n(X95-M K9K)";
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
            // Labels in columns 0 and 1 pass through ProfileTables.rotateCharacters. All other columns
            // are returned exactly as written.
            labels[i] = ProfileTables.rotateCharacters(table[i][1]);
        }
        return labels;
    }

    @Override
    public String[] getFormulas() {
        String[] formulas = new String[this.count()];
        for (int i = 0; i < this.count(); i++) {
            // Returned as text in row order; this class does not evaluate the formula.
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
            // Row 2 holds the only negative bound in this table: "-40" parses to -40.0f. A
            // non-numeric entry would throw NumberFormatException on each call.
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
            // Read alongside the minimum at the same index; row 2 spans -40.0f to 140.0f.
            maxValues[i] = Float.parseFloat(table[i][5]);
        }
        return maxValues;
    }

    @Override
    public String[] getPidCodes() {
        String[] codes = new String[this.count()];
        for (int i = 0; i < this.count(); i++) {
            // Codes keep row order, so codes[i] belongs to the label at index i.
            codes[i] = table[i][2];
        }
        return codes;
    }

    /**
     * Four rows here; the loops re-read it on each pass, which gives the same value because
     * nothing in this class changes the table.
     */
    public int count() {
        return table.length;
    }
}
