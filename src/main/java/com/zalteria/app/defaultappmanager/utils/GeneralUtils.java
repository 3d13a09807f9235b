package com.zalteria.app.defaultappmanager.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class GeneralUtils {

    /**
     * The text with its first letter in upper case.
     */
    public static String ucFirst(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * How many columns of columnWidthDp fit across the screen; 0 when not even one does.
     */
    public static int getMaxColumns(Context context, int columnWidthDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (metrics.widthPixels / metrics.density / columnWidthDp);
    }
}
