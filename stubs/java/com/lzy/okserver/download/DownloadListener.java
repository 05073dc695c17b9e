// Stand-in for OkServer 2's com.lzy.okserver.download.DownloadListener: called on the main thread.
package com.lzy.okserver.download;

import com.lzy.okgo.model.Progress;

import java.io.File;

public abstract class DownloadListener {
    /** A task keeps one listener per tag. */
    public final Object tag;

    public DownloadListener(Object tag) {
        this.tag = tag;
    }

    public abstract void onStart(Progress progress);

    /** Each change of size or status. */
    public abstract void onProgress(Progress progress);

    public abstract void onError(Progress progress);

    public abstract void onFinish(File file, Progress progress);

    public abstract void onRemove(Progress progress);
}
