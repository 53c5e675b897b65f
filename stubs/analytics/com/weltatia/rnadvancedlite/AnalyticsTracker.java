/*
 * Logs each event name under tag AnalyticsTracker.
 */
package com.weltatia.rnadvancedlite;

import android.content.Context;
import android.util.Log;

/*
 * Stand-in for the analytics service, which is not available here: it only logs each event name.
 */
public class AnalyticsTracker {

    private static final AnalyticsTracker instance = new AnalyticsTracker();

    public static AnalyticsTracker getInstance(Context context) {
        return instance;
    }

    public void logEvent(String name) {
        Log.i("AnalyticsTracker", "Event: " + name);
    }
}
