/*
 * Maps network exceptions to string resources and checks whether an active network is available;
 * ErrorInfo uses the mapped text as its starting message.
 */
package com.cyberia.game.ui.main.http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cyberia.game.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public class ExceptionHelper {
    public static <T> String handleNetworkException(T exception){
        int resId = -1;
        // UnknownHostException picks its text by the connectivity check, using network_error when
        // no network is available and notify_no_network otherwise.
        if(exception instanceof UnknownHostException){
            if (!isNetworkConnected(AppHolder.getInstance())) {
                resId = R.string.network_error;
            } else {
                // 没有网络
                resId = R.string.notify_no_network;
            }
        } else if(exception instanceof SocketTimeoutException || exception instanceof TimeoutException){
            // 请求超时
            resId = R.string.time_out_please_try_again_later;
        }else if(exception instanceof ConnectException){
            // 连接失败
            resId = R.string.esky_service_exception;
        }
        // Any other exception type, null included, returns null rather than a string.
        return resId == -1 ? null : AppHolder.getInstance().getString(resId);
    }

    /**
     * Returns false for a null context or when there is no active network; otherwise the active
     * network's availability decides.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            @SuppressLint("MissingPermission")
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null) {
                return info.isAvailable();
            }
        }
        return false;
    }
}
