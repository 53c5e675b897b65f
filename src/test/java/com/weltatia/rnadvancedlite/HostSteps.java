/*
 * Drives the plug-in as the host app and the user would: registering the host binder, clicking
 * preferences, sending broadcasts, running the started service and waiting for a scan. Each step
 * ends by idling the paused main looper, because clicks, broadcasts and runOnUiThread posts run
 * only when it is idled.
 */
package com.weltatia.rnadvancedlite;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceActivity;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.Objects;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import torque.remote.service.api.TorqueServiceInterface;

/** The host app's and the user's part, as the tests and the example play it. */
@SuppressWarnings("deprecation")
public class HostSteps {

    /**
     * After this, bindService for the host's component name connects to the given binder, so it
     * must run before any screen or service binds.
     */
    public static void registerHost(Application app, TorqueServiceInterface.Stub host) {
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("org.prowl.torque", "org.prowl.torque.remote.TorqueService"), host);
    }

    /**
     * Clicks every root-screen row whose key matches; a key that is not found clicks nothing and
     * raises no error.
     */
    public static void clickPreference(PreferenceActivity activity, String key) {
        ListAdapter items = activity.getPreferenceScreen().getRootAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (key.equals(((android.preference.Preference) items.getItem(i)).getKey())) {
                activity.getListView().performItemClick(null, i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the engine_type list and taps the entry whose value is the code. */
    public static void pickVehicle(PluginActivity activity, String code) {
        clickPreference(activity, "engine_type");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's rows follow the entry values, so the value's index is also the row to tap;
        // for the values 1 to 19, code 16 is row 15.
        int index = ((android.preference.ListPreference) activity.findPreference("engine_type")).findIndexOfValue(code);
        dialog.getListView().performItemClick(null, index, index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends one of the host's broadcasts and lets the receiver take it. */
    public static void broadcast(Application app, String action) {
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends the PID query and runs the foreground service that the receiver asked for. */
    public static PluginReceiver.PluginService queryPids(Application app) {
        broadcast(app, "org.prowl.torque.PID_QUERY");
        // Fails with "no service started" if the receiver started nothing. Otherwise the service
        // is created and given one start command with start id 1.
        Intent started = Objects.requireNonNull(shadowOf(app).getNextStartedService(), "no service started");
        PluginReceiver.PluginService service = Robolectric.buildService(PluginReceiver.PluginService.class, started)
                .create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    /** Starts the screen that scan_ecu asked for and waits for the scan's last line. */
    public static ActivityController<ScanActivity> scan(PluginActivity settings) throws InterruptedException {
        clickPreference(settings, "scan_ecu");
        ActivityController<ScanActivity> scan = Robolectric.buildActivity(ScanActivity.class,
                Objects.requireNonNull(shadowOf(settings).getNextStartedActivity(), "no screen started")).setup();
        String ended = settings.getString(R.string.scan_ended);
        // Polls at most 6000 times at 10 ms, about 60 seconds, idling each round so the scan
        // thread's posted lines reach the TextView; it returns even if the end line never came.
        for (int wait = 0; wait < 6000 && !scanLog(scan.get()).contains(ended); wait++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return scan;
    }

    public static String scanLog(ScanActivity activity) {
        return ((TextView) activity.findViewById(R.id.scan_log)).getText().toString();
    }
}
