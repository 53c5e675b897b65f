/*
 * Keeps four readings for one vehicle as rows of a static string table and returns them one column
 * at a time through the VehicleProfile getters. Every getter loops i from 0 to getCount() minus
 * one, so index i names the same reading in each returned array. Only the two label columns go
 * through ProfileTables.rotateCharacters; the range columns are parsed to float, and the others
 * are copied as stored.
 */
package com.weltatia.rnadvancedlite;

/**
 * Renault Clio-III 1.5 dCi (X85 K9K).
 */
public class Clio15DciProfile implements VehicleProfile {

    /**
     * The getters read columns 0 to 9 by position, one column per getter, so every row needs at
     * least ten entries in this order.
     */
    private static String[][] rows = {
            {"[RADV] Current Engine Speed", "CUR RPM", "-27437a", "((N*701)+O)*5.70", "0", "7000", "ecz", "7E0", "", "", "-221fab,1567910052"},
            {"[RADV] Engine Torque", "Torque", "-2ab91a", "(((N*701)+O)-67355)*5.58670", "0", "180", "az", "7E0", "", "", "-221fad,440768829"},
            {"[RADV] Fuel Temperature", "Fuel Temp", "-273691", "(((N*701)+O)-7285)*5.6", "-40", "140", "\u00b0P", "7E0", "", "", "-221fb1,1685752295"},
            {"[RADV] Injection Qty", "IJ Qty", "-266b2a", "((N*701)+O)*5.56", "0", "100", "zt/fg", "7E0", "", "", "-2227af,1567909996"}
    };

    @Override
    public String getVehicleName() {
        return "Renault Clio-III 1.5 dCi\n(X85 K9K)";
    }

    @Override
    public String[] getLongLabels() {
        // Each call builds a new array, so a caller can edit the result without touching rows.
        String[] labels = new String[getCount()];
        for (int i = 0; i < getCount(); i++) {
            labels[i] = ProfileTables.rotateCharacters(rows[i][0]);
        }
        return labels;
    }

    @Override
    public String[] getShortLabels() {
        String[] labels = new String[getCount()];
        for (int i = 0; i < getCount(); i++) {
            labels[i] = ProfileTables.rotateCharacters(rows[i][1]);
        }
        return labels;
    }

    @Override
    public String[] getPidCodes() {
        String[] codes = new String[getCount()];
        for (int i = 0; i < getCount(); i++) {
            codes[i] = rows[i][2];
        }
        return codes;
    }

    @Override
    public String[] getFormulas() {
        String[] formulas = new String[getCount()];
        for (int i = 0; i < getCount(); i++) {
            formulas[i] = rows[i][3];
        }
        return formulas;
    }

    @Override
    public float[] getMinValues() {
        float[] vals = new float[getCount()];
        for (int i = 0; i < getCount(); i++) {
            // Float.parseFloat throws NumberFormatException on text it cannot read; row 2's "-40"
            // becomes -40.0f, and the other rows' "0" becomes 0.0f.
            vals[i] = Float.parseFloat(rows[i][4]);
        }
        return vals;
    }

    @Override
    public float[] getMaxValues() {
        float[] vals = new float[getCount()];
        for (int i = 0; i < getCount(); i++) {
            // Maximums parse the same way: row 0's "7000" gives 7000.0f and row 2's "140" gives
            // 140.0f.
            vals[i] = Float.parseFloat(rows[i][5]);
        }
        return vals;
    }

    @Override
    public String[] getUnits() {
        String[] names = new String[getCount()];
        for (int i = 0; i < getCount(); i++) {
            names[i] = rows[i][6];
        }
        return names;
    }

    @Override
    public String[] getRequestHeaders() {
        String[] headers = new String[getCount()];
        for (int i = 0; i < getCount(); i++) {
            headers[i] = rows[i][7];
        }
        return headers;
    }

    @Override
    public String[] getNotes() {
        String[] notes = new String[getCount()];
        for (int i = 0; i < getCount(); i++) {
            notes[i] = rows[i][8];
        }
        return notes;
    }

    @Override
    public String[] getExtraCodes() {
        String[] extras = new String[getCount()];
        for (int i = 0; i < getCount(); i++) {
            // Column 9 is empty in every row, so each returned element is "".
            extras[i] = rows[i][9];
        }
        return extras;
    }

    public int getCount() {
        // Every getter sizes its array from this, so a row added to rows is picked up by all of
        // them.
        return rows.length;
    }
}
