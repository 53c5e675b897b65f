/*
 * Supplies three sensor rows for one vehicle from a static string table. Every getter reads one
 * column across all rows and returns a new array in row order. This keeps results aligned by
 * index, so entry i of each array belongs to the same sensor.
 */
package com.weltatia.rnadvancedlite;

public class RenaultSymbol16Profile implements VehicleProfile {

	/**
	 * Columns: 0 long label, 1 short label, 2 code, 3 formula, 4 min, 5 max, 6 units, 7 request
	 * header, 8 notes, 9 extra codes. Being static, the table is shared by all instances.
	 */
	private static String[][] pidRows = {
		{
			/* PID #1 */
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
			"-221fab,1567910052",
		},
		{
			/* PID #2 */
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
			"-221fad,440768829",
		},
		{
			/* PID #3 */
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
			"-2227ad,1360569643",
		},
	};

	@Override
	public String getVehicleName() {
		// The name string contains a newline before the bracketed part.
		return "Renault Symbol 1.6\n(L35 KxM)";
	}

	public int getRowCount() {
		return pidRows.length;
	}

	@Override
	public String[] getLongLabels() {

		String[] pids = new String[getRowCount()];

		for (int pidNumber = 0; pidNumber < getRowCount(); pidNumber++) {
			// Labels are rotated by rotateCharacters before they are returned. Codes, formulas,
			// units, headers, notes and extra codes are copied unchanged.
			pids[pidNumber] = ProfileTables.rotateCharacters(pidRows[pidNumber][0]);
		}

		return pids;
	}

	@Override
	public String[] getShortLabels() {

		String[] pids = new String[getRowCount()];

		for (int pidNumber = 0; pidNumber < getRowCount(); pidNumber++) {
			pids[pidNumber] = ProfileTables.rotateCharacters(pidRows[pidNumber][1]);
		}

		return pids;
	}

	@Override
	public String[] getPidCodes() {
		String[] pids = new String[getRowCount()];

		for (int pidNumber = 0; pidNumber < getRowCount(); pidNumber++) {
			pids[pidNumber] = pidRows[pidNumber][2];
		}

		return pids;
	}

	@Override
	public String[] getRequestHeaders() {
		String[] pids = new String[getRowCount()];

		for (int pidNumber = 0; pidNumber < getRowCount(); pidNumber++) {
			pids[pidNumber] = pidRows[pidNumber][7];
		}

		return pids;
	}

	@Override
	public String[] getFormulas() {

		String[] pids = new String[getRowCount()];

		for (int pidNumber = 0; pidNumber < getRowCount(); pidNumber++) {
			pids[pidNumber] = pidRows[pidNumber][3];
		}

		return pids;
	}

	@Override
	public float[] getMaxValues() {
		float[] pids = new float[getRowCount()];

		for (int pidNumber = 0; pidNumber < getRowCount(); pidNumber++) {
			pids[pidNumber] = Float.parseFloat(pidRows[pidNumber][5]);
		}

		return pids;
	}

	@Override
	public float[] getMinValues() {

		float[] pids = new float[getRowCount()];

		for (int pidNumber = 0; pidNumber < getRowCount(); pidNumber++) {
			// Parsed with Float.parseFloat, so "0" gives 0.0f. Text that is not a number throws
			// NumberFormatException.
			pids[pidNumber] = Float.parseFloat(pidRows[pidNumber][4]);
		}

		return pids;
	}

	@Override
	public String[] getUnits() {

		String[] pids = new String[getRowCount()];

		for (int pidNumber = 0; pidNumber < getRowCount(); pidNumber++) {
			pids[pidNumber] = pidRows[pidNumber][6];

		}

		return pids;
	}

	@Override
	public String[] getNotes() {
		String[] pids = new String[getRowCount()];

		for (int pidNumber = 0; pidNumber < getRowCount(); pidNumber++) {
			pids[pidNumber] = pidRows[pidNumber][8];
		}

		return pids;
	}

	@Override
	public String[] getExtraCodes() {
		String[] pids = new String[getRowCount()];

		for (int pidNumber = 0; pidNumber < getRowCount(); pidNumber++) {
			pids[pidNumber] = pidRows[pidNumber][9];
		}

		return pids;
	}

}
