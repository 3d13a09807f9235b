/*
 * Stand-in for com.kingja.loadsir.core.LoadService of the LoadSir library, which no Maven
 * registry serves: switches a registered view's LoadLayout between its states.
 */
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

public class LoadService {

    private final LoadLayout loadLayout;

    LoadService(LoadLayout loadLayout) {
        this.loadLayout = loadLayout;
    }

    /**
     * Shows the callback's layout in place of the registered view.
     */
    public void showCallback(Class<? extends Callback> callback) {
        loadLayout.showCallback(callback);
    }

    /**
     * Shows the registered view again.
     */
    public void showSuccess() {
        loadLayout.showView(loadLayout.getContent());
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }
}
