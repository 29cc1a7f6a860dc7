/*
 * Builds the general settings screen from the settings XML resource; newInstance takes no
 * arguments.
 */
package com.dalnolin.app.settings;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.preference.PreferenceFragmentCompat;

import com.dalnolin.R;

/**
 * General settings, kept in the default shared preferences (e.g. Prefs.trafficSaverEnable).
 */
public class SettingsFragment extends PreferenceFragmentCompat {

    public static Fragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // rootKey, when given, picks the preference screen within the XML to show as the root.
        setPreferencesFromResource(R.xml.settings, rootKey);
    }
}
