package com.zalteria.app.defaultappmanager.settings;

import androidx.preference.PreferenceFragmentCompat;

/**
 * Base of the settings screens; each one adds its preferences from XML in onCreatePreferences.
 */
public abstract class CustomPreferenceFragmentCompat extends PreferenceFragmentCompat {
}
