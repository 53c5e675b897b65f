/*
 * Keeps the last sendPidData arguments in public fields; requests match case-insensitively, so
 * answer("7E0", "210A", …) also covers the scan's lowercase 210a.
 */
package org.prowl.torque.remote;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import torque.remote.service.api.TorqueServiceInterface;

/*
 * Stand-in for the host app's bound service and the car behind it, which are not here. It keeps
 * what sendPidData last received, and answers requests from the answers its user gives it: a
 * known header with an unknown request gets the negative response, an unknown header no lines.
 */
public class TorqueServiceStandIn extends TorqueServiceInterface.Stub {

    public String vehicleName;
    public String[] names, shortNames, modeAndPids, equations, units, headers, startDiagnostics, stopDiagnostics;
    public float[] minValues, maxValues;

    private final Map<String, Map<String, String>> answers = new HashMap<>();

    public void answer(String header, String request, String line) {
        answers.computeIfAbsent(header, h -> new HashMap<>()).put(request.toUpperCase(Locale.ROOT), line);
    }

    @Override
    public void sendPidData(String vehicleName, String[] names, String[] shortNames, String[] modeAndPids,
            String[] equations, float[] minValues, float[] maxValues, String[] units, String[] headers,
            String[] startDiagnostics, String[] stopDiagnostics) {
        this.vehicleName = vehicleName;
        this.names = names;
        this.shortNames = shortNames;
        this.modeAndPids = modeAndPids;
        this.equations = equations;
        this.minValues = minValues;
        this.maxValues = maxValues;
        this.units = units;
        this.headers = headers;
        this.startDiagnostics = startDiagnostics;
        this.stopDiagnostics = stopDiagnostics;
    }

    @Override
    public String[] sendCommandGetResponse(String header, String request) {
        Map<String, String> ecu = answers.get(header);
        if (ecu == null) {
            return new String[0];
        }
        String line = ecu.get(request.toUpperCase(Locale.ROOT));
        return new String[] {line != null ? line : "7F" + request.substring(0, 2) + "31"};
    }
}
