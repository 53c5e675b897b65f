// Stand-in for the host app's bound-service interface, which is not available here. It declares
// only the members this plug-in calls.
package torque.remote.service.api;

interface TorqueServiceInterface {

    void sendPidData(String vehicleName, in String[] names, in String[] shortNames,
            in String[] modeAndPids, in String[] equations, in float[] minValues,
            in float[] maxValues, in String[] units, in String[] headers,
            in String[] startDiagnostics, in String[] stopDiagnostics);

    String[] sendCommandGetResponse(String header, String command);
}
