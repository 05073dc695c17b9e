/*
 * Keeps the running Application in a static field that getInstance returns; before onCreate has
 * run, getInstance returns null.
 */
package com.cyberia.game.app;

import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.game.ui.main.http.RxHttpManager;
import com.cyberia.game.ui.main.popup.MyRefreshFoot;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The app's Application: sets up the forum's HTTP client (RxHttp) once at start, and gives every
 * refresh layout the app's footer so that its list loads the next page when dragged up.
 */
public class GameApplication extends BaseApplication {
    private static GameApplication instance;

    public static GameApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set right after super.onCreate, so every later caller in the process gets a non-null
        // instance.
        instance = this;
        RxHttpManager.init(this);
        // A static default, set at start so that it is in place before any screen builds a refresh
        // layout; the lambda builds a new footer each time it is called.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new MyRefreshFoot(context));
    }
}
