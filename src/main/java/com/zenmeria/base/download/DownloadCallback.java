/*
 * Hooks that a download reports to, where only progress must be implemented and the other
 * callbacks default to doing nothing.
 */
package com.zenmeria.base.download;

public abstract class DownloadCallback<T> {

    public void onStart() {
    }

    public abstract void onProgress(long progress, long total);

    public void onError(Throwable e) {
    }

    public void onComplete() {
    }
}
