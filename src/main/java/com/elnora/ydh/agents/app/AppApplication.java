/*
 * Keeps the running Application in a static field set during onCreate, so getInstance returns null
 * until the platform has called onCreate.
 */
package com.elnora.ydh.agents.app;

import android.app.Application;

public class AppApplication extends Application {

    private static AppApplication instance;

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
