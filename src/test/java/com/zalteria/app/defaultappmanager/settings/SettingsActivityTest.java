/*
 * Tests the preference screens of SettingsActivity. open taps a root header and returns the
 * fragment that replaces it in content. choose opens a list preference's dialog and taps one
 * entry. The tests cover reaching settings from the main menu, then storing, summarizing and
 * applying the theme choice, which finishes the screen and starts it again. They also cover the
 * dark-mode list and the about screen's version and feedback chooser. The After method puts the
 * default night mode back, since that setting is static and outlives each test.
 */
package com.zalteria.app.defaultappmanager.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.zalteria.app.defaultappmanager.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.auth.LoginViewModelTest;
import app.defaultappmanager.pro.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetNightMode() {
        // AppCompatDelegate's default night mode is process-wide; leaving MODE_NIGHT_YES set would
        // change the theme seen by later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the root entry with the key and returns the settings screen it opens. */
    private static PreferenceFragmentCompat open(SettingsActivity activity, String headerKey) {
        // The root preference screen is hosted directly in android.R.id.content.
        PreferenceFragmentCompat root = (PreferenceFragmentCompat)
                activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        root.findPreference(headerKey).performClick();
        idle();
        // After the header tap, content holds the sub-screen fragment in place of the root.
        return (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Opens a list preference's dialog and taps the entry at the position. */
    private static void choose(Preference list, int position) {
        list.performClick();
        idle();
        ListView entries = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The position is passed as both position and row id; the list preference reacts to the
        // click position.
        entries.performItemClick(null, position, position);
        idle();
    }

    @Test
    public void blueGreyThemeIsStoredSummarizedAndUsedByNewScreen() throws Exception {
        LoginViewModelTest.resetSingletons();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The menu click only records the intent. Building SettingsActivity from that recorded
        // intent below carries over whatever extras MainActivity put in it.
        shadowOf(main).clickMenuItem(R.id.action_settings);
        Intent settings = shadowOf(main).getNextStartedActivity();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
        idle();
        Preference theme = open(activity, "header_general").findPreference("pref_theme");

        // Entry 1 of the theme list stores "theme_blue_grey" and is summarized as "Blue grey".
        choose(theme, 1);

        assertEquals("theme_blue_grey",
                PreferenceManager.getDefaultSharedPreferences(app).getString("pref_theme", null));
        assertEquals("Blue grey", theme.getSummary().toString());
        assertTrue(activity.isFinishing());
        // The restart is recorded on the application, and it targets SettingsActivity again.
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), restart.getComponent().getClassName());
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A MainActivity built after the choice must have set the blue-grey theme style, as read
        // from its shadow.
        assertEquals(R.style.AppTheme_BlueGrey, (int) shadowOf(next).callGetThemeResId());
    }

    @Test
    public void darkThemeAlwaysSetsNightModeYes() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        idle();
        // Turning on the dark-theme switch recreates the screen, so the fragment is looked up
        // again below instead of reusing the one returned by open.
        open(controller.get(), "header_general").findPreference("pref_dark_theme").performClick();
        idle();

        // The recreated screen still shows General.
        PreferenceFragmentCompat general = (PreferenceFragmentCompat) controller.get()
                .getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Entry 0 of the dark-mode list must map to MODE_NIGHT_YES.
        choose(general.findPreference("pref_dark_mode"), 0);

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void aboutShowsVersionAndSendsFeedbackThroughChooser() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        PreferenceFragmentCompat about = open(activity, "header_about");
        // The about screen's header layout shows the app icon in this view, which must have a
        // drawable.
        ImageView icon = activity.findViewById(R.id.about_app_icon);
        assertNotNull(icon.getDrawable());
        assertEquals("0.1.2", about.findPreference("pref_app_name").getSummary().toString());

        about.findPreference("pref_send_feedback").performClick();

        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // message/rfc822 is the MIME type for email messages, so only mail apps match the send.
        assertEquals("message/rfc822", send.getType());
        assertEquals("feedback@app.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }
}
