/*
 * Checks the settings screen. The engine_type list offers codes 1 to 19, and picking one stores it
 * in the default shared preferences and shows a toast. go_pro opens a store page and still reports
 * the click as handled when no activity can take it.
 */
package com.weltatia.rnadvancedlite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.ListPreference;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@SuppressWarnings("deprecation")
@RunWith(RobolectricTestRunner.class)
public class PluginActivityTest {

    @Test
    public void pickingAVehicleStoresItsCodeAndShowsTheToast() {
        PluginActivity activity = Robolectric.setupActivity(PluginActivity.class);
        ListPreference engineType = (ListPreference) activity.findPreference("engine_type");
        String[] codes = new String[19];
        for (int code = 1; code <= 19; code++) {
            codes[code - 1] = String.valueOf(code);
        }
        // The entry values are the strings 1 to 19 in order, the same codes ProfileTables accepts.
        assertArrayEquals(codes, engineType.getEntryValues());
        assertEquals(19, engineType.getEntries().length);

        HostSteps.pickVehicle(activity, "16");

        assertEquals("16", PreferenceManager.getDefaultSharedPreferences(activity).getString("engine_type", null));
        assertEquals(activity.getString(R.string.pref_enginetype_chg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goProOpensTheStorePageAndStaysHandledWithoutAStore() {
        PluginActivity activity = Robolectric.setupActivity(PluginActivity.class);
        HostSteps.clickPreference(activity, "go_pro");
        // getNextStartedActivity removes the intent it returns, so the later null check sees only
        // what the second click started.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.weltatia.rtadvanced", store.getDataString());

        Application app = activity.getApplication();
        // With activity checks on, Robolectric throws ActivityNotFoundException for an intent that
        // no activity resolves, as on a device without a store.
        shadowOf(app).checkActivities(true);
        // Calling the listener directly exposes its return value, which must stay true even though
        // starting the activity failed.
        assertTrue(activity.findPreference("go_pro").getOnPreferenceClickListener()
                .onPreferenceClick(activity.findPreference("go_pro")));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("Advanced LT RENAULT").get(0).msg.startsWith("Unable to Call GPlay!!"));
    }
}
