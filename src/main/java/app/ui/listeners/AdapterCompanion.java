package app.ui.listeners;

import android.util.Log;

/**
 * Companion of the list adapters. DispatchClickListener kind 0 tells it, after a wrapped click has
 * run, which event happened.
 */
public final class AdapterCompanion {
    private static final String TAG = "AdapterCompanion";

    public final void notifyEvent(int event) {
        Log.d(TAG, "notifyEvent: " + event);
    }
}
