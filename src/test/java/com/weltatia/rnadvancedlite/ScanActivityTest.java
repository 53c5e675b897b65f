/*
 * Runs the scan screen against two hosts playing the car. One answers some identifiers, so the
 * test can check the listed lines and the headers asked. The other throws on every request, so the
 * test can check the error path.
 */
package com.weltatia.rnadvancedlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.RemoteException;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.prowl.torque.remote.TorqueServiceStandIn;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import torque.remote.service.api.TorqueServiceInterface;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    @Test
    public void scanListsTheIdentifiersAnEcuAnswersAndSkipsSilentProtocols() throws Exception {
        final Set<String> asked = new HashSet<>();
        TorqueServiceStandIn car = new TorqueServiceStandIn() {
            @Override
            public String[] sendCommandGetResponse(String header, String request) {
                // The scan calls this from its own thread, so additions to the shared set are
                // synchronized.
                synchronized (asked) {
                    asked.add(header);
                }
                return super.sendCommandGetResponse(header, request);
            }
        };
        // Only 7DF answers its probe 2100, so only the request headers of the protocol at index 2
        // are scanned. The other probe headers get no lines and are skipped.
        car.answer("7DF", "2100", "6100");
        car.answer("7E0", "210A", "610A01");
        car.answer("7E0", "222000", "622000CC");
        Application app = RuntimeEnvironment.getApplication();
        HostSteps.registerHost(app, car);

        ActivityController<ScanActivity> scan = HostSteps.scan(Robolectric.setupActivity(PluginActivity.class));

        // Requests are built in lowercase hex, so 210A is logged as 210a, and 2000 comes from
        // identifier 8192. Every other identifier gets the negative response and is left out.
        assertEquals("CAN-11(E0) 210a: 610A01\nCAN-11(E0) 222000: 622000CC\nScan ended.\n",
                HostSteps.scanLog(scan.get()));
        Set<String> expected = new HashSet<>(Arrays.asList("686AF1", "C233F1", "7DF", "DB33F1"));
        expected.addAll(Arrays.asList(ProfileTables.pidRequestCodes[2]));
        assertEquals(expected, asked);

        scan.destroy();
        // Destroying the screen clears the flag and unbinds its one connection.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void aRemoteExceptionIsLoggedAndEndsTheScan() throws Exception {
        HostSteps.registerHost(RuntimeEnvironment.getApplication(), new TorqueServiceInterface.Stub() {
            @Override
            public void sendPidData(String name, String[] names, String[] shortNames, String[] modeAndPids,
                    String[] equations, float[] min, float[] max, String[] units, String[] headers,
                    String[] start, String[] stop) {
            }

            @Override
            public String[] sendCommandGetResponse(String header, String request) throws RemoteException {
                // The probe is the first request, so the scan logs this message and appends only
                // its end line.
                throw new RemoteException("host gone");
            }
        });

        ScanActivity scan = HostSteps.scan(Robolectric.setupActivity(PluginActivity.class)).get();

        assertEquals("Scan ended.\n", HostSteps.scanLog(scan));
        assertTrue(ShadowLog.getLogsForTag("Advanced LT RENAULT").get(0).msg.contains("host gone"));
    }
}
