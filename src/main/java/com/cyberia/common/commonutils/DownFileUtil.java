/*
 * All downloads share one OkHttpClient that carries ServerSetting's interceptor. downFile calls
 * start on the caller's thread and then enqueues the request. OkHttp's worker thread streams the
 * body to path, and every later callback is posted to the main looper, so onLoading, onSuccess and
 * onFailure run on the UI thread in the order they were posted.
 */
package com.cyberia.common.commonutils;

import android.os.Handler;
import android.os.Looper;

import com.cyberia.common.baseapp.ServerSetting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file over OkHttp; the callbacks run on the main thread.
 */
public class DownFileUtil {
    private static DownFileUtil instance;
    private final OkHttpClient client;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private DownFileUtil() {
        client = new OkHttpClient.Builder().addInterceptor(ServerSetting.interceptor()).build();
    }

    /**
     * synchronized so that two threads calling at once cannot create two clients.
     */
    public static synchronized DownFileUtil getInstance() {
        if (instance == null) {
            instance = new DownFileUtil();
        }
        return instance;
    }

    public void downFile(String url, String path, FileDownInterface fileDownInterface) {
        // Runs synchronously on the caller's thread, before the request is sent.
        fileDownInterface.start();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> fileDownInterface.onFailure(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // For a non-2xx response the body is closed unread, and the failure text is the
                // status, such as "HTTP 404".
                if (!response.isSuccessful()) {
                    response.close();
                    handler.post(() -> fileDownInterface.onFailure("HTTP " + response.code()));
                    return;
                }
                // Any existing file at path is overwritten. The parent directory must exist;
                // otherwise FileOutputStream throws and onFailure receives the exception's
                // message.
                File file = new File(path);
                try (InputStream is = response.body().byteStream(); OutputStream os = new FileOutputStream(file)) {
                    // When this is -1, progress still counts bytes but has no known total.
                    long total = response.body().contentLength();
                    long current = 0;
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        os.write(buf, 0, len);
                        current += len;
                        // Copied into a final local because the lambda runs later on the main
                        // thread while current keeps growing.
                        final long loaded = current;
                        // One post per read: a 1 MB body gives at least 1048576 / 8192 = 128
                        // progress callbacks. isDownloading is always true here.
                        handler.post(() -> fileDownInterface.onLoading(total, loaded, true));
                    }
                } catch (IOException e) {
                    // Covers both read and write errors; whatever was already written stays at
                    // path.
                    handler.post(() -> fileDownInterface.onFailure(e.getMessage()));
                    return;
                }
                // Posted only after try-with-resources has closed both streams, so the file is
                // complete when onSuccess sees it.
                handler.post(() -> fileDownInterface.onSuccess(file));
            }
        });
    }

    /**
     * Callbacks for one download; every one except start arrives on the main thread.
     */
    public interface FileDownInterface {
        void start();

        /**
         * @param total   file size, -1 when unknown
         * @param current bytes written so far
         */
        void onLoading(long total, long current, boolean isDownloading);

        void onSuccess(File file);

        void onFailure(String errorMsg);
    }
}
