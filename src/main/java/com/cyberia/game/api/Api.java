package com.cyberia.game.api;

import android.content.Context;

import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.common.baseapp.ServerSetting;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.NetWorkUtils;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.ui.main.http.Urlhttp;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 描述：Retrofit 接口的入口
 */
public class Api {
    private static final int TIME_OUT = 10;
    /**
     * The headers ask for a fresh answer with a network and for a copy up to 7 days old without
     * one. Every call is a POST, which OkHttp never caches, so an offline call fails and
     * RxSubscriber reports that there is no network.
     */
    private static final String CACHE_CONTROL_AGE = "max-age=0";
    private static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + 60 * 60 * 24 * 7;

    private static ApiService apiService;

    public static synchronized ApiService getDefault() {
        if (apiService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(HEADER_INTERCEPTOR)
                    .addInterceptor(ServerSetting.interceptor())
                    .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .build();
            HttpUrl base = ServerSetting.base();
            Retrofit retrofit = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(base != null ? base.toString() : Urlhttp.URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            apiService = retrofit.create(ApiService.class);
        }
        return apiService;
    }

    public static String getCacheControl() {
        return NetWorkUtils.isNetConnected(BaseApplication.getAppContext()) ? CACHE_CONTROL_AGE : CACHE_CONTROL_CACHE;
    }

    /**
     * The common headers of every request, read again for each one so a login or logout applies
     * at once (the same set as the RxHttp requests send).
     */
    private static final Interceptor HEADER_INTERCEPTOR = chain -> {
        Context context = BaseApplication.getAppContext();
        Headers.Builder headers = chain.request().headers().newBuilder();
        add(headers, "Cache-Control", getCacheControl());
        add(headers, "token", DataUtil.getToken(context));
        add(headers, "channel", DeviceUtil.getChannel(context));
        add(headers, "device-type", "" + 20);
        add(headers, "request-timestamp", String.valueOf(TimeUtil.istime()));
        add(headers, "encryption", DeviceUtil.getTimeMd5());
        add(headers, "task-version", "1");
        add(headers, "device-name", DeviceUtil.getPhoneBrand() + " " + DeviceUtil.getPhoneModel());
        add(headers, "device-version", DeviceUtil.getSystemVersion());
        add(headers, "device-size", DisplayUtil.getScreenWidth(context) + "*" + DisplayUtil.getScreenHeight(context));
        add(headers, "IMEI", DeviceUtil.getDeviceId(context));
        add(headers, "user-id", DataUtil.getUserId(context));
        add(headers, "username", DataUtil.getMemberInfo(context).getMember_name());
        add(headers, "sdk-version", String.valueOf(DeviceUtil.getVersionCode(context)));
        add(headers, "androidID", DataUtil.getAndroidId(context));
        Request request = chain.request().newBuilder().headers(headers.build()).build();
        return chain.proceed(request);
    };

    private static void add(Headers.Builder headers, String name, String value) {
        // User names may hold characters outside ASCII; a missing value is sent empty.
        headers.addUnsafeNonAscii(name, value == null ? "" : value);
    }
}
