/*
 * The application instance stores itself in a static field once it is created, so code that has no
 * Context can still reach one.
 */
package com.cyberia.common.baseapp;

import android.app.Application;
import android.content.Context;

/**
 * Application base class; keeps the application context for static access.
 */
public class BaseApplication extends Application {
    private static BaseApplication baseApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
    }

    /**
     * Returns null until onCreate has run; after that it returns the application itself.
     */
    public static Context getAppContext() {
        return baseApplication;
    }
}
