/*
 * Builds the about screen from its XML preference resource, shows a fixed version string under the
 * app name, and makes the feedback entry open an e-mail chooser prefilled with address, subject
 * and body.
 */
package com.zalteria.app.defaultappmanager.settings;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.ShareCompat;

import java.util.Objects;

import app.defaultappmanager.pro.R;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class AboutPreferenceFragment extends CustomPreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Add 'about' preferences, defined in the XML file
        addPreferencesFromResource(R.xml.pref_about);
        setHasOptionsMenu(true);
        // The summary is a literal, not read from the installed package, so it changes only when
        // this line does.
        findPreference("pref_app_name")
                .setSummary("0.1.2");

        // Opens a chooser to send a feedback e-mail
        findPreference("pref_send_feedback").setOnPreferenceClickListener(preference -> {
            // requireNonNull throws if the fragment is no longer attached to an activity when the
            // click arrives.
            ShareCompat.IntentBuilder fb = ShareCompat.IntentBuilder.from((Activity) Objects.requireNonNull(getActivity()));
            // This type asks the chooser for apps that accept e-mail messages.
            fb.setType("message/rfc822");
            fb.addEmailTo("feedback@app.example");
            fb.setSubject("Feedback: " + getString(R.string.app_name));
            fb.setText("Feedback content");
            fb.setChooserTitle(R.string.pref_about_send_feedback_header);
            fb.startChooser();
            // Returning true marks the click as handled.
            return true;
        });
    }
}
