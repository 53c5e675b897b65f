/*
 * Reacts to broadcasts from the host app: a PID query starts PluginService, while the launch and
 * quit actions are only logged. The service binds to the remote TorqueServiceInterface and posts a
 * foreground notification. When the connection arrives, it reads the engine_type preference,
 * builds a VehicleProfile and sends its tables in a single sendPidData call. It then unbinds and
 * stops itself, so each query produces one short-lived send.
 */
package com.weltatia.rnadvancedlite;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import torque.remote.service.api.TorqueServiceInterface;

/*
* Broadcast Receiver for the Plugin Intent Requests from Torque.
*/


public class PluginReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent mainIntent) {
        // Exceptions from starting the service are logged and not thrown out of onReceive.
        try {
            if ("org.prowl.torque.PID_QUERY".equals(mainIntent.getAction())) {

                // From Android O a background start must use startForegroundService, which
                // requires the service to call startForeground soon after; bindAndStartForeground
                // does that.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    context.startForegroundService(new Intent(context, PluginService.class));
                } else {
                    context.startService(new Intent(context, PluginService.class));
                }

            }


            if ("org.prowl.torque.APP_LAUNCHED".equals(mainIntent.getAction()))
                Log.i("Advanced LT RENAULT", "Plugin Started!");

            if ("org.prowl.torque.APP_QUITTING".equals(mainIntent.getAction()))
                Log.i("Advanced LT RENAULT", "Plugin Stopped!");
        }

        catch (Exception x) {
            Log.w("Advanced LT RENAULT", "Initialization Error!! ["+x.getMessage()+"]");
        }

    }


    public static class PluginService extends Service {

        protected TorqueServiceInterface torqueInterface;

        // True from bindService until the connection is released, so onDestroy can release a bind
        // that never connected.
        private boolean bound;

        private ServiceConnection torqueConnection = new ServiceConnection() {

            public void onServiceConnected(ComponentName name, IBinder service) {
                // asInterface wraps the raw binder in the AIDL proxy; it must be set before
                // sendEngineData, which otherwise returns without sending.
                torqueInterface = TorqueServiceInterface.Stub.asInterface(service);
                sendEngineData();

                // The data is sent once, so the connection and the service are released right away.
                try {
                    unbindService(torqueConnection);
                    bound = false;
                    stopSelf();
                }

                catch (Exception x) {
                    Log.w("Advanced LT RENAULT", "Unable to Stop Service!! ["+x.getMessage()+"]");
                }

            }

            public void onServiceDisconnected(ComponentName arg0) {
                // Cleared so a later sendEngineData sends nothing once the remote process is gone.
                torqueInterface = null;
            }

        };


        private void bindAndStartForeground( Intent mainIntent, int startId ) {

            Intent i = new Intent();
            // The remote service is named by explicit component; flags of 0 omit BIND_AUTO_CREATE,
            // so the connection callback fires only once that service is running.
            i.setClassName("org.prowl.torque", "org.prowl.torque.remote.TorqueService");
            bound = true;
            // found is false when the system cannot bind to that component.
            boolean found = bindService(i, torqueConnection, 0);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                createNotificationChannel("rtadvlite-main", "Plugin Notifications");
            }

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "rtadvlite-main" );
            notificationBuilder.setSmallIcon(android.R.drawable.stat_notify_sync);
            notificationBuilder.setContentTitle("PID Sync");
            notificationBuilder.setContentText("Syncing extended PIDs with Torque.");

            // This runs on every start command before the early stop below, so the
            // startForegroundService contract is met even when the bind fails.
            startForeground(9001007, notificationBuilder.build());

            // A failed bind never connects, so the service stops itself here.
            if (!found) {
                stopSelf();
            }
        }


        @TargetApi(Build.VERSION_CODES.O)
        private void createNotificationChannel(String key, String name) {
            // IMPORTANCE_NONE keeps the channel silent; creating a channel whose id already exists
            // does not add a second one, so repeated starts are harmless.
            NotificationChannel noChan = new NotificationChannel(key, name, NotificationManager.IMPORTANCE_NONE);
            noChan.enableLights(false);
            noChan.enableVibration(false);
            NotificationManager service = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            service.createNotificationChannel(noChan);
        }


        public void sendEngineData () {


            try {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
                // The preference is stored as a string and defaults to "1"; a non-numeric value
                // throws NumberFormatException, which the outer catch logs, and a null profile
                // means nothing is sent.
                final VehicleProfile profile = ProfileTables.createProfile(Integer.parseInt(preferences.getString("engine_type", "1")));

                if(profile != null) {

                    // Null before the connection is made or after it drops; nothing is sent then.
                    if(torqueInterface == null){
                        return;
                    }

                    // The profile's fields go into one call, in the order of sendPidData's
                    // parameters.
                    torqueInterface.sendPidData(

                            profile.getVehicleName(),

                            profile.getLongLabels(),

                            profile.getShortLabels(),

                            profile.getPidCodes(),

                            profile.getFormulas(),

                            profile.getMinValues(),

                            profile.getMaxValues(),

                            profile.getUnits(),

                            profile.getRequestHeaders(),

                            profile.getNotes(),

                            profile.getExtraCodes() );


                    try {
                        // Newlines in the vehicle name become spaces for the event name, and this
                        // call has its own catch so its failure is not logged as a failed send.
                        AnalyticsTracker.getInstance(this).logEvent(profile.getVehicleName().replace('\n',' '));
                    }

                    catch (Exception x) {
                        Log.w("Advanced LT RENAULT", "Unable to Call Analytics!! ["+x.getMessage()+"]");
                    }

                }

            }

            catch (Exception x) {
                Log.w("Advanced LT RENAULT", "Unable to Call Torque Interface!! ["+x.getMessage()+"]");
            }


        }


        /**
         * Returns null because clients only start this service and never bind to it.
         */
        public IBinder onBind(Intent i) {
            return null;
        }

        public void onDestroy() {
            // Releases a bind that is still pending, for example when the service stops before
            // onServiceConnected runs.
            if (bound) {
                unbindService(torqueConnection);
            }
            super.onDestroy();
        }


        public int onStartCommand(Intent mainIntent, final int flags, final int startId) {

            bindAndStartForeground(mainIntent, startId);
            // START_NOT_STICKY means the system does not restart the service after its process is
            // killed; the next PID query starts it again.
            return Service.START_NOT_STICKY;
        }

    }

}
