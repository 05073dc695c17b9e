/*
 * Downloads videos into the app cache ahead of playback and tells the player where to play each
 * one from. One shared instance keeps a map of in-flight downloads keyed by URL. Each video lands
 * in video-preload/MD5(url).mp4, written first to a .part file and renamed only when fully read.
 * So an existing .mp4 always means a complete download. Callers start downloads with
 * addPreloadTask, cancel them with removePreloadTask, and ask getPlayUrl for the cached path or
 * the server address.
 */
package com.cyberia.game.ui.main.videogame.newvideo;

import android.content.Context;

import com.cyberia.common.baseapp.ServerSetting;
import com.cyberia.common.security.Md5Security;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads the videos of the list items ahead of playing into the app's cache, so a page plays from
 * the cached file once its video is loaded.
 */
public class PreloadManager {
    private static PreloadManager sPreloadManager;

    private final OkHttpClient mClient = new OkHttpClient.Builder().addInterceptor(ServerSetting.interceptor()).build();
    /**
     * A concurrent map, because OkHttp callbacks remove entries on its worker threads while
     * callers add and remove them on theirs.
     */
    private final Map<String, Call> mPreloadTasks = new ConcurrentHashMap<>();
    private final File mCacheDir;

    private PreloadManager(Context context) {
        // Only the cache directory is kept; the context passed in is the application context.
        mCacheDir = new File(context.getCacheDir(), "video-preload");
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (sPreloadManager == null) {
            sPreloadManager = new PreloadManager(context.getApplicationContext());
        }
        return sPreloadManager;
    }

    /**
     * Starts loading the video of the item at position, unless it is loaded or loading.
     */
    public void addPreloadTask(String url, int position) {
        // A URL already downloading or already cached is skipped, so repeated calls for the same
        // item start one download at most.
        if (mPreloadTasks.containsKey(url) || cacheFile(url).exists()) {
            return;
        }
        Call call = mClient.newCall(new Request.Builder().url(url).build());
        // The call is registered before it is enqueued, so removePreloadTask can cancel it at
        // once.
        mPreloadTasks.put(url, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mPreloadTasks.remove(url);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = cacheFile(url);
                File part = new File(file.getPath() + ".part");
                try (InputStream is = response.body().byteStream()) {
                    // Unsuccessful responses write nothing; the finally block still frees the URL
                    // for a later attempt.
                    if (response.isSuccessful()) {
                        mCacheDir.mkdirs();
                        try (OutputStream os = new FileOutputStream(part)) {
                            byte[] buf = new byte[8192];
                            int len;
                            while ((len = is.read(buf)) != -1) {
                                os.write(buf, 0, len);
                            }
                        }
                        // The rename makes the complete file appear at once under the name that
                        // getPlayUrl and addPreloadTask check.
                        part.renameTo(file);
                    }
                } catch (IOException e) {
                    // cancelled or broken off: nothing is kept
                    part.delete();
                } finally {
                    // The entry is removed on every outcome, so a URL whose download failed can be
                    // added again.
                    mPreloadTasks.remove(url);
                }
            }
        });
    }

    /**
     * Stops loading the video of an item that left the screen; a loaded video stays cached.
     */
    public void removePreloadTask(String url) {
        // Removing and cancelling makes the call fail in OkHttp. The partial file is then deleted,
        // while a file already renamed is kept.
        Call call = mPreloadTasks.remove(url);
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * The cached file when the video is loaded, else its address on the server.
     */
    public String getPlayUrl(String url) {
        File file = cacheFile(url);
        // A finished download is played from disk; otherwise the URL goes through
        // ServerSetting.rewrite.
        return file.exists() ? file.getAbsolutePath() : ServerSetting.rewrite(url);
    }

    private File cacheFile(String url) {
        return new File(mCacheDir, Md5Security.getMD5(url) + ".mp4");
    }
}
