/*
 * Builds a settings screen from the preferences XML and wires three of its entries: changing the
 * engine type shows a long toast, the scan entry opens ScanActivity, and the upgrade entry opens a
 * market details page through an ACTION_VIEW intent. The engine_type value stored here is read
 * later by PluginService to pick which vehicle profile it sends.
 */
package com.weltatia.rnadvancedlite;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.util.Log;
import android.widget.Toast;

/*
 * Plugin Main Activity Class
 */


@SuppressWarnings("deprecation")
public class PluginActivity extends PreferenceActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		/*
		 * Import the preference options and commands.
		 */
        addPreferencesFromResource(R.xml.preferences);

        // findPreference looks entries up by key, so these key strings must match the keys in
        // R.xml.preferences.
        ListPreference engineType = (ListPreference)findPreference("engine_type");
        engineType.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            public boolean onPreferenceChange(final Preference preference, final Object newValue) {
                Toast.makeText(PluginActivity.this, R.string.pref_enginetype_chg, Toast.LENGTH_LONG).show();
                // Returning true lets the new engine type be saved; the toast only tells the user
                // about the change.
                return true;
            }
        });

        Preference scanEcu = findPreference("scan_ecu");
        scanEcu.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(final Preference preference) {

                Intent i = new Intent(getApplicationContext(), ScanActivity.class);
                startActivity(i);
                return true;
            }
        });

        Preference goPro = findPreference("go_pro");
        goPro.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(final Preference preference) {

                // startActivity throws when no installed app handles the market URI, so the
                // failure is logged instead of crashing the screen.
                try {
                    Intent s = new Intent(Intent.ACTION_VIEW);
                    s.setData(Uri.parse("market://details?id=com.weltatia.rtadvanced"));
                    startActivity(s);
                }

                catch (Exception x) {
                    Log.w("Advanced LT RENAULT", "Unable to Call GPlay!! ["+x.getMessage()+"]");
                }

                // True marks the click as handled whether or not the page opened.
                return true;
            }
        });

    }


    @Override
    protected void onStart() {
        super.onStart();

    }



}
