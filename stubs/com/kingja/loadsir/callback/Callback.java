/*
 * Stand-in for com.kingja.loadsir.callback.Callback of the LoadSir library, which no Maven
 * registry serves: a state of a LoadLayout, shown as the layout that onCreateView names.
 */
package com.kingja.loadsir.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    /**
     * The layout resource that shows this state.
     */
    protected abstract int onCreateView();

    /**
     * Inflates the state's layout for parent, not yet attached to it.
     */
    public View getRootView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(onCreateView(), parent, false);
    }
}
