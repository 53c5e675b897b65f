/*
 * Checks the PID sync path. A PID_QUERY broadcast makes the receiver start the plug-in service.
 * The service binds to the TorqueServiceStandIn registered before each test, sends the stored
 * vehicle's profile through sendPidData and logs an analytics event, then unbinds and stops
 * itself.
 */
package com.weltatia.rnadvancedlite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.prowl.torque.remote.TorqueServiceStandIn;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@SuppressWarnings("deprecation")
@RunWith(RobolectricTestRunner.class)
public class PidSyncTest {

    private Application app;
    private TorqueServiceStandIn host;

    @Before
    public void registerHost() {
        app = RuntimeEnvironment.getApplication();
        host = new TorqueServiceStandIn();
        HostSteps.registerHost(app, host);
    }

    @Test
    public void pidQuerySendsThePickedVehicleThenUnbindsAndStops() {
        HostSteps.pickVehicle(Robolectric.setupActivity(PluginActivity.class), "16");

        PluginReceiver.PluginService service = HostSteps.queryPids(app);

        VehicleProfile sandero = ProfileTables.createProfile(16);
        assertEquals("Renault Sandero 1.5 dCi\n(B90 K9K)", host.vehicleName);
        assertArrayEquals(sandero.getLongLabels(), host.names);
        assertArrayEquals(sandero.getShortLabels(), host.shortNames);
        // PID codes and headers are checked against literal values rather than the profile's
        // getters, fixing exactly what the host receives for code 16.
        assertArrayEquals(new String[] {"-27437a", "-2ab91a", "-273691", "-266b2a"}, host.modeAndPids);
        assertArrayEquals(sandero.getFormulas(), host.equations);
        assertArrayEquals(new float[] {0, 0, -40, 0}, host.minValues, 0);
        assertArrayEquals(new float[] {7000, 180, 140, 100}, host.maxValues, 0);
        assertArrayEquals(sandero.getUnits(), host.units);
        assertArrayEquals(new String[] {"7E0", "7E0", "7E0", "7E0"}, host.headers);
        // Start and stop diagnostics arrive as empty strings for every row, not as null.
        assertArrayEquals(new String[] {"", "", "", ""}, host.startDiagnostics);
        assertArrayEquals(new String[] {"", "", "", ""}, host.stopDiagnostics);
        // The analytics event carries the vehicle name with its newline replaced by a space.
        assertEquals("Event: Renault Sandero 1.5 dCi (B90 K9K)",
                ShadowLog.getLogsForTag("AnalyticsTracker").get(0).msg);

        // A foreground notification, one unbound connection and a self-stop show the service
        // tidies up after sending.
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void withNoVehicleStoredTheFirstCodesProfileIsSent() {
        // Nothing is stored in engine_type here, so the query falls back to code 1.
        HostSteps.queryPids(app);
        assertEquals(ProfileTables.createProfile(1).getVehicleName(), host.vehicleName);
    }

    @Test
    public void aCodeWithoutProfileOrNotANumberSendsNothing() {
        // 20 is past the last profile code and x does not parse; in both cases sendPidData is
        // never called and the name stays null.
        for (String code : new String[] {"20", "x"}) {
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("engine_type", code).commit();
            HostSteps.queryPids(app);
            assertNull(host.vehicleName);
        }
        // Only the first logged failure is checked.
        assertTrue(ShadowLog.getLogsForTag("Advanced LT RENAULT").get(0).msg.startsWith("Unable to Call Torque Interface!!"));
    }
}
