package core;

import android.content.Context;

/**
 * What the app shares with its parts: the application context.
 */
public final class AppComponent {
    public final Context context;

    public AppComponent(Context context) {
        this.context = context;
    }
}
