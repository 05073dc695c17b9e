/*
 * One shared instance is created lazily by getAppManager, and the stack is created in the same
 * step. addActivity can therefore only be reached through getAppManager once the stack exists.
 */
package com.cyberia.common.baseapp;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * Stack of the app's activities.
 */
public class AppManager {
    private static Stack<Activity> activityStack;
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
            activityStack = new Stack<>();
        }
        return instance;
    }

    /**
     * Finishing activities are pruned before each push, so the stack holds no closing screens. The
     * iterator's remove is used because removing from the stack inside a for-each loop would throw
     * ConcurrentModificationException.
     */
    public void addActivity(Activity activity) {
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            if (it.next().isFinishing()) {
                it.remove();
            }
        }
        activityStack.add(activity);
    }
}
