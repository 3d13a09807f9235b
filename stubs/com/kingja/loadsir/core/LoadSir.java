/*
 * Stand-in for com.kingja.loadsir.core.LoadSir of the LoadSir library, which no Maven registry
 * serves: wraps a view in a LoadLayout that switches it with loading, empty or error layouts.
 */
package com.kingja.loadsir.core;

import android.view.View;

public class LoadSir {

    private static final LoadSir DEFAULT = new LoadSir();

    public static LoadSir getDefault() {
        return DEFAULT;
    }

    /**
     * Wraps target (taking its place in its parent, if it has one); the target is shown first.
     */
    public LoadService register(View target) {
        return new LoadService(new LoadLayout(target));
    }
}
