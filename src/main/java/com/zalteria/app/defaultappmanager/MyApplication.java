/*
 * Creates the AppComponent at process start; ItemStore reads its context from this static field.
 */
package com.zalteria.app.defaultappmanager;

import android.app.Application;

import core.AppComponent;

public class MyApplication extends Application {

    public static AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        component = new AppComponent(this);
    }
}
