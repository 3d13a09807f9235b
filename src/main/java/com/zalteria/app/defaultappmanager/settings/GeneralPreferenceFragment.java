/*
 * Builds the general settings screen from its XML resource and passes the theme and dark-mode
 * entries to a SettingsActivity helper that binds each summary to its value.
 */
package com.zalteria.app.defaultappmanager.settings;

import android.os.Bundle;

import app.defaultappmanager.pro.R;

public class GeneralPreferenceFragment extends CustomPreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Add 'general' preferences, defined in the XML file
        addPreferencesFromResource(R.xml.pref_general);
        setHasOptionsMenu(true);
        // findPreference returns null if a key is missing from the XML.
        SettingsActivity.bindPreferenceSummaryToValue(findPreference("pref_theme"));
        SettingsActivity.bindPreferenceSummaryToValue(findPreference("pref_dark_mode"));
    }
}
