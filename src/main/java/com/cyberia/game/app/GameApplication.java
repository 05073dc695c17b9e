package com.cyberia.game.app;

import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.game.ui.main.http.RxHttpManager;

/**
 * The app's Application: sets up the forum's HTTP client (RxHttp) once at start.
 */
public class GameApplication extends BaseApplication {
    private static GameApplication instance;

    public static GameApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        RxHttpManager.init(this);
    }
}
