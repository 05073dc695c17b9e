// Stand-in for OkServer 2's com.lzy.okserver.download.DownloadTask: downloads one address into the folder, resumable.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask implements Runnable {
    private static final long REFRESH_MILLIS = 300;

    public Progress progress;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadTask(String tag, Request<File, ? extends Request> request) {
        progress = new Progress();
        progress.tag = tag;
        progress.folder = OkDownload.getInstance().getFolder();
        progress.url = request.getUrl();
        progress.status = Progress.NONE;
        progress.date = System.currentTimeMillis();
        progress.request = request;
    }

    public DownloadTask(Progress progress) {
        this.progress = progress;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    public DownloadTask extra2(Serializable extra2) {
        progress.extra2 = extra2;
        return this;
    }

    public DownloadTask extra3(Serializable extra3) {
        progress.extra3 = extra3;
        return this;
    }

    /** Stores the task's record, so DownloadManager lists it (also after a restart). */
    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) {
            listeners.put(listener.tag, listener);
        }
        return this;
    }

    public void unRegister(String tag) {
        listeners.remove(tag);
    }

    /** Queues the download; a finished one whose file is gone or incomplete downloads again. */
    public void start() {
        // There is no check here that save() ran first. OkServer's start() throws
        // IllegalStateException when the task or its record is missing. Here, update() on a
        // missing record changes nothing and the download still runs.
        switch (progress.status) {
            case Progress.FINISH:
                File file = progress.filePath == null ? null : new File(progress.filePath);
                if (file != null && file.exists() && file.length() == progress.totalSize) {
                    postOnFinish(file);
                    return;
                }
                // A finished task whose file is gone or has the wrong length downloads again in
                // this stub. OkServer's DownloadTask reports an error instead and leaves
                // downloading again to restart().
                progress.currentSize = 0;
                progress.fraction = 0;
                // fall through
            case Progress.NONE:
            case Progress.PAUSE:
            case Progress.ERROR:
                progress.speed = 0;
                progress.status = Progress.NONE;
                DownloadManager.getInstance().update(progress);
                post(listener -> listener.onStart(progress));
                postStatus(Progress.WAITING);
                OkDownload.getInstance().getThreadPool().getExecutor().execute(this);
                break;
            default:
                break;
        }
    }

    public void pause() {
        OkDownload.getInstance().getThreadPool().getExecutor().remove(this);
        if (progress.status == Progress.WAITING) {
            postStatus(Progress.PAUSE);
        } else if (progress.status == Progress.LOADING) {
            // The running download sees this and stops.
            progress.speed = 0;
            progress.status = Progress.PAUSE;
        }
    }

    /** Stops the download and forgets the task; with isDeleteFile its file is deleted too. */
    public void remove(boolean isDeleteFile) {
        pause();
        if (isDeleteFile && progress.filePath != null) {
            new File(progress.filePath).delete();
        }
        DownloadManager.getInstance().delete(progress.tag);
        OkDownload.getInstance().removeTask(progress.tag);
        mainHandler.post(() -> {
            for (DownloadListener listener : listeners.values().toArray(new DownloadListener[0])) {
                listener.onRemove(progress);
            }
            listeners.clear();
        });
    }

    @Override
    public void run() {
        if (progress.status != Progress.WAITING) {
            return;
        }
        long startPosition = progress.currentSize;
        File file = progress.filePath == null ? null : new File(progress.filePath);
        if (file == null || !file.exists()) {
            startPosition = 0;
        }
        Response response = null;
        try {
            progress.request.headers("Range", "bytes=" + startPosition + "-");
            response = progress.request.execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + progress.url);
            }
            if (response.code() != 206) {
                // The server sent the whole file.
                startPosition = 0;
            }
            progress.totalSize = body.contentLength() < 0 ? -1 : startPosition + body.contentLength();
            if (progress.fileName == null || progress.fileName.isEmpty()) {
                List<String> segments = HttpUrl.get(progress.url).pathSegments();
                progress.fileName = segments.get(segments.size() - 1).isEmpty() ? progress.tag : segments.get(segments.size() - 1);
            }
            new File(progress.folder).mkdirs();
            if (file == null) {
                file = new File(progress.folder, progress.fileName);
                progress.filePath = file.getAbsolutePath();
            }
            if (startPosition == 0 && file.exists()) {
                file.delete();
            }
            progress.currentSize = startPosition;
            postStatus(Progress.LOADING);
            try (InputStream in = body.byteStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.seek(startPosition);
                byte[] buffer = new byte[8192];
                long lastRefresh = SystemClock.elapsedRealtime();
                long lastSize = progress.currentSize;
                int len;
                while (progress.status == Progress.LOADING && (len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    progress.currentSize += len;
                    progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0;
                    long now = SystemClock.elapsedRealtime();
                    if (now - lastRefresh >= REFRESH_MILLIS) {
                        progress.speed = (progress.currentSize - lastSize) * 1000 / (now - lastRefresh);
                        lastRefresh = now;
                        lastSize = progress.currentSize;
                        postStatus(Progress.LOADING);
                    }
                }
            }
            if (progress.status == Progress.PAUSE) {
                postStatus(Progress.PAUSE);
            } else if (progress.status == Progress.LOADING) {
                if (progress.totalSize < 0) {
                    progress.totalSize = progress.currentSize;
                }
                if (file.length() != progress.totalSize) {
                    throw new IOException("incomplete download: " + file.length() + " of " + progress.totalSize + " bytes");
                }
                postOnFinish(file);
            }
        } catch (IOException | RuntimeException e) {
            progress.speed = 0;
            progress.exception = e;
            postStatus(Progress.ERROR);
            post(listener -> listener.onError(progress));
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

    private void postOnFinish(File file) {
        progress.speed = 0;
        progress.fraction = 1;
        progress.currentSize = progress.totalSize;
        postStatus(Progress.FINISH);
        post(listener -> listener.onFinish(file, progress));
    }

    /** Sets the status, stores the record and calls onProgress. */
    private void postStatus(int status) {
        progress.status = status;
        DownloadManager.getInstance().update(progress);
        post(listener -> listener.onProgress(progress));
    }

    private interface ListenerCall {
        void call(DownloadListener listener);
    }

    private void post(ListenerCall call) {
        mainHandler.post(() -> {
            for (DownloadListener listener : listeners.values().toArray(new DownloadListener[0])) {
                call.call(listener);
            }
        });
    }
}
