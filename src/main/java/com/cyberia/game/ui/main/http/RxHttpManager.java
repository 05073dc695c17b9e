/*
 * Sets up the shared RxHttp client once at app start. It builds an OkHttp client with a
 * file-backed cookie store, an interceptor from ServerSetting and 10-second timeouts. It adds a
 * disk cache that falls back to stored responses when the network request fails, and a hook that
 * puts a fixed set of headers on every outgoing request. The two annotated converter fields let a
 * request parse its body as FastJson or XML by name. Requests sent before init runs get none of
 * the cookie store, cache or headers set here.
 */
package com.cyberia.game.ui.main.http;

import android.app.Application;

import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.api.Api;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.annotation.Converter;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.callback.IConverter;
import rxhttp.wrapper.converter.FastJsonConverter;
import rxhttp.wrapper.converter.XmlConverter;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.Method;
import rxhttp.wrapper.param.RxHttp;

public class RxHttpManager {
    /**
     * Registered under the annotation's name so RxHttp's generated request code can pick this
     * converter for a single request; the static field holds one shared instance.
     */
    @Converter(name = "FastJsonConverter")
    public static IConverter fastJsonConverter = FastJsonConverter.create();

    /**
     * XmlConverter
     */
    @Converter(name = "XmlConverter")
    public static IConverter xmlConverter = XmlConverter.create();

    /**
     * 初始化RxHttp
     *
     * @param application Application
     */
    public static void init(Application application) {
        // Cookies are kept on disk in this file under the app's external cache directory; the HTTP
        // cache set below uses a sibling directory there.
        File file = new File(application.getExternalCacheDir(), "RxHttpCookie");
        // Connect, read and write timeouts are all 10 seconds, and the ServerSetting interceptor
        // runs on every call made through this client.
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(file))
                .addInterceptor(com.cyberia.common.baseapp.ServerSetting.interceptor())
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        // Installs the client as RxHttp's default before the cache and parameter hook are set. The
        // cache is capped at 100000L, and its keys leave out the time parameter, so two requests
        // that differ only in time share one cached response.
        RxHttp.init(client, false);
        //设置缓存
        RxHttpPlugins.setCache(new File(application.getExternalCacheDir(), "RxHttpCache"), 100000L, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        //缓存key排除time字段
        RxHttpPlugins.setExcludeCacheKeys("time");
        //设置公共参数和请求头
        RxHttp.setOnParamAssembly(param -> {
            // Runs for each request as its parameters are assembled, so the token, user id,
            // timestamp and other values are read fresh every time, not once at init. GET and POST
            // get the same headers. Content-Type is always set to application/json. The username
            // header calls getMember_name on what DataUtil.getMemberInfo returns, so that lookup
            // must yield an object on every request.
            Method method = param.getMethod();
            if (method.isGet()) {
            } else if (method.isPost()) {
            }
            // 添加验证token
            return param
                    .add("", "")
                    .add("", "")
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Cache-Control", Api.getCacheControl())
                    .addHeader("token",  DataUtil.getToken(BaseApplication.getAppContext()))
                    .addHeader("channel",DeviceUtil.getChannel(BaseApplication.getAppContext()))//	渠道号
                    .addHeader("device-type",""+20)//	设备类型
                    .addHeader("request-timestamp",String.valueOf(TimeUtil.istime()))//时间戳
                    .addHeader("encryption",DeviceUtil.getTimeMd5())//   时间md5
                    .addHeader("task-version","1")//   任务版本号
                    .addHeader("device-name",DeviceUtil.getPhoneBrand()+" "+DeviceUtil.getPhoneModel())//   设备名稱
                    .addHeader("device-version",DeviceUtil.getSystemVersion())//   设备版本号
                    .addHeader("device-size",DisplayUtil.getScreenWidth(BaseApplication.getAppContext())+"*"+DisplayUtil.getScreenHeight(BaseApplication.getAppContext()))//   设备尺寸
                    .addHeader("IMEI",DeviceUtil.getDeviceId(BaseApplication.getAppContext()))//   设备唯一码
                    .addHeader("user-id", DataUtil.getUserId(BaseApplication.getAppContext()))//   用户id
                    .addHeader("username",DataUtil.getMemberInfo(BaseApplication.getAppContext()).getMember_name())//    用户名称
                    .addHeader("sdk-version",String.valueOf(DeviceUtil.getVersionCode(BaseApplication.getAppContext())))//    软件版本号
                    .addHeader("androidID",DataUtil.getAndroidId(BaseApplication.getAppContext()));//    Android ID
        });
    }
}
