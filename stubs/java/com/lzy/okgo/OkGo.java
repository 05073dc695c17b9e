// Stand-in for OkGo 3 (com.lzy.okgo.OkGo): builds requests sent over one OkHttp client.
package com.lzy.okgo;

import android.content.Context;

import com.cyberia.common.baseapp.ServerSetting;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .addInterceptor(ServerSetting.interceptor())
            .build();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** The running application (the download records are kept in its database). */
    public Context getContext() {
        // Found here through reflection. OkGo's getContext returns the Application passed to its
        // init call, and throws when init was never called.
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
