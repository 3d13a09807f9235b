package com.zalteria.app.defaultappmanager.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;

/**
 * Finds the default app of each category and file type, and opens the system screens that change
 * it. A default is the package of the activity that resolves the category's intent: "android"
 * (the system's chooser) while the user has not picked one.
 */
public class defaultAppHelper {

    /**
     * Package of the activity that resolves the intent, or null when no app handles it.
     */
    private static String resolvePackage(Context context, Intent intent) {
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return info == null ? null : info.activityInfo.packageName;
    }

    /**
     * The category list knows no "no app" state: a category that no app handles has no default.
     */
    private static String getCategoryDefault(Context context, Intent intent) {
        String packageName = resolvePackage(context, intent);
        return packageName == null ? "android" : packageName;
    }

    private static String getMainDefault(Context context, String category) {
        return getCategoryDefault(context, new Intent(Intent.ACTION_MAIN).addCategory(category));
    }

    public static String getLauncherDefaultAPP(Context context) {
        return getMainDefault(context, Intent.CATEGORY_HOME);
    }

    public static String getAssistDefaultAPP(Context context) {
        return getCategoryDefault(context, new Intent(Intent.ACTION_ASSIST).addCategory(Intent.CATEGORY_DEFAULT));
    }

    public static String getContactsDefaultAPP(Context context) {
        return getMainDefault(context, Intent.CATEGORY_APP_CONTACTS);
    }

    public static String getCallDefaultAPP(Context context) {
        return getCategoryDefault(context, new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:")));
    }

    public static String getMessageDefaultAPP(Context context) {
        return getMainDefault(context, Intent.CATEGORY_APP_MESSAGING);
    }

    public static String getEmailDefaultAPP(Context context) {
        return getMainDefault(context, Intent.CATEGORY_APP_EMAIL);
    }

    public static String getBrowserDefaultAPP(Context context) {
        return getCategoryDefault(context, new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://")));
    }

    public static String getClockDefaultAPP(Context context) {
        return getCategoryDefault(context, new Intent(AlarmClock.ACTION_SET_ALARM));
    }

    public static String getCalendarDefaultAPP(Context context) {
        return getMainDefault(context, Intent.CATEGORY_APP_CALENDAR);
    }

    public static String getCameraDefaultAPP(Context context) {
        return getCategoryDefault(context, new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
    }

    public static String getGalleryDefaultAPP(Context context) {
        return getCategoryDefault(context, new Intent(Intent.ACTION_VIEW).setType("vnd.android.cursor.dir/image"));
    }

    public static String getMusicDefaultAPP(Context context) {
        return getMainDefault(context, Intent.CATEGORY_APP_MUSIC);
    }

    public static String getAudioRecordDefaultAPP(Context context) {
        return getCategoryDefault(context, new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION));
    }

    public static String getMapsDefaultAPP(Context context) {
        return getMainDefault(context, Intent.CATEGORY_APP_MAPS);
    }

    public static String getMarketsDefaultAPP(Context context) {
        return getMainDefault(context, Intent.CATEGORY_APP_MARKET);
    }

    /**
     * The keyboard has no intent: its default is the input method chosen in the system settings.
     */
    public static String getInputMethodDefaultAPP(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        ComponentName component = id == null ? null : ComponentName.unflattenFromString(id);
        return component == null ? "android" : component.getPackageName();
    }

    /**
     * Default app that views files of mimeType; "" when no app opens them.
     */
    public static String getDefaultByType(Context context, String mimeType) {
        String packageName = resolvePackage(context,
                new Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_DEFAULT).setType(mimeType));
        return packageName == null ? "" : packageName;
    }

    /**
     * The app's label, or the package name when no such app is installed.
     */
    public static String getAppName(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }

    public static boolean isIntentAvailable(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    /**
     * The app's details screen, where the user clears its defaults.
     */
    public static void openDetailAppSettings(Context context, String packageName) {
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", packageName, null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void openLauncherSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_HOME_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void showInputMethodPicker(Context context) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
    }
}
