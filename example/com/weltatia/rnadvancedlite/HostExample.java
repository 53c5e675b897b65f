/*
 * Runs the plug-in end to end as a JUnit test under Robolectric. It loads canned answers into a
 * TorqueServiceStandIn, registers it as the host before anything binds, and stores the vehicle
 * before the PID query reads it. It then prints what sendPidData received, the plug-in's log, the
 * scan output and the lines logged after the quit broadcast.
 */
package com.weltatia.rnadvancedlite;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.prowl.torque.remote.TorqueServiceStandIn;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the host app's part: picks the vehicle given as -Dvehicle, syncs its PIDs, then scans the
 * stand-in car, which answers the identifiers given as -Danswers=HEADER:REQUEST=ANSWER,...
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TorqueServiceStandIn host = new TorqueServiceStandIn();
        for (String answer : System.getProperty("answers", "").split(",")) {
            // Splitting on either colon or equals turns "7E0:210A=610A01" into three parts. An
            // empty property gives one empty part and a malformed entry gives some other count, so
            // both are skipped.
            String[] parts = answer.split("[:=]");
            if (parts.length == 3) {
                host.answer(parts[0], parts[1], parts[2]);
            }
        }
        HostSteps.registerHost(app, host);

        PluginActivity settings = Robolectric.setupActivity(PluginActivity.class);
        HostSteps.pickVehicle(settings, System.getProperty("vehicle", "1"));
        HostSteps.broadcast(app, "org.prowl.torque.APP_LAUNCHED");
        HostSteps.queryPids(app);

        // valueOf prints null when no profile was sent. The newline inside names such as the
        // Sandero one is flattened so each entry stays on one line.
        System.out.println("== The host received: " + String.valueOf(host.vehicleName).replace('\n', ' '));
        for (int i = 0; host.names != null && i < host.names.length; i++) {
            System.out.println(String.join(" | ", host.names[i], host.shortNames[i], host.modeAndPids[i],
                    host.equations[i], host.minValues[i] + ".." + host.maxValues[i], host.units[i], host.headers[i],
                    host.startDiagnostics[i], host.stopDiagnostics[i]));
        }

        // The returned size marks where the second printLog starts, so the lines logged during the
        // scan and the quit are printed once.
        int logged = printLog(0);

        System.out.println("== The scan screen's log:");
        System.out.print(HostSteps.scanLog(HostSteps.scan(settings).get()));

        HostSteps.broadcast(app, "org.prowl.torque.APP_QUITTING");
        printLog(logged);
    }

    /** Prints the plug-in's and the analytics stand-in's log lines from the given one on. */
    private static int printLog(int from) {
        System.out.println("== The plug-in's log:");
        for (ShadowLog.LogItem item : ShadowLog.getLogs().subList(from, ShadowLog.getLogs().size())) {
            if (item.tag.equals("Advanced LT RENAULT") || item.tag.equals("AnalyticsTracker")) {
                System.out.println(item.tag + ": " + item.msg);
            }
        }
        return ShadowLog.getLogs().size();
    }
}
