/*
 * Binds to the host's remote service and, once connected, walks every protocol on a background
 * thread. It probes each protocol's first address. For each protocol that replies, it sends every
 * service prefix with every identifier in that prefix's range to each of the protocol's request
 * headers. Result lines reach the TextView through runOnUiThread. The shared volatile flag lets
 * onDestroy or a disconnect stop the loops between two requests.
 */
package com.weltatia.rnadvancedlite;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.widget.TextView;

import torque.remote.service.api.TorqueServiceInterface;

/*
 * ECU Scan Activity: asks each ECU of each protocol, through the host app, for every identifier of the
 * scan tables and lists the ones that do not get the negative response.
 */


public class ScanActivity extends Activity {

    private TextView scanLog;

    /**
     * Every loop condition reads this flag, so clearing it stops the scan once the request in
     * flight returns; only onServiceConnected sets it.
     */
    private volatile boolean scanning;

    private ServiceConnection torqueConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName name, IBinder service) {
            final TorqueServiceInterface torqueInterface = TorqueServiceInterface.Stub.asInterface(service);

            // The scan sends thousands of requests, so it runs off the main thread.
            scanning = true;
            new Thread(new Runnable() {
                public void run() {
                    scanEcus(torqueInterface);
                }
            }).start();
        }

        public void onServiceDisconnected(ComponentName arg0) {
            scanning = false;
        }

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan);
        scanLog = findViewById(R.id.scan_log);

        Intent i = new Intent();
        i.setClassName("org.prowl.torque", "org.prowl.torque.remote.TorqueService");
        // As in PluginService, flag 0 waits for the running remote service.
        bindService(i, torqueConnection, 0);
    }


    @Override
    protected void onDestroy() {
        scanning = false;
        unbindService(torqueConnection);
        super.onDestroy();
    }


    /**
     * The ProfileTables arrays are indexed by protocol p and by header e or service r, while
     * addressOffsets and addressMasks are indexed by r alone and bound an inclusive identifier
     * range.
     */
    private void scanEcus(TorqueServiceInterface torqueInterface) {

        try {
            for (int p = 0; p < ProfileTables.pidRequestCodes.length && scanning; p++) {

                // A protocol that no ECU speaks leaves the functional address silent.
                String[] probe = torqueInterface.sendCommandGetResponse(ProfileTables.ecuAddresses[p][0],
                        ProfileTables.serviceIds[p][0] + ProfileTables.toHexPadded(ProfileTables.addressOffsets[0], 2));
                if (probe == null || probe.length == 0) {
                    continue;
                }

                for (int e = 0; e < ProfileTables.pidRequestCodes[p].length && scanning; e++) {
                    for (int r = 0; r < ProfileTables.serviceIds[p].length && scanning; r++) {
                        // toHexPadded(id, 2) gives "0a" for 10 but keeps all digits above ff, so
                        // identifier 8192 is sent as 2000.
                        for (int id = ProfileTables.addressOffsets[r]; id <= ProfileTables.addressMasks[r] && scanning; id++) {

                            String request = ProfileTables.serviceIds[p][r] + ProfileTables.toHexPadded(id, 2);
                            String[] answer = torqueInterface.sendCommandGetResponse(ProfileTables.pidRequestCodes[p][e], request);

                            // An empty reply from a silent ECU is never listed, and neither is a
                            // reply starting with this protocol and service's response code.
                            if (answer != null && answer.length > 0 && !answer[0].startsWith(ProfileTables.responseCodes[p][r])) {
                                appendLine(ProfileTables.protocolNames[p][e] + " " + request + ": " + answer[0]);
                            }
                        }
                    }
                }
            }
        }

        catch (RemoteException x) {
            // One RemoteException ends the whole scan rather than only the current request, and
            // the end line below is still appended.
            Log.w("Advanced LT RENAULT", "Unable to Scan ECUs!! ["+x.getMessage()+"]");
        }

        appendLine(getString(R.string.scan_ended));
    }


    private void appendLine(final String line) {
        runOnUiThread(new Runnable() {
            public void run() {
                scanLog.append(line + "\n");
            }
        });
    }

}
