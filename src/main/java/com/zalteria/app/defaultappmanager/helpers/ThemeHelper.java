/*
 * Applies an activity's look from values saved in the default shared preferences. The constructor
 * reads the theme id, dark-theme switch, dark-mode choice and black-background flag, then sets the
 * activity style and AppCompat's process-wide night mode. setTheme only affects views inflated
 * afterwards, so the helper is built before the activity's content view. changeToTheme saves a new
 * id and restarts the activity, so the next instance's constructor applies it. The bar and colour
 * helpers read attributes from whatever theme the activity currently has.
 */
package com.zalteria.app.defaultappmanager.helpers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.WindowManager;

import androidx.annotation.AttrRes;
import androidx.annotation.StringDef;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.zalteria.app.defaultappmanager.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import static androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_AUTO_TIME;
import static androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
import static androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO;
import static androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES;

public class ThemeHelper {

    private static final String PREFS_THEME_KEY = "pref_theme";
    private static final String PREFS_DARK_THEME_KEY = "pref_dark_theme";
    private static final String PREFS_DARK_MODE_KEY = "pref_dark_mode";
    private static final String PREFS_BLACK_OLED_KEY = "pref_black_oled";

    @StyleRes
    public int getThemeById(@ThemeApp String themeID) {
        switch (themeID) {
            case ThemeApp.THEME_DEFAULT:
                return R.style.AppTheme_DarkActionBar;
            case ThemeApp.THEME_BLUE_GREY:
                return R.style.AppTheme_BlueGrey;
            case ThemeApp.THEME_DAY_NIGHT:
                return R.style.AppTheme_DayNight;
            default:
                return R.style.AppTheme;
        }
    }

    @StyleRes
    public int getCurrentTheme() {
        return getThemeById(sTheme);
    }

    private String sTheme;
    private AppCompatActivity activity;
    private SharedPreferences prefs;

    public ThemeHelper(AppCompatActivity activity) {
        this.activity = activity;

        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Defaults when nothing is saved: default theme, dark theme off, time-based dark mode,
        // black background off.
        sTheme = prefs.getString(ThemeHelper.PREFS_THEME_KEY, ThemeApp.THEME_DEFAULT);
        boolean darkTheme = prefs.getBoolean(ThemeHelper.PREFS_DARK_THEME_KEY, false);
        String darkMode = prefs.getString(ThemeHelper.PREFS_DARK_MODE_KEY, NightMode.DARK_MODE_AUTO);
        boolean blackOled = prefs.getBoolean(ThemeHelper.PREFS_BLACK_OLED_KEY, false);

        activity.setTheme(getThemeById(sTheme));

        if (darkTheme) {
            if (darkMode != null) {
                // Keeps only the night bits of the current configuration, so in the SYSTEM and
                // AUTO cases the black background is applied only if resources are already in
                // night mode.
                int nightModeUI = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                // A saved value matching no case leaves the global night mode unchanged.
                switch (darkMode){
                    case NightMode.DARK_MODE_ALWAYS:
                        AppCompatDelegate.setDefaultNightMode(MODE_NIGHT_YES);
                        if (blackOled){
                            setBgPureBlackOLED();
                        }
                        break;
                    case NightMode.DARK_MODE_SYSTEM:
                        AppCompatDelegate.setDefaultNightMode(MODE_NIGHT_FOLLOW_SYSTEM);
                        if (blackOled && nightModeUI == Configuration.UI_MODE_NIGHT_YES){
                            setBgPureBlackOLED();
                        }
                        break;
                    case NightMode.DARK_MODE_AUTO:
                        AppCompatDelegate.setDefaultNightMode(MODE_NIGHT_AUTO_TIME);
                        if (blackOled && nightModeUI == Configuration.UI_MODE_NIGHT_YES){
                            setBgPureBlackOLED();
                        }
                        break;
                }
            }
        } else {
            // With the dark-theme switch off, light mode is forced whatever dark-mode value is
            // saved.
            AppCompatDelegate.setDefaultNightMode(MODE_NIGHT_NO);
        }
    }

    public void changeToTheme(@ThemeApp String theme) {
        // apply() updates the in-memory preferences at once, so the restarted activity reads the
        // new id.
        prefs.edit().putString(ThemeHelper.PREFS_THEME_KEY, theme).apply();

        // The replacement intent names only the activity class and carries none of the original
        // intent's extras.
        activity.finish();

        activity.startActivity(new Intent(activity, activity.getClass()));
        // Fade animations replace the default transition between the finished and new instances.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void setBgPureBlackOLED() {
        // Replaces the themed window background with plain black for the pure-black dark look.
        activity.getWindow().setBackgroundDrawableResource(android.R.color.black);
    }

    public void setStatusBarTranslucent(){
        // Below API 21 these window helpers do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public void setStatusBarSolid(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Status bar takes colorPrimaryDark from the activity's current theme.
            activity.getWindow().setStatusBarColor(getPrimaryDarkColor());
        }
    }

    public void setNavigationBarTranslucent(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    public TypedValue getTypedValueForAttr(@AttrRes int attr) {
        TypedValue typedValue = new TypedValue();
        // resolveRefs true follows attribute references down to the final value; if the attribute
        // is missing the value stays empty and data is 0.
        activity.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue;
    }

    public int getPrimaryColor() {
        // data holds the packed ARGB colour when the attribute resolves to a colour literal.
        return getTypedValueForAttr(R.attr.colorPrimary).data;
    }

    public int getPrimaryDarkColor() {
        return getTypedValueForAttr(R.attr.colorPrimaryDark).data;
    }

    public int getAccentColor() {
        return getTypedValueForAttr(R.attr.colorAccent).data;
    }

    /**
     * SOURCE retention makes this a lint-time check only; any String still compiles and runs
     * through getThemeById.
     */
    @StringDef({ThemeApp.THEME_DEFAULT, ThemeApp.THEME_BLUE_GREY, ThemeApp.THEME_DAY_NIGHT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ThemeApp {
        String THEME_DEFAULT = "theme_default";
        String THEME_BLUE_GREY = "theme_blue_grey";
        String THEME_DAY_NIGHT = "theme_day_night";
    }

    @StringDef({NightMode.DARK_MODE_ALWAYS, NightMode.DARK_MODE_AUTO, NightMode.DARK_MODE_SYSTEM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface NightMode {
        String DARK_MODE_ALWAYS = "dark_mode_always"; //dark mode always activated
        String DARK_MODE_AUTO = "dark_mode_auto"; // automatically activate depending on the time of day
        String DARK_MODE_SYSTEM = "dark_mode_system"; //enable dark mode dynamically following system settings
    }
}
