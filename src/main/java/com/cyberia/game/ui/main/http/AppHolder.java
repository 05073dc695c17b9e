/*
 * Returns the application context held by BaseApplication, for helpers that have no context of
 * their own.
 */
package com.cyberia.game.ui.main.http;

import android.content.Context;

import com.cyberia.common.baseapp.BaseApplication;

/**
 * Gives the http helpers the application's context.
 */
public class AppHolder {
    public static Context getInstance() {
        return BaseApplication.getAppContext();
    }
}
